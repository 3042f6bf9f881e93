/*
 * Creates LoginFragment with its no-argument constructor; with no dependencies to hold, one shared
 * factory serves every caller.
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  @Override
  public LoginFragment get() {
    return newInstance();
  }

  public static LoginFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginFragment newInstance() {
    return new LoginFragment();
  }

  /**
   * Built lazily on the first create() call through class initialization.
   */
  private static final class InstanceHolder {
    private static final LoginFragment_Factory INSTANCE = new LoginFragment_Factory();
  }
}
