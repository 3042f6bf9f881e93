/*
 * Supplies InitViewModel's key-set flag, always true, as a Factory<Boolean> with one shared
 * instance.
 */
package com.tallatra.skycastle.ui.splash;

import dagger.internal.Factory;

public final class InitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, when create() first reads INSTANCE, under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final InitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
