package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Utility methods for creating various kinds of {@link Pools.Pool} pools. */
public final class a_2 {
  /**
   * This resetter is shared by every type; the cast in c() holds because it never touches its
   * argument.
   */
  private static final g<Object> a = new g<Object>() {
    @Override public void a(Object object) {
      // Do nothing.
    }
  };

  private static <T extends f_2> Pools.Pool<T> a(
      Pools.Pool<T> pool, d_2<T> factory) {
    return b(pool, factory, a_2.<T>c());
  }

  private static <T> Pools.Pool<T> b(
      Pools.Pool<T> pool, d_2<T> factory, g<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g<T> c() {
    return (g<T>) a;
  }

  /** Returns a pool with the given maximum size. */
  public static <T extends f_2> Pools.Pool<T> d(
      int maxSize, d_2<T> factory) {
    return a(new Pools.SynchronizedPool<T>(maxSize), factory);
  }

  /** Returns a pool of lists with the default size. */
  public static <T> Pools.Pool<List<T>> e() {
    // The default pool holds up to 20 lists.
    return f(20);
  }

  /** Returns a pool of lists with the given size. */
  public static <T> Pools.Pool<List<T>> f(int size) {
    return b(
        new Pools.SynchronizedPool<List<T>>(size),
        new d_2<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new g<List<T>>() {
          @Override
          public void a(List<T> object) {
            // Lists are cleared when released, so acquire() always hands out an empty list.
            object.clear();
          }
        });
  }

  /** An object whose released state is tracked while it moves in and out of a pool. */
  public interface f_2 {
    c_2 d();
  }

  /** Instantiates new instances for a pool. */
  public interface d_2<T> {
    /** Returns a new instance of the class. */
    T create();
  }

  /** Resets instances of a class before they are returned to a pool. */
  public interface g<T> {
    /** Resets the instance. */
    void a(T object);
  }

  private static final class e_2<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> c;
    private final d_2<T> a;
    private final g<T> b;

    e_2(Pools.Pool<T> pool, d_2<T> factory, g<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      T result = c.acquire();
      // An empty pool returns null, and a new instance is then built, so acquire() returns null only
      // if the factory does.
      if (result == null) {
        result = a.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The flag passed through d() is false on acquire and true on release.
      if (result instanceof f_2) {
        ((f_2) result).d().b(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).d().b(true /*isReleased*/);
      }
      // The reset runs before the inner pool is asked to keep the instance, even if it then
      // refuses it and returns false.
      b.a(instance);
      return c.release(instance);
    }
  }
}
