package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An {@link java.io.InputStream} that wraps its read() methods to suppress and store any
 * {@link java.io.IOException}s they throw.
 *
 * <p>This class uses a pool to store instances. Instances MUST be returned to the pool when finished
 * with {@link #k()}. Only the IOException that was thrown most recently can be retrieved.
 */
public class d_2 extends InputStream {
  private static final Queue<d_2> d = k.f(0);
  private IOException c;
  private InputStream b;

  d_2() {}

  /** Obtain an instance using a pool. */
  public static d_2 i(InputStream in) {
    d_2 instance;
    // The pool is shared by all threads, so every poll and offer locks the queue itself.
    synchronized (d) {
      instance = d.poll();
    }
    if (instance == null) {
      instance = new d_2();
    }
    instance.m(in);
    return instance;
  }

  /** Returns the {@link IOException} that was thrown most recently by this stream, or null. */
  public IOException a() {
    return c;
  }

  @Override
  public int available() throws IOException {
    return b.available();
  }

  @Override
  public void close() throws IOException {
    b.close();
  }

  /**
   * Clears the reference to the wrapped stream and the previous exception, and returns the
   * instance to the pool.
   */
  public void k() {
    // Both fields are cleared before the instance is offered back, because another thread can take
    // it from the pool right after the offer.
    c = null;
    b = null;
    synchronized (d) {
      d.offer(this);
    }
  }

  void m(InputStream in) {
    b = in;
  }

  @Override
  public void mark(int readlimit) {
    b.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return b.markSupported();
  }

  @Override
  public int read() {
    // A failed read returns -1, the same as end of stream, so callers must check a() to tell the
    // two apart.
    int result = -1;
    try {
      result = b.read();
    } catch (IOException e) {
      // This overwrites any earlier exception, so only the latest one is kept.
      c = e;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer) {
    int result = -1;
    try {
      result = b.read(buffer);
    } catch (IOException e) {
      c = e;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    int result = -1;
    try {
      result = b.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      c = e;
    }
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    // Unlike the read and skip methods, available, close, mark and reset pass exceptions through.
    b.reset();
  }

  @Override
  public long skip(long byteCount) {
    // A failed skip reports 0 bytes skipped.
    long result = 0;
    try {
      result = b.skip(byteCount);
    } catch (IOException e) {
      c = e;
    }
    return result;
  }
}
