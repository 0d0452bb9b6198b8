package com.jaldetro.DcAxenstein;

import android.app.Application;
import android.content.Context;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.f_2;
import com.facebook.react.m;
import com.facebook.react.o;
import com.facebook.react.r;
import com.facebook.react.s;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.d_2;

import java.util.List;

public class MainApplication extends Application implements m {

  private final r mReactNativeHost =
      new r(this) {
        @Override
        public boolean k() {
          return false;
        }

        @Override
        protected List<s> g() {
          // The list from f_2 must be mutable, because the app's own packages are appended to it.
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<s> packages = new f_2(this).a();
          // The app's own native module packages.
          packages.add(new DCHeightMapPackage());
          packages.add(new DCScreenUtilPackage());
          packages.add(new DCAdvertLoaderPackage());

          return packages;
        }
        
        @Override
        protected JSIModulePackage d() {
          // The JSI module package comes from com.swmansion.reanimated.d_2.
          return new d_2();
        }

        @Override
        protected String e() {
          return "index";
      }
    };

  @Override
  public r a() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.g(this, /* native exopackage */ false);
    o aFlipper = a().h();
    // The empty method below still receives the value from a().h(), so the h() call itself always
    // runs.
    initializeFlipper(this, aFlipper);
  }

  // Does nothing in this build.
  private static void initializeFlipper(Context context, o o) {
  }
}
