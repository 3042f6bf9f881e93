package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill EmailChangeFragment's injected fields.
 */
public interface EmailChangeFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectEmailChangeFragment(EmailChangeFragment fragment);
}
