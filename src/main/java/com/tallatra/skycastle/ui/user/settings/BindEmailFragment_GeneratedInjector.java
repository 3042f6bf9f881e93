package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill BindEmailFragment's injected fields.
 */
public interface BindEmailFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectBindEmailFragment(BindEmailFragment fragment);
}
