// Stand-in for React Native's ReactActivity: shows the delegate's root view, tells the host its state.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

  /** The name of the JS component that this activity shows. */
  protected abstract String getMainComponentName();

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  private ReactInstanceManager instanceManager() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactRootView rootView = createReactActivityDelegate().createRootView();
    rootView.startReactApplication(instanceManager(), getMainComponentName());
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
    // React Native passes the activity here, but this stub calls the no-argument form.
    instanceManager().onHostDestroy();
  }
}
