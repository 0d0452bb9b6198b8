package com.bumptech.glide.s.l;

/** Tracks whether a pooled object is released; the pools in {@link a_2} tell it each move. */
public abstract class c_2 {

  /** Records that the object was released to a pool (true) or acquired from one (false). */
  public abstract void b(boolean isReleased);
}
