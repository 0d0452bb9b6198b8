/*
 * A React Native module that loads one height map asset into memory and reports height differences
 * between two byte positions in it. setHoleFile reads "highmaps/height_<holeIndex>.hgh" from the
 * current activity's assets and stores its bytes together with the height step. getHeightDiff
 * reads both bytes as unsigned values and scales their difference by the step. It rejects until a
 * setHoleFile call has stored both values.
 */
package com.jaldetro.DcAxenstein;

import android.app.Activity;
import android.content.res.AssetManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

public final class DCHeightMap extends ReactContextBaseJavaModule {
    private final ReactApplicationContext ctx;
    private Double heightStep;
    private byte[] bytesData;

    public DCHeightMap(ReactApplicationContext reactContext) {
        super(reactContext);
        super.initialize();
        this.ctx = reactContext;
        this.heightStep = null;
        this.bytesData = null;
    }

    /**
     * Masking with 255 maps the signed range to 0..255, e.g. byte -1 becomes 255 and -128 becomes
     * 128.
     */
    private int byteToUnsignedInt(byte b) {
        return b & 255;
    }

    @Override
    public String getName() {
        return "DCHeightMap";
    }

    @ReactMethod
    public final void setHoleFile(String holeIndex, final double heightStep, Promise promise) {
        if (this.bytesData != null) {
            // Clearing the old data first means a failed open leaves no earlier map in place.
            this.bytesData = null;
        }

        this.heightStep = heightStep;
        Activity activity = this.getCurrentActivity();
        // With no current activity there are no assets, so bytesData stays null, the promise still
        // resolves, and getHeightDiff rejects later.
        AssetManager assets = activity != null ? activity.getAssets() : null;

        try {
            InputStream is = assets != null
                    ? assets.open("highmaps/height_" + holeIndex + ".hgh") : null;

            byte[] bytes;
            if (is != null) {
                try {
                    bytes = ByteStreamsKt.readBytes(is);
                } finally {
                    // Closed in finally, so the stream is released even if readBytes throws.
                    is.close();
                }
            } else {
                bytes = null;
            }

            this.bytesData = bytes;
            promise.resolve(null);
        } catch (Exception ex) {
            promise.reject("HGH_OPEN_ERROR", ex);
        }

    }

    @ReactMethod
    public final void getHeightDiff(int lat1, int lat2, Promise promise) {
        if (this.bytesData != null && this.heightStep != null) {
            // lat1 and lat2 must be valid indexes into bytesData; otherwise
            // ArrayIndexOutOfBoundsException is thrown here.
            // For example, bytes 200 and 50 with a step of 0.5 give (200 - 50) * 0.5 = 75.0. The
            // result is negative when the lat2 byte is higher.
            double diff = (this.byteToUnsignedInt(this.bytesData[lat1])
                    - this.byteToUnsignedInt(this.bytesData[lat2])) * this.heightStep;
            promise.resolve(diff);
        } else {
            promise.reject("HGH_NOT_OPENED", "No file is currently opened.");
        }

    }
}
