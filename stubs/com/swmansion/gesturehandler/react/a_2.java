// Stand-in for react-native-gesture-handler's root view: a plain root view, as no gesture runs here.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.v;

public class a_2 extends v {
  public a_2(Context context) {
    super(context);
  }
}
