package com.tallatra.skycastle.ui.chat.buddy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuddyViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuddyViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuddyViewModule_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuddyViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuddyViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
