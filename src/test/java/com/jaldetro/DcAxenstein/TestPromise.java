/*
 * Holds a module's answer in a future so the test thread can wait for it. resolve stores the
 * value, and each reject overload stores "rejected: " plus the code, dropping the message and the
 * throwable.
 */
package com.jaldetro.DcAxenstein;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Keeps how a module answered: the value it resolved, or "rejected: " and the code. */
final class TestPromise implements Promise {
  final CompletableFuture<Object> answer = new CompletableFuture<>();

  Object get() throws Exception {
    // Waits at most 10 seconds, then throws TimeoutException.
    return answer.get(10, TimeUnit.SECONDS);
  }

  @Override
  public void resolve(Object value) {
    // complete keeps only the first answer, so later calls are ignored.
    answer.complete(value);
  }

  @Override
  public void reject(String code, String message) {
    answer.complete("rejected: " + code);
  }

  @Override
  public void reject(String code, Throwable throwable) {
    answer.complete("rejected: " + code);
  }

  @Override
  public void reject(String code, String message, Throwable throwable) {
    answer.complete("rejected: " + code);
  }
}
