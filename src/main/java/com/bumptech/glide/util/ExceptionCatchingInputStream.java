package com.bumptech.glide.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An {@link java.io.InputStream} that wraps its read() methods to suppress and store any
 * {@link java.io.IOException}s they throw.
 *
 * <p>This class uses a pool to store instances. Instances MUST be returned to the pool when finished
 * with {@link #release()}. Only the IOException that was thrown most recently can be retrieved.
 */
public class ExceptionCatchingInputStream extends InputStream {
  /**
   * Starts at capacity 0 but the deque grows as needed, so the pool never refuses a released
   * instance and has no size limit.
   */
  private static final Queue<ExceptionCatchingInputStream> QUEUE = Util.createQueue(0);
  private IOException exception;
  private InputStream wrapped;

  /**
   * Package-private, so outside code gets instances only through obtain().
   */
  ExceptionCatchingInputStream() {}

  /** Obtain an instance using a pool. */
  public static ExceptionCatchingInputStream obtain(InputStream in) {
    ExceptionCatchingInputStream instance;
    // The pool is shared by all threads, so every poll and offer locks the queue itself.
    synchronized (QUEUE) {
      instance = QUEUE.poll();
    }
    if (instance == null) {
      instance = new ExceptionCatchingInputStream();
    }
    // The exception field is not touched here; a pooled instance starts with none only because
    // release() cleared it.
    instance.setInputStream(in);
    return instance;
  }

  /** Returns the {@link IOException} that was thrown most recently by this stream, or null. */
  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  /**
   * Clears the reference to the wrapped stream and the previous exception, and returns the
   * instance to the pool.
   */
  public void release() {
    // Both fields are cleared before the instance is offered back, because another thread can take
    // it from the pool right after the offer.
    exception = null;
    wrapped = null;
    synchronized (QUEUE) {
      QUEUE.offer(this);
    }
  }

  /**
   * Replaces only the wrapped stream and leaves any stored exception in place.
   */
  void setInputStream(InputStream in) {
    wrapped = in;
  }

  @Override
  public void mark(int readlimit) {
    wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read() {
    // A failed read returns -1, the same as end of stream, so callers must check getException() to
    // tell the two apart.
    int result = -1;
    try {
      result = wrapped.read();
    } catch (IOException e) {
      // This overwrites any earlier exception, so only the latest one is kept.
      exception = e;
    }
    return result;
  }

  /**
   * Both array reads follow read(): a failure returns -1 and replaces the stored exception.
   */
  @Override
  public int read(byte[] buffer) {
    int result = -1;
    try {
      result = wrapped.read(buffer);
    } catch (IOException e) {
      exception = e;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    int result = -1;
    try {
      result = wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
    }
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    // Unlike the read and skip methods, available, close, mark and reset pass exceptions through.
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    // A failed skip reports 0 bytes skipped.
    long result = 0;
    try {
      result = wrapped.skip(byteCount);
    } catch (IOException e) {
      exception = e;
    }
    return result;
  }
}
