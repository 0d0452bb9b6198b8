// Stand-in for Fresco's ImageRequest: the image to fetch.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
  private final Uri sourceUri;

  ImageRequest(Uri sourceUri) {
    this.sourceUri = sourceUri;
  }

  public Uri getSourceUri() {
    return sourceUri;
  }
}
