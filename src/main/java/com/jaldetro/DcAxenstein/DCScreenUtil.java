/*
 * A native module that JS finds under the name DCScreenUtil; apart from that name it declares no
 * methods.
 */
package com.jaldetro.DcAxenstein;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class DCScreenUtil extends ReactContextBaseJavaModule {

    public DCScreenUtil(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DCScreenUtil";
    }
}
