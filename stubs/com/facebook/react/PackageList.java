// Stand-in for React Native's autolinked PackageList: no npm module is linked here.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  /** Returns a new mutable list of the linked packages. */
  public List<ReactPackage> getPackages() {
    // Empty here, whereas the real list starts with MainReactPackage.
    return new ArrayList<>();
  }
}
