/*
 * Supplies the KeyModule value as a Dagger factory. create() hands out one shared instance,
 * created on first access through the holder class, and get() boxes the true from
 * KeyModule.provide().
 */
package com.tallatra.skycastle.ui.chat.buddy;

import dagger.internal.Factory;

public final class BuddyViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuddyViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuddyViewModule_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BuddyViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuddyViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
