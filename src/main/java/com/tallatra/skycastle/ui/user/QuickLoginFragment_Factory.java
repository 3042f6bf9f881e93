/*
 * Creates QuickLoginFragment through its no-argument constructor; since nothing is injected here,
 * every create() call returns one shared factory instance.
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;

public final class QuickLoginFragment_Factory implements Factory<QuickLoginFragment> {
  @Override
  public QuickLoginFragment get() {
    return newInstance();
  }

  public static QuickLoginFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickLoginFragment newInstance() {
    return new QuickLoginFragment();
  }

  /**
   * The holder class keeps the instance unbuilt until create() first runs.
   */
  private static final class InstanceHolder {
    private static final QuickLoginFragment_Factory INSTANCE = new QuickLoginFragment_Factory();
  }
}
