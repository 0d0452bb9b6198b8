// Stand-in for Fresco's CallerThreadExecutor: runs each task on the thread that hands it in.
package com.facebook.common.executors;

import java.util.concurrent.Executor;

public final class CallerThreadExecutor {
  public static Executor getInstance() {
    return Runnable::run;
  }
}
