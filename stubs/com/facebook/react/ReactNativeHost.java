// Stand-in for React Native's ReactNativeHost: makes the application's one instance manager.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager instanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  /** Whether the developer support is on. */
  public abstract boolean getUseDeveloperSupport();

  /** The packages whose modules the instance manager registers. */
  protected abstract List<ReactPackage> getPackages();

  protected JSIModulePackage getJSIModulePackage() {
    return null;
  }

  /** The name of the JS bundle's main module. */
  protected String getJSMainModuleName() {
    return "index.android";
  }

  /** Returns the instance manager, made from getPackages() on the first call. */
  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (instanceManager == null) {
      // Developer support and the JSI package go unread here, unlike React Native.
      instanceManager = new ReactInstanceManager(application, getPackages());
    }
    return instanceManager;
  }
}
