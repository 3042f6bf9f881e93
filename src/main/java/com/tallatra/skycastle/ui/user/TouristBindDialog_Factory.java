/*
 * Creates TouristBindDialog with its no-argument constructor; with no providers to keep, every
 * create() call returns the same factory.
 */
package com.tallatra.skycastle.ui.user;

import dagger.internal.Factory;

public final class TouristBindDialog_Factory implements Factory<TouristBindDialog> {
  @Override
  public TouristBindDialog get() {
    return newInstance();
  }

  public static TouristBindDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouristBindDialog newInstance() {
    return new TouristBindDialog();
  }

  /**
   * Built lazily, once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TouristBindDialog_Factory INSTANCE = new TouristBindDialog_Factory();
  }
}
