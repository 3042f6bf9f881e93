package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill ModifyPasswordFragment's injected fields.
 */
public interface ModifyPasswordFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectModifyPasswordFragment(ModifyPasswordFragment fragment);
}
