package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Utility methods for creating various kinds of {@link Pools.Pool} pools. */
public final class FactoryPools {
  /**
   * This resetter is shared by every type; the cast in emptyResetter() holds because it never
   * touches its argument.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Poolable objects need no resetter, because FactoryPool already tells their verifier on each
   * acquire and release.
   */
  private static <T extends Poolable> Pools.Pool<T> build(
      Pools.Pool<T> pool, Factory<T> factory) {
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  private static <T> Pools.Pool<T> build(
      Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> emptyResetter() {
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /** Returns a pool with the given maximum size. */
  public static <T extends Poolable> Pools.Pool<T> threadSafe(
      int maxSize, Factory<T> factory) {
    // SynchronizedPool locks each acquire and release, so one pool can be shared between threads.
    // maxSize must be positive, and release returns false once maxSize instances are held.
    return build(new Pools.SynchronizedPool<T>(maxSize), factory);
  }

  /** Returns a pool of lists with the default size. */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    // The default pool holds up to 20 lists.
    return threadSafeList(20);
  }

  /** Returns a pool of lists with the given size. */
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    // Each call builds a separate pool, so a list released to one pool is never handed out by
    // another.
    return build(
        new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Lists are cleared when released, so acquire() always hands out an empty list.
            object.clear();
          }
        });
  }

  /** An object whose released state is tracked while it moves in and out of a pool. */
  public interface Poolable {
    StateVerifier getVerifier();
  }

  /** Instantiates new instances for a pool. */
  public interface Factory<T> {
    /** Returns a new instance of the class. */
    T create();
  }

  /** Resets instances of a class before they are returned to a pool. */
  public interface Resetter<T> {
    /** Resets the instance. */
    void reset(T object);
  }

  /**
   * Wraps an inner pool: it creates instances when the inner pool is empty and resets them on
   * release.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool returns null, and a new instance is then built, so acquire() returns null
      // only if the factory does.
      if (result == null) {
        result = factory.create();
        // A log line here means the inner pool was empty when acquire was called.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The flag passed through getVerifier() is false on acquire and true on release.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isReleased*/);
      }
      // The reset runs before the inner pool is asked to keep the instance, even if it then
      // refuses it and returns false.
      resetter.reset(instance);
      // False means the inner pool kept nothing, for example when it already holds maxSize
      // instances.
      return pool.release(instance);
    }
  }
}
