package com.bumptech.glide.util.pool;

/**
 * Tracks whether a pooled object is released; the pools in {@link FactoryPools} tell it each move.
 */
public abstract class StateVerifier {

  /** Records that the object was released to a pool (true) or acquired from one (false). */
  public abstract void setRecycled(boolean isReleased);
}
