/*
 * Creates ForgetPasswordFragment through its no-argument constructor; because it has no
 * dependencies, the factory is shared as one instance.
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;

public final class ForgetPasswordFragment_Factory implements Factory<ForgetPasswordFragment> {
  @Override
  public ForgetPasswordFragment get() {
    return newInstance();
  }

  public static ForgetPasswordFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgetPasswordFragment newInstance() {
    return new ForgetPasswordFragment();
  }

  /**
   * The holder defers building that instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ForgetPasswordFragment_Factory INSTANCE = new ForgetPasswordFragment_Factory();
  }
}
