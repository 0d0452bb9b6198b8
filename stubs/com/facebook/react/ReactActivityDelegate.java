// Stand-in for React Native's ReactActivityDelegate: makes the activity's root view.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
  private final Activity activity;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    // mainComponentName is ignored here; React Native keeps it to name the app it starts.
    this.activity = activity;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(activity);
  }
}
