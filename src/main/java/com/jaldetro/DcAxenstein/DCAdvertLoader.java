/*
 * A React Native module that prefetches a batch of images into Fresco's disk cache and resolves
 * one promise with the ids whose prefetch failed. preload resets the batch state and calls
 * prefetchImage for each row. prefetchImage starts a pipeline request, registers its data source
 * under the row id and subscribes a callback. The callback removes the registration and reports to
 * onPreloadSuccess or onPreloadError, which count finished requests and resolve the promise once
 * the count reaches the batch size. The counters use the instance lock, the request map uses its
 * own monitor, and onHostDestroy closes any request still registered.
 */
package com.jaldetro.DcAxenstein;

import android.net.Uri;
import android.util.SparseArray;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;

public class DCAdvertLoader extends ReactContextBaseJavaModule implements LifecycleEventListener {

    /**
     * Static, so each new module instance overwrites the context held here.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Guards mEnqueuedRequests only; the counting methods lock the instance instead.
     */
    private final Object mEnqueuedRequestMonitor = new Object();
    /**
     * Prefetch data sources that are still running, keyed by row id; put with a repeated id
     * replaces the earlier entry.
     */
    private final SparseArray<DataSource<Void>> mEnqueuedRequests = new SparseArray<>();
    /**
     * Ids of failed rows in the current batch; preload replaces it with a new array for each
     * batch.
     */
    private WritableArray failedIds = Arguments.createArray();
    /**
     * requestPending is the row count of the batch and requestCounter the number of rows finished
     * so far; the batch is done when they are equal.
     */
    private int requestPending = 0;
    private int requestCounter = 0;

    private static final String ERROR_INVALID_URI = "E_INVALID_URI";

    DCAdvertLoader(ReactApplicationContext context){
        super(context);
        this.reactContext = context;
        // Registering as a listener is what makes onHostDestroy run for this module.
        context.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "DCAdvertLoader";
    }

    private synchronized void onPreloadError(int id, Promise promise) {
        try {
            // failedIds collects the ids of failed requests, and that array is what the promise
            // resolves with.
            this.failedIds.pushInt(id);
        } catch (Exception ce) {
        } finally {
            // A failed request still counts as finished.
            this.requestCounter++;
            // For example, with 3 rows the third finished request raises the counter to 3, which
            // equals requestPending, so the promise resolves.
            if (this.requestCounter == this.requestPending) {
                promise.resolve(this.failedIds);
            }
        }
    }

    private synchronized void onPreloadSuccess(Promise promise) {
       this.requestCounter++;
       if (this.requestCounter == this.requestPending) {
           promise.resolve(this.failedIds);
       }
    }

    @ReactMethod
    public void preload(ReadableArray RA, Promise promise) {
        try {
            this.failedIds = Arguments.createArray();
            this.requestCounter = 0;
            this.requestPending = RA.size();
            for (int i = 0; i < RA.size(); i++) {
                ReadableArray RItem = RA.getArray(i);
                // Starts at 0, so if getInt(0) throws, the failure is recorded under id 0.
                int RItem_id = 0;
                try {
                    RItem_id = RItem.getInt(0);
                    String RItem_pic = RItem.getString(1);
                    prefetchImage(RItem_pic, RItem_id, promise);
                } catch (Exception e) {
                    // A row that cannot be read counts as a failed request.
                    onPreloadError(RItem_id, promise);
                }
            }
            // An empty batch starts no requests and gets no callbacks, so the empty failedIds
            // array is resolved here.
            if (this.requestPending == 0) {
                promise.resolve(this.failedIds);
            }
        } catch (Exception e) {
            // Reached when RA.size() or RA.getArray(i) throws; errors while reading a row's fields
            // are caught inside the loop.
            promise.reject("error", "Error while Advert data parsing...", e);
        }
    }

    @Override
    public void onHostResume() {
        // Activity `onResume`
    }

    @Override
    public void onHostPause() {
        // Activity `onPause`
    }

    @Override
    public void onHostDestroy() {
        // Uses the same monitor as registerRequest and removeRequest, so no entry is added or
        // removed while the sources are being closed.
        synchronized (this.mEnqueuedRequestMonitor) {
            for (int size = this.mEnqueuedRequests.size(), idx = 0; idx < size; idx++) {
                DataSource<Void> request = this.mEnqueuedRequests.valueAt(idx);
                if (request != null) {
                    request.close();
                }
            }
            this.mEnqueuedRequests.clear();
        }
    }

    private void registerRequest(int requestId, DataSource<Void> request) {
        synchronized (this.mEnqueuedRequestMonitor){
            this.mEnqueuedRequests.put(requestId, request);
        }
    }

    /**
     * Returns the registered source, or null if none is registered for the id; the lookup and the
     * removal happen under one lock.
     */
    private DataSource<Void> removeRequest(int requestId) {
        synchronized (this.mEnqueuedRequestMonitor) {
            DataSource<Void> result = this.mEnqueuedRequests.get(requestId);
            this.mEnqueuedRequests.remove(requestId);
            return result;
        }
    }

    public void prefetchImage(final String url, final int requestId, final Promise promise) {
        if (url != null && !url.isEmpty()) {
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
            // The DataSource carries no image, only progress and completion of the disk-cache
            // write.
            DataSource<Void> prefetchController = Fresco.getImagePipeline()
                    .prefetchToDiskCache(imageRequest, getReactApplicationContext());
            BaseDataSubscriber<Void> dataSubscriber = new BaseDataSubscriber<Void>() {
                @Override
                protected void onFailureImpl(DataSource<Void> dataSource) {
                    // The finally block counts the failure and closes the source even if
                    // removeRequest throws.
                    try {
                        removeRequest(requestId);
                    } finally {
                        onPreloadError(requestId, promise);
                        dataSource.close();
                    }
                }

                @Override
                protected void onNewResultImpl(DataSource<Void> dataSource) {
                    // Until isFinished() returns true, the request stays registered and is not
                    // counted.
                    if (!dataSource.isFinished()) {
                        return;
                    }
                    try {
                        removeRequest(requestId);
                        onPreloadSuccess(promise);
                    } finally {
                        dataSource.close();
                    }
                }
            };
            // Registering before subscribing means the entry already exists if a callback runs
            // during subscribe, so removeRequest can remove it.
            registerRequest(requestId, prefetchController);
            prefetchController.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
        } else {
            // A null or empty URL rejects the whole promise instead of counting as a failed row.
            promise.reject(ERROR_INVALID_URI, "Cannot prefetch an image for an empty URI");
        }
    }
}
