/*
 * Registers DCScreenUtil with React Native: the package supplies no view managers and one native
 * module, a new DCScreenUtil built from the given context on each call.
 */
package com.jaldetro.DcAxenstein;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DCScreenUtilPackage implements ReactPackage {
    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return CollectionsKt.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new DCScreenUtil(reactContext));
        return modules;
    }
}
