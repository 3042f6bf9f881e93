package com.tallatra.skycastle.ui.user.settings;

/**
 * The Hilt component implements this to fill UserinfoFragment's injected fields.
 */
public interface UserinfoFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectUserinfoFragment(UserinfoFragment fragment);
}
