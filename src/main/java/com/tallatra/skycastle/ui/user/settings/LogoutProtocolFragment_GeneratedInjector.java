/*
 * Implemented by the Hilt component to inject LogoutProtocolFragment's fields.
 */
package com.tallatra.skycastle.ui.user.settings;

public interface LogoutProtocolFragment_GeneratedInjector {
  void injectLogoutProtocolFragment(LogoutProtocolFragment logoutProtocolFragment);
}
