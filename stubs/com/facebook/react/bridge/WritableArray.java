// Stand-in for React Native's WritableArray: an array that a module fills for JS.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
  public void pushInt(int value) {
    values.add(value);
  }
}
