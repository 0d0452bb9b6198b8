// Stand-in for Fresco's BaseDataSubscriber: told once when its data source has finished.
package c.b.e;

public abstract class b_2<T> {
  /** The data source failed. */
  protected abstract void e(c_2<T> dataSource);

  /** The data source has its result. */
  protected abstract void f(c_2<T> dataSource);
}
