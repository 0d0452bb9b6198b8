// Stand-in for Fresco's DataSource: a result to come, told to subscribers through their executors.
package c.b.e;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class c_2<T> {
  private final Map<b_2<T>, Executor> subscribers = new LinkedHashMap<>();
  private boolean finished;
  private boolean closed;
  private Throwable failure;

  /** Whether the data source has finished, with its result or failed. */
  public synchronized boolean d() {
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
  public void g(b_2<T> subscriber, Executor executor) {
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

  public void setResult(T value) {
    finish(null);
  }

  public void setFailure(Throwable throwable) {
    finish(throwable);
  }

  private void finish(Throwable throwable) {
    Map<b_2<T>, Executor> told;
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

  private void tell(b_2<T> subscriber, Executor executor) {
    executor.execute(
        () -> {
          if (isClosed()) {
            return;
          }
          if (failure == null) {
            subscriber.f(this);
          } else {
            subscriber.e(this);
          }
        });
  }
}
