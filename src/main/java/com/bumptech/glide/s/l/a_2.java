package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Utility methods for creating various kinds of {@link androidx.core.util.e_2} pools. */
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

  private static <T extends f_2> androidx.core.util.e_2<T> a(
      androidx.core.util.e_2<T> pool, d_2<T> factory) {
    return b(pool, factory, a_2.<T>c());
  }

  private static <T> androidx.core.util.e_2<T> b(
      androidx.core.util.e_2<T> pool, d_2<T> factory, g<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g<T> c() {
    return (g<T>) a;
  }

  /** Returns a pool with the given maximum size. */
  public static <T extends f_2> androidx.core.util.e_2<T> d(
      int maxSize, d_2<T> factory) {
    return a(new androidx.core.util.f_2<T>(maxSize), factory);
  }

  /** Returns a pool of lists with the default size. */
  public static <T> androidx.core.util.e_2<List<T>> e() {
    // The default pool holds up to 20 lists.
    return f(20);
  }

  /** Returns a pool of lists with the given size. */
  public static <T> androidx.core.util.e_2<List<T>> f(int size) {
    return b(
        new androidx.core.util.f_2<List<T>>(size),
        new d_2<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new g<List<T>>() {
          @Override
          public void a(List<T> object) {
            // Lists are cleared when released, so b() always hands out an empty list.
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

  private static final class e_2<T> implements androidx.core.util.e_2<T> {
    private final androidx.core.util.e_2<T> c;
    private final d_2<T> a;
    private final g<T> b;

    e_2(androidx.core.util.e_2<T> pool, d_2<T> factory, g<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      T result = c.b();
      // An empty pool returns null, and a new instance is then built, so b() returns null only if
      // the factory does.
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
    public boolean a(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).d().b(true /*isReleased*/);
      }
      // The reset runs before the inner pool is asked to keep the instance, even if it then
      // refuses it and returns false.
      b.a(instance);
      return c.a(instance);
    }
  }
}
