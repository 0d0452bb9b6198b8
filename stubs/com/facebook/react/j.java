// Stand-in for React Native's ReactActivity: shows the delegate's root view, tells the host its state.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class j extends Activity {

  /** The name of the JS component that this activity shows. */
  protected abstract String L();

  protected k K() {
    return new k(this, L());
  }

  private o instanceManager() {
    return ((m) getApplication()).a().h();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    v rootView = K().c();
    rootView.startReactApplication(instanceManager(), L());
    setContentView(rootView);
  }

  @Override
  protected void onResume() {
    super.onResume();
    instanceManager().onHostResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    instanceManager().onHostPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    instanceManager().onHostDestroy();
  }
}
