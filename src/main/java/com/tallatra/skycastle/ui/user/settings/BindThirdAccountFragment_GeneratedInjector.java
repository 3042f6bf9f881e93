/*
 * Implemented by the Hilt component to inject BindThirdAccountFragment's fields.
 */
package com.tallatra.skycastle.ui.user.settings;

public interface BindThirdAccountFragment_GeneratedInjector {
  void injectBindThirdAccountFragment(BindThirdAccountFragment bindThirdAccountFragment);
}
