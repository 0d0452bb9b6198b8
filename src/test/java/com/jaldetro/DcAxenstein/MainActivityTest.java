/*
 * Launches MainActivity under Robolectric and checks what it sets up: a gesture-handler root view
 * running the DcAxenstein component, with the bootsplash drawable on the view above it. It also
 * checks that the app's three native modules are registered in order, and that a configuration
 * change is broadcast with the new configuration instead of recreating the activity.
 */
package com.jaldetro.DcAxenstein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void showsRootViewWithSplashAndRegistersModules() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals("DcAxenstein",
        ((RNGestureHandlerEnabledRootView) content.getChildAt(0)).getJSModuleName());
    assertEquals(R.drawable.bootsplash,
        shadowOf(content.getChildAt(1).getBackground()).getCreatedFromResId());
    List<String> names = new ArrayList<>();
    for (NativeModule module : ((ReactApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext().getNativeModules()) {
      names.add(module.getName());
    }
    // Exactly these three names in this order; an extra, missing or reordered module fails the
    // test.
    assertEquals(Arrays.asList("DCHeightMap", "DCScreenUtil", "DCAdvertLoader"), names);
  }

  @Test
  public void configurationChangeIsBroadcast() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity = controller.setup().get();
    Configuration newConfig = new Configuration(activity.getResources().getConfiguration());
    newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(newConfig);
    // Getting the same instance after the change shows the activity handled the change itself
    // rather than being recreated.
    assertEquals(activity, controller.get());
    List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
    assertEquals("onConfigurationChanged", sent.get(0).getAction());
    // The broadcast carries the new Configuration under the extra newConfig; this typed overload
    // of getParcelableExtra needs API 33 or later.
    Configuration told = sent.get(0).getParcelableExtra("newConfig", Configuration.class);
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, told.orientation);
  }
}
