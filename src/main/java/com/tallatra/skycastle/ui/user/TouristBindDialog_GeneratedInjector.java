/*
 * Single entry point through which the graph fills an existing TouristBindDialog's injected
 * members.
 */
package com.tallatra.skycastle.ui.user;

public interface TouristBindDialog_GeneratedInjector {
  void injectTouristBindDialog(TouristBindDialog touristBindDialog);
}
