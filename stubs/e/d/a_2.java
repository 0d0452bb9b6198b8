// Stand-in for Kotlin's ByteStreamsKt: reads a stream's bytes.
package e.d;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
  public static byte[] c(InputStream in) throws IOException {
    return in.readAllBytes();
  }
}
