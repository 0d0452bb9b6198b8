// Stand-in for React Native's ReadableArray: values from JS, read by index.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
  final List<Object> values = new ArrayList<>();

  public int size() {
    return values.size();
  }

  public ReadableArray getArray(int index) {
    return (ReadableArray) values.get(index);
  }

  public int getInt(int index) {
    return ((Number) values.get(index)).intValue();
  }

  public String getString(int index) {
    return (String) values.get(index);
  }
}
