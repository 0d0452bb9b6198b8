// Stand-in for React Native's ReactActivityDelegate: makes the activity's root view.
package com.facebook.react;

import android.app.Activity;

public class k {
  private final Activity activity;

  public k(Activity activity, String mainComponentName) {
    this.activity = activity;
  }

  protected v c() {
    return new v(activity);
  }
}
