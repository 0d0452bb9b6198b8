// Stand-in for React Native's ReactApplicationContext: the modules' context, with their host's state.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactApplicationContext extends ContextWrapper {
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private final CopyOnWriteArraySet<LifecycleEventListener> listeners = new CopyOnWriteArraySet<>();
  private volatile Activity currentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  /**
   * Unlike React Native, which calls onHostResume at once on a listener added while the host is
   * resumed, this stub only stores the listener.
   */
  public void addLifecycleEventListener(LifecycleEventListener listener) {
    listeners.add(listener);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /** The registered modules; the instance manager adds each package's. */
  public List<NativeModule> getNativeModules() {
    return nativeModules;
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : nativeModules) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
    for (LifecycleEventListener listener : listeners) {
      listener.onHostResume();
    }
  }

  public void onHostPause() {
    for (LifecycleEventListener listener : listeners) {
      listener.onHostPause();
    }
  }

  public void onHostDestroy() {
    for (LifecycleEventListener listener : listeners) {
      listener.onHostDestroy();
    }
    currentActivity = null;
  }
}
