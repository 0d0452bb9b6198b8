package com.bumptech.glide.s;

import java.util.ArrayDeque;
import java.util.Queue;

public final class k {

  /** Returns a new empty queue with room for the given number of elements. */
  public static <T> Queue<T> f(int size) {
    return new ArrayDeque<>(size);
  }
}
