/*
 * Dagger factory for the Boolean that KeyModule.provide contributes to the key set entry for
 * UnregisterViewModel. It holds no state, so create hands out one shared instance held in
 * InstanceHolder.
 */
package com.tallatra.skycastle.ui.user.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnregisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnregisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // provide returns a primitive true, which is boxed and so is never null when checked here.
    return Preconditions.checkNotNullFromProvides(UnregisterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built only when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final UnregisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnregisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
