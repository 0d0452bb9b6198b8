// Stand-in for Fresco's image pipeline: prefetches each request's URI into its cache.
package c.b.h.a.a;

import android.net.Uri;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {
  private static final c_2 pipeline = new c_2();
  private final Map<Uri, byte[]> cache = new ConcurrentHashMap<>();

  /** Returns the app's one image pipeline. */
  public static c_2 a() {
    return pipeline;
  }

  /** Fetches the request's URI on a background thread; the data source fails on any exception. */
  public c.b.e.c_2<Void> r(c.b.j.o.b_2 request, Object callerContext) {
    c.b.e.c_2<Void> dataSource = new c.b.e.c_2<>();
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
