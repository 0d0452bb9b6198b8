package com.bumptech.glide.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.util.Pools;

import com.bumptech.glide.s.l.a_2;
import com.bumptech.glide.s.l.c_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    d_2 stream = d_2.i(new ByteArrayInputStream(new byte[] {7}));
    assertEquals(7, stream.read());
    stream.k();
    d_2 again = d_2.i(broken);
    assertSame(stream, again);
    assertEquals(-1, again.read());
    assertEquals(0, again.skip(3));
    assertSame(failure, again.a());
    again.k();
    assertNull(d_2.i(broken).a());
  }

  @Test
  public void executorsRunOnCallerOrLaterOnMainLooper() throws Exception {
    List<Integer> ran = new ArrayList<>();
    e_2.b().execute(() -> ran.add(1));
    e_2.b().execute(() -> ran.add(2));
    e_2.a().execute(() -> ran.add(0));
    assertEquals(List.of(0), ran);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(0, 1, 2), ran);

    ExecutorService pool = Executors.newSingleThreadExecutor();
    pool.execute(() -> {
      try {
        Thread.sleep(60_000);
      } catch (InterruptedException expected) {
      }
    });
    e_2.c(pool);
    assertTrue(pool.isTerminated());
  }

  static final class Pooled implements a_2.f_2 {
    final List<Boolean> told = new ArrayList<>();

    @Override public c_2 d() {
      return new c_2() {
        @Override public void b(boolean isReleased) {
          told.add(isReleased);
        }
      };
    }
  }

  @Test
  public void factoryPoolsReuseAndTellVerifier() {
    Pools.Pool<Pooled> pool = a_2.d(1, Pooled::new);
    Pooled first = pool.acquire();
    assertTrue(pool.release(first));
    assertFalse(pool.release(new Pooled()));
    assertSame(first, pool.acquire());
    assertEquals(List.of(false, true, false), first.told);

    Pools.Pool<List<String>> lists = a_2.f(2);
    List<String> list = lists.acquire();
    list.add("x");
    lists.release(list);
    List<String> back = a_2.<String>e().acquire();
    assertTrue(back.isEmpty());
    assertSame(list, lists.acquire());
    assertTrue(list.isEmpty());
  }
}
