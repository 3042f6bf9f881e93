package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill BindUsernameFragment's injected fields.
 */
public interface BindUsernameFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectBindUsernameFragment(BindUsernameFragment fragment);
}
