package com.jaldetro.DcAxenstein;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.ReanimatedJSIModulePackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          // The list from PackageList must be mutable, because the app's own packages are appended
          // to it.
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          // The app's own native module packages.
          packages.add(new DCHeightMapPackage());
          packages.add(new DCScreenUtilPackage());
          packages.add(new DCAdvertLoaderPackage());

          return packages;
        }
        
        @Override
        protected JSIModulePackage getJSIModulePackage() {
          // The JSI module package comes from reanimated.
          return new ReanimatedJSIModulePackage();
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
      }
    };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.init(this, /* native exopackage */ false);
    // The empty method below still receives the value from getReactInstanceManager(), so that
    // call itself always runs.
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }

  // Does nothing in this build.
  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }
}
