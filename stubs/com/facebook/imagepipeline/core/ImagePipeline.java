// Stand-in for Fresco's image pipeline: prefetches each request's URI into its cache.
package com.facebook.imagepipeline.core;

import android.net.Uri;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImagePipeline {
  private final Map<Uri, byte[]> cache = new ConcurrentHashMap<>();

  /** Fetches the request's URI on a background thread; the data source fails on any exception. */
  public DataSource<Void> prefetchToDiskCache(ImageRequest request, Object callerContext) {
    DataSource<Void> dataSource = new DataSource<>();
    Uri uri = request.getSourceUri();
    new Thread(
            () -> {
              try (InputStream in = new URL(uri.toString()).openStream()) {
                cache.put(uri, in.readAllBytes());
                dataSource.setResult(null);
              } catch (Exception ex) {
                dataSource.setFailure(ex);
              }
            })
        .start();
    return dataSource;
  }
}
