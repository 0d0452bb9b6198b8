/*
 * Checks the utility classes under Robolectric. A pooled ExceptionCatchingInputStream is reused
 * and swallows read failures, keeping the last one until it is released. The direct executor runs
 * a task at once, while the main-thread executor waits for the main looper. FactoryPools reuses
 * released instances, empties pooled lists and tells each Poolable's verifier of every move.
 */
package com.bumptech.glide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image library's pooled stream, executors and factory pools. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
  @Test
  public void pooledStreamKeepsLastFailureUntilReturned() {
    IOException failure = new IOException("gone");
    InputStream broken = new InputStream() {
      @Override public int read() throws IOException {
        throw failure;
      }

      @Override public long skip(long n) throws IOException {
        throw failure;
      }
    };
    // This stream wraps one byte, so read gives 7; release then returns the instance to the pool.
    ExceptionCatchingInputStream stream =
        ExceptionCatchingInputStream.obtain(new ByteArrayInputStream(new byte[] {7}));
    assertEquals(7, stream.read());
    stream.release();
    // obtain hands back the instance just released, now wrapping the throwing stream, as the next
    // assertSame checks.
    ExceptionCatchingInputStream again = ExceptionCatchingInputStream.obtain(broken);
    assertSame(stream, again);
    // The IOException is caught: read reports end of stream as -1, skip reports 0 bytes skipped,
    // and the exception is kept for getException.
    assertEquals(-1, again.read());
    assertEquals(0, again.skip(3));
    assertSame(failure, again.getException());
    again.release();
    // A stream obtained after release reports no failure, even over the same throwing source.
    assertNull(ExceptionCatchingInputStream.obtain(broken).getException());
  }

  @Test
  public void executorsRunOnCallerOrLaterOnMainLooper() throws Exception {
    List<Integer> ran = new ArrayList<>();
    // Posted tasks wait for the main looper, so until it idles the list holds only the direct
    // task, which ran on the calling thread; then 1 and 2 follow in posting order.
    Executors.mainThreadExecutor().execute(() -> ran.add(1));
    Executors.mainThreadExecutor().execute(() -> ran.add(2));
    Executors.directExecutor().execute(() -> ran.add(0));
    assertEquals(List.of(0), ran);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(0, 1, 2), ran);

    // The task sleeps 60 seconds and swallows the interrupt, so the pool is terminated on return
    // only if shutdownAndAwaitTermination interrupts it rather than waiting it out.
    ExecutorService pool = java.util.concurrent.Executors.newSingleThreadExecutor();
    pool.execute(() -> {
      try {
        Thread.sleep(60_000);
      } catch (InterruptedException expected) {
      }
    });
    Executors.shutdownAndAwaitTermination(pool);
    assertTrue(pool.isTerminated());
  }

  /**
   * A Poolable whose verifiers all append to one list, so the list shows every flag in order: true
   * on release, false on acquire.
   */
  static final class Pooled implements FactoryPools.Poolable {
    final List<Boolean> told = new ArrayList<>();

    @Override public StateVerifier getVerifier() {
      return new StateVerifier() {
        @Override public void setRecycled(boolean isReleased) {
          told.add(isReleased);
        }
      };
    }
  }

  @Test
  public void factoryPoolsReuseAndTellVerifier() {
    // Capacity 1: the first release is stored and returns true, and the second finds the pool full
    // and returns false.
    Pools.Pool<Pooled> pool = FactoryPools.threadSafe(1, Pooled::new);
    Pooled first = pool.acquire();
    assertTrue(pool.release(first));
    assertFalse(pool.release(new Pooled()));
    assertSame(first, pool.acquire());
    // The first acquire builds the instance and gives false, release gives true and the second
    // acquire gives false; the rejected extra instance writes only to its own list.
    assertEquals(List.of(false, true, false), first.told);

    Pools.Pool<List<String>> lists = FactoryPools.threadSafeList(2);
    List<String> list = lists.acquire();
    list.add("x");
    lists.release(list);
    // A pool made by the default overload holds nothing yet, so it builds a new empty list; pools
    // share no instances.
    List<String> back = FactoryPools.<String>threadSafeList().acquire();
    assertTrue(back.isEmpty());
    // The list released holding "x" comes back as the same instance, emptied by the resetter on
    // release.
    assertSame(list, lists.acquire());
    assertTrue(list.isEmpty());
  }
}
