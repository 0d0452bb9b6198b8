// Stand-in for React Native's ReactInstanceManager: one context with every package's modules.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext context;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    context = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      context.getNativeModules().addAll(reactPackage.createNativeModules(context));
    }
  }

  /**
   * Never null here; React Native returns null until the context is created.
   */
  public ReactApplicationContext getCurrentReactContext() {
    return context;
  }

  public void onHostResume(Activity activity) {
    context.onHostResume(activity);
  }

  public void onHostPause() {
    context.onHostPause();
  }

  public void onHostDestroy() {
    context.onHostDestroy();
  }
}
