/*
 * A test with no assertions that launches MainActivity through Robolectric and prints what the
 * content view holds. It prints the React root view's class and JS component name, the resource
 * name of the splash view's background, and the name of each registered native module.
 */
package com.jaldetro.DcAxenstein;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and prints what its main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The root view is the content's first child, and the splash is the second, drawn over it.
    ReactRootView rootView = (ReactRootView) content.getChildAt(0);
    View splash = content.getChildAt(1);
    System.out.println("root view: " + rootView.getClass().getName()
        + " started for \"" + rootView.getJSModuleName() + "\"");
    System.out.println("splash over it: " + activity.getResources().getResourceName(
        shadowOf(splash.getBackground()).getCreatedFromResId()));
    for (NativeModule module : ((ReactApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext().getNativeModules()) {
      System.out.println("native module: " + module.getName());
    }
  }
}
