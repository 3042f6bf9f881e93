package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill SettingFragment's injected fields.
 */
public interface SettingFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectSettingFragment(SettingFragment fragment);
}
