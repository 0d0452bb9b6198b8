// Stand-in for Kotlin's CollectionsKt: the empty list.
package e.c;

import java.util.Collections;
import java.util.List;

public final class a_2 {
  public static <T> List<T> b() {
    return Collections.emptyList();
  }
}
