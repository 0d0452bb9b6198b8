package com.bumptech.glide.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Util {

  /** Returns a new empty queue with room for the given number of elements. */
  public static <T> Queue<T> createQueue(int size) {
    // The size is only the initial capacity; the deque grows past it and rejects null elements.
    return new ArrayDeque<>(size);
  }
}
