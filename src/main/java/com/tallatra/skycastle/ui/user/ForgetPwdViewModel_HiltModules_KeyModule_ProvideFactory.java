/*
 * Exposes ForgetPwdViewModel's key-set flag as a Factory<Boolean> through one shared instance
 * built on the first create().
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // True is boxed for the null check and unboxed on return, so the check cannot fail and the
    // result is always true.
    return Preconditions.checkNotNullFromProvides(ForgetPwdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
