/*
 * Implemented by the Hilt component to inject LogoutReasonFragment's fields.
 */
package com.tallatra.skycastle.ui.user.settings;

public interface LogoutReasonFragment_GeneratedInjector {
  void injectLogoutReasonFragment(LogoutReasonFragment logoutReasonFragment);
}
