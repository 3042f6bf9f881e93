/*
 * Single entry point through which the graph fills an existing BlankFragment's injected members.
 */
package com.tallatra.skycastle.ui.test;

public interface BlankFragment_GeneratedInjector {
  void injectBlankFragment(BlankFragment blankFragment);
}
