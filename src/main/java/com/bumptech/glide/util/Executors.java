package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class Executors {

  /**
   * A single Handler on the main looper runs tasks later, in post order, even when execute is
   * called from the main thread.
   */
  private static final Executor MAIN_THREAD_EXECUTOR =
      new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
          handler.post(command);
        }
      };
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final Executor DIRECT_EXECUTOR =
      new Executor() {
        @Override
        public void execute(Runnable command) {
          // Runs the task synchronously, so its exceptions reach the caller of execute.
          command.run();
        }
      };

  /** Returns an executor that runs tasks on the calling thread. */
  public static Executor directExecutor() {
    return DIRECT_EXECUTOR;
  }

  /** Returns an executor that posts tasks to the main thread. */
  public static Executor mainThreadExecutor() {
    return MAIN_THREAD_EXECUTOR;
  }

  /**
   * Shuts an executor down immediately and waits up to five seconds for it to terminate, then
   * tries once more for another five seconds.
   *
   * <p>Throws a {@link RuntimeException} if it still has not terminated, or if the wait is
   * interrupted (the interrupt flag is restored first).
   */
  public static void shutdownAndAwaitTermination(ExecutorService executor) {
    // shutdownNow interrupts running tasks and drops queued ones, so tasks that ignore interrupts
    // can make both waits time out.
    executor.shutdownNow();
    boolean terminated = false;
    try {
      terminated = executor.awaitTermination(5, TimeUnit.SECONDS);
      if (!terminated) {
        // The second shutdownNow interrupts tasks again, so the total wait can reach about ten
        // seconds.
        executor.shutdownNow();
        terminated = executor.awaitTermination(5, TimeUnit.SECONDS);
        if (!terminated) {
          throw new RuntimeException("Failed to shutdown");
        }
      }
    } catch (InterruptedException e) {
      // If the wait is interrupted, the executor is shut down once more before the flag is
      // restored and the exception is thrown.
      executor.shutdownNow();
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    }
  }
}
