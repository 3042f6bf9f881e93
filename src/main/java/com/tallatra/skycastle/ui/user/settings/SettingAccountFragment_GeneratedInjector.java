package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill SettingAccountFragment's injected fields.
 */
public interface SettingAccountFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectSettingAccountFragment(SettingAccountFragment fragment);
}
