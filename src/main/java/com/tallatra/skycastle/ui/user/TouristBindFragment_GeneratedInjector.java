/*
 * Single entry point through which the graph fills an existing TouristBindFragment's injected
 * members.
 */
package com.tallatra.skycastle.ui.user;

public interface TouristBindFragment_GeneratedInjector {
  void injectTouristBindFragment(TouristBindFragment touristBindFragment);
}
