package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill PasswordVerifyFragment's injected fields.
 */
public interface PasswordVerifyFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectPasswordVerifyFragment(PasswordVerifyFragment fragment);
}
