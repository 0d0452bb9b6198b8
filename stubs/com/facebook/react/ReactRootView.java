// Stand-in for React Native's ReactRootView: a view that keeps the JS component it was started for.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private String moduleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    // Only stores the name; renders nothing, unlike React Native.
    this.moduleName = moduleName;
  }

  public String getJSModuleName() {
    return moduleName;
  }
}
