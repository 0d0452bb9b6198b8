// Stand-in for Fresco's entry point: hands out the app's one image pipeline.
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;

public final class Fresco {
  private static final ImagePipeline imagePipeline = new ImagePipeline();

  public static ImagePipeline getImagePipeline() {
    // Works without Fresco.initialize(), which real Fresco requires first.
    return imagePipeline;
  }
}
