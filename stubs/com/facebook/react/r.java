// Stand-in for React Native's ReactNativeHost: makes the application's one instance manager.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;

import java.util.List;

public abstract class r {
  private final Application application;
  private o instanceManager;

  protected r(Application application) {
    this.application = application;
  }

  /** Whether the developer support is on. */
  public abstract boolean k();

  /** The packages whose modules the instance manager registers. */
  protected abstract List<s> g();

  protected JSIModulePackage d() {
    return null;
  }

  /** The name of the JS bundle's main module. */
  protected String e() {
    return "index.android";
  }

  /** Returns the instance manager, made from g() on the first call. */
  public synchronized o h() {
    if (instanceManager == null) {
      instanceManager = new o(application, g());
    }
    return instanceManager;
  }
}
