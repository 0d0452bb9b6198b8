// Stand-in for React Native's autolinked PackageList: no npm module is linked here.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
  public f_2(r reactNativeHost) {}

  /** Returns a new mutable list of the linked packages. */
  public List<s> a() {
    return new ArrayList<>();
  }
}
