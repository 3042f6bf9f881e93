/*
 * Implemented by the Hilt component to inject a KickOutReceiver's fields.
 */
package com.tallatra.skycastle.utilities;

public interface KickOutLifecycleCallback_KickOutReceiver_GeneratedInjector {
  void injectKickOutLifecycleCallback_KickOutReceiver(
      KickOutLifecycleCallback.KickOutReceiver kickOutReceiver);
}
