// Stand-in for SoLoader: React Native's native libraries, none of which exist on this JVM.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  /** Nothing native is loaded here. */
  public static void init(Context context, boolean nativeExopackage) {}
}
