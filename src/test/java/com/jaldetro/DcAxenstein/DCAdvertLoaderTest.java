/*
 * Exercises DCAdvertLoader.preload through a real app launch under Robolectric. Each test passes
 * an array of [id, url] rows and reads the module's answer through TestPromise: either the array
 * of ids that failed, or "rejected: " plus an error code. Files in a temporary folder stand for
 * images that exist or are missing. A loopback socket holds one request open to show what happens
 * when the activity is destroyed mid-fetch.
 */
package com.jaldetro.DcAxenstein;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DCAdvertLoaderTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private ActivityController<MainActivity> controller;
  private DCAdvertLoader loader;

  @Before
  public void launch() {
    // setup runs create, start and resume, so the React context exists and the module is taken
    // from it rather than built directly.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    loader = ((ReactApplication) controller.get().getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(DCAdvertLoader.class);
  }

  @Test
  public void resolvesWithTheIdsThatFailed() throws Exception {
    File advert = folder.newFile("advert.png");
    Files.write(advert.toPath(), new byte[] {1, 2, 3});
    // Both are file: URIs; found names an existing three-byte file, and missing names one that was
    // never created.
    String found = advert.toURI().toString();
    String missing = new File(folder.getRoot(), "missing.png").toURI().toString();
    TestPromise promise = new TestPromise();
    loader.preload(Arguments.fromList(
        asList(asList(1, found), asList(2, missing), asList(3, found), asList(4, missing))), promise);
    ReadableArray failed = (ReadableArray) promise.get();
    assertEquals(2, failed.size());
    // The failed ids come in no fixed order, so the test checks the count and that they sum to 2 +
    // 4 = 6.
    assertEquals(6, failed.getInt(0) + failed.getInt(1));
  }

  @Test
  public void unreadableRowCountsAsFailed() throws Exception {
    TestPromise promise = new TestPromise();
    // A row with an id but no url still has its id reported as failed, rather than rejecting the
    // whole call.
    loader.preload(Arguments.fromList(asList(asList(5))), promise);
    ReadableArray failed = (ReadableArray) promise.get();
    assertEquals(1, failed.size());
    assertEquals(5, failed.getInt(0));
  }

  @Test
  public void emptyPreloadResolves() throws Exception {
    TestPromise promise = new TestPromise();
    loader.preload(Arguments.createArray(), promise);
    assertEquals(0, ((ReadableArray) promise.get()).size());
  }

  @Test
  public void secondPreloadReportsOnlyItsOwnFailures() throws Exception {
    String missing = new File(folder.getRoot(), "missing.png").toURI().toString();
    TestPromise first = new TestPromise();
    loader.preload(Arguments.fromList(asList(asList(2, missing))), first);
    // Waiting for the first answer keeps the two calls from overlapping; the second result must
    // hold only id 3, not id 2 as well.
    first.get();
    TestPromise second = new TestPromise();
    loader.preload(Arguments.fromList(asList(asList(3, missing))), second);
    ReadableArray failed = (ReadableArray) second.get();
    assertEquals(1, failed.size());
    assertEquals(3, failed.getInt(0));
  }

  @Test
  public void emptyUrlRejects() throws Exception {
    TestPromise promise = new TestPromise();
    loader.preload(Arguments.fromList(asList(asList(1, ""))), promise);
    // An empty url rejects the whole call with E_INVALID_URI instead of being counted as one
    // failed id.
    assertEquals("rejected: E_INVALID_URI", promise.get());
  }

  @Test
  public void requestPendingAtDestroyNeverSettles() throws Exception {
    // Port 0 lets the system choose a free port; the backlog is 1 on the loopback address.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      TestPromise promise = new TestPromise();
      loader.preload(Arguments.fromList(asList(asList(7,
          "http://127.0.0.1:" + server.getLocalPort() + "/advert.png"))), promise);
      try (Socket pending = server.accept()) {
        // The activity is destroyed while the request is connected but unanswered; only then does
        // the server read the request headers up to the blank line and send a one-byte 200
        // response.
        controller.pause().stop().destroy();
        BufferedReader request =
            new BufferedReader(new InputStreamReader(pending.getInputStream(), UTF_8));
        while (!request.readLine().isEmpty()) {}
        pending.getOutputStream().write(
            "HTTP/1.1 200 OK\r\nContent-Length: 1\r\n\r\nx".getBytes(UTF_8));
      }
      // Half a second allows a late answer to arrive; the promise must still be unsettled, so a
      // fetch that finishes after destroy neither resolves nor rejects.
      Thread.sleep(500);
      assertFalse(promise.answer.isDone());
    }
  }
}
