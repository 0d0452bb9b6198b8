/*
 * Checks DCHeightMap.getHeightDiff against a known hole file under a launched app, and the
 * rejections for querying before any file is loaded and for a hole id that has no file.
 */
package com.jaldetro.DcAxenstein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.ReactApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DCHeightMapTest {
  private DCHeightMap heightMap;

  @Before
  public void launch() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    heightMap = ((ReactApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(DCHeightMap.class);
  }

  /**
   * Runs one query and waits for its answer, either the value or the rejection string.
   */
  private Object heightDiff(int i, int j) throws Exception {
    TestPromise promise = new TestPromise();
    heightMap.getHeightDiff(i, j, promise);
    return promise.get();
  }

  @Test
  public void heightDiffReadsBytesUnsigned() throws Exception {
    TestPromise loaded = new TestPromise();
    heightMap.setHoleFile("1", 0.5, loaded);
    assertNull(loaded.get());
    // height_1.hgh holds 10 32 c8 7f 00 ff 64 96.
    assertEquals(75.0, heightDiff(2, 1));
    assertEquals(-127.5, heightDiff(4, 5));
  }

  @Test
  public void missingHoleRejectsAndQueryBeforeLoadingRejects() throws Exception {
    assertEquals("rejected: HGH_NOT_OPENED", heightDiff(0, 1));
    TestPromise loaded = new TestPromise();
    heightMap.setHoleFile("99", 1, loaded);
    assertEquals("rejected: HGH_OPEN_ERROR", loaded.get());
  }
}
