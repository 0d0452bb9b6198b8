// Stand-in for Fresco's ImageRequestBuilder: builds the request for a URI.
package c.b.j.o;

import android.net.Uri;

public class c_2 {
  private final Uri sourceUri;

  private c_2(Uri sourceUri) {
    this.sourceUri = sourceUri;
  }

  public static c_2 r(Uri uri) {
    return new c_2(uri);
  }

  public b_2 a() {
    return new b_2(sourceUri);
  }
}
