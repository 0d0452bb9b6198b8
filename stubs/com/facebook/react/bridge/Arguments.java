// Stand-in for React Native's Arguments: makes the arrays passed between JS and modules.
package com.facebook.react.bridge;

import java.util.List;

public final class Arguments {
  public static WritableArray createArray() {
    return new WritableArray();
  }

  /** Returns the list's values as an array, a nested list as a nested array. */
  public static WritableArray fromList(List<?> list) {
    WritableArray array = createArray();
    for (Object value : list) {
      array.values.add(value instanceof List ? fromList((List<?>) value) : value);
    }
    return array;
  }
}
