package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill EmailVerifyFragment's injected fields.
 */
public interface EmailVerifyFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectEmailVerifyFragment(EmailVerifyFragment fragment);
}
