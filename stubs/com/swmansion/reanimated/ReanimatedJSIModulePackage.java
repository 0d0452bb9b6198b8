// Stand-in for react-native-reanimated's JSI module package: a type only, as no JS engine runs here.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;

public class ReanimatedJSIModulePackage implements JSIModulePackage {}
