// Stand-in for Fresco's BaseDataSubscriber: told once when its data source has finished.
package com.facebook.datasource;

public abstract class BaseDataSubscriber<T> {
  /** The data source failed. */
  protected abstract void onFailureImpl(DataSource<T> dataSource);

  /** The data source has its result. */
  protected abstract void onNewResultImpl(DataSource<T> dataSource);
}
