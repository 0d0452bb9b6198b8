/*
 * Hosts the React Native component "DcAxenstein" in an activity whose root view comes from the
 * gesture handler library. It shows the boot splash in onCreate and rebroadcasts each
 * configuration change as an "onConfigurationChanged" intent.
 */
package com.jaldetro.DcAxenstein;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity {

  // Name of the JavaScript component shown by this activity.
  @Override
  protected String getMainComponentName() {
    return "DcAxenstein";
  }
  
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
        // Replaces the plain ReactRootView the delegate would otherwise create.
        return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Let receivers know about the new configuration.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        // An implicit broadcast: any receiver registered for this action gets the Configuration
        // under "newConfig".
        this.sendBroadcast(intent);
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once the activity is set up.
    RNBootSplash.init(R.drawable.bootsplash, this);
  }
}
