package com.jaldetro.DcAxenstein;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.react.j;
import com.facebook.react.k;
import com.facebook.react.v;

public class MainActivity extends j {

  // Name of the JavaScript component shown by this activity.
  @Override
  protected String L() {
    return "DcAxenstein";
  }
  
  @Override
  protected k K() {
    return new k(this, L()) {
      @Override
      protected v c() {
        return new com.swmansion.gesturehandler.react.a_2(MainActivity.this);
      }
    };
  }

  @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Let receivers know about the new configuration.
        Intent intent = new Intent("onConfigurationChanged");
        // Receivers must listen for the action "onConfigurationChanged" and read the Configuration
        // from the extra "newConfig".
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is called only after super.onCreate has set up the activity.
    com.zoontek.rnbootsplash.b_2.f(R.drawable.bootsplash, this);
  }
}
