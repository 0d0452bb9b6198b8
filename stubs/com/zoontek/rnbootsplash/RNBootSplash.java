// Stand-in for react-native-bootsplash: shows the splash drawable over the activity's content.
package com.zoontek.rnbootsplash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public final class RNBootSplash {
  public static void init(int drawableResId, Activity activity) {
    View splash = new View(activity);
    splash.setBackgroundResource(drawableResId);
    // Nothing here removes this view; the library's hide does.
    activity.addContentView(
        splash, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }
}
