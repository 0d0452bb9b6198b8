// Stand-in for Fresco's CallerThreadExecutor: runs each task on the thread that hands it in.
package c.b.d.b;

import java.util.concurrent.Executor;

public final class a_2 {
  public static Executor a() {
    return Runnable::run;
  }
}
