// Stand-in for React Native's ViewManager: a type only, as no package here has views.
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {}
