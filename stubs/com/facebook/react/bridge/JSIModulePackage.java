// Stand-in for React Native's JSIModulePackage: a type only, as no JS engine runs here.
package com.facebook.react.bridge;

/**
 * Has no methods; React Native's declares getJSIModules.
 */
public interface JSIModulePackage {}
