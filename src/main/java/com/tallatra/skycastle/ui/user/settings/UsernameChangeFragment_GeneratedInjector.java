package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill UsernameChangeFragment's injected fields.
 */
public interface UsernameChangeFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectUsernameChangeFragment(UsernameChangeFragment fragment);
}
