// Stand-in for Fresco's ImageRequest: the image to fetch.
package c.b.j.o;

import android.net.Uri;

public class b_2 {
  private final Uri sourceUri;

  b_2(Uri sourceUri) {
    this.sourceUri = sourceUri;
  }

  public Uri getSourceUri() {
    return sourceUri;
  }
}
