// Stand-in for AndroidX's Pools.Pool: a pool of instances to reuse.
package androidx.core.util;

public interface e_2<T> {
  /** Takes an instance from the pool, or returns null when it is empty. */
  T b();

  /** Puts the instance back in the pool, or returns false when the pool is full. */
  boolean a(T instance);
}
