// Stand-in for Fresco's DataSource: a result to come, told to subscribers through their executors.
package com.facebook.datasource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DataSource<T> {
  private final Map<BaseDataSubscriber<T>, Executor> subscribers = new LinkedHashMap<>();
  private boolean finished;
  private boolean closed;
  private Throwable failure;

  /** Whether the data source has finished, with its result or failed. */
  public synchronized boolean isFinished() {
    return finished;
  }

  public synchronized boolean isClosed() {
    return closed;
  }

  /** Closes the data source: from now on it tells nobody. */
  public synchronized boolean close() {
    if (closed) {
      return false;
    }
    closed = true;
    subscribers.clear();
    return true;
  }

  /** Tells the subscriber through the executor once finished, at once when it already is. */
  public void subscribe(BaseDataSubscriber<T> subscriber, Executor executor) {
    synchronized (this) {
      if (closed) {
        return;
      }
      if (!finished) {
        subscribers.put(subscriber, executor);
        return;
      }
    }
    tell(subscriber, executor);
  }

  /**
   * The value is dropped in this stub, unlike Fresco, whose data sources keep it for getResult().
   */
  public void setResult(T value) {
    finish(null);
  }

  public void setFailure(Throwable throwable) {
    finish(throwable);
  }

  private void finish(Throwable throwable) {
    Map<BaseDataSubscriber<T>, Executor> told;
    synchronized (this) {
      if (finished || closed) {
        return;
      }
      finished = true;
      failure = throwable;
      told = new LinkedHashMap<>(subscribers);
      subscribers.clear();
    }
    told.forEach(this::tell);
  }

  private void tell(BaseDataSubscriber<T> subscriber, Executor executor) {
    executor.execute(
        () -> {
          if (isClosed()) {
            return;
          }
          if (failure == null) {
            subscriber.onNewResultImpl(this);
          } else {
            subscriber.onFailureImpl(this);
          }
        });
  }
}
