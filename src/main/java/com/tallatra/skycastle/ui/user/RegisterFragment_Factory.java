/*
 * Creates RegisterFragment through its no-argument constructor; the factory holds no state, so a
 * single instance is shared.
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;

public final class RegisterFragment_Factory implements Factory<RegisterFragment> {
  @Override
  public RegisterFragment get() {
    return newInstance();
  }

  public static RegisterFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterFragment newInstance() {
    return new RegisterFragment();
  }

  /**
   * Class initialization builds this once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RegisterFragment_Factory INSTANCE = new RegisterFragment_Factory();
  }
}
