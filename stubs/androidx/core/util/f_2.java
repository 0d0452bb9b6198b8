// Stand-in for AndroidX's Pools.SynchronizedPool: a thread-safe pool of at most the given size.
package androidx.core.util;

import java.util.ArrayDeque;

public class f_2<T> implements e_2<T> {
  private final ArrayDeque<T> instances = new ArrayDeque<>();
  private final int maxPoolSize;

  public f_2(int maxPoolSize) {
    this.maxPoolSize = maxPoolSize;
  }

  @Override
  public synchronized T b() {
    return instances.pollLast();
  }

  @Override
  public synchronized boolean a(T instance) {
    if (instances.size() >= maxPoolSize) {
      return false;
    }
    instances.addLast(instance);
    return true;
  }
}
