/*
 * Single entry point through which the graph fills an existing InitFragment's injected members.
 */
package com.tallatra.skycastle.ui.splash;

public interface InitFragment_GeneratedInjector {
  void injectInitFragment(InitFragment initFragment);
}
