/*
 * Supplies ReViewRepository instances through Dagger's Factory interface. create() returns one
 * shared factory, held in a holder class that is loaded on first use, and each get() builds a new
 * repository that has no dependencies.
 */
package com.tallatra.skycastle.data.review;

import dagger.internal.Factory;

public final class ReViewRepository_Factory implements Factory<ReViewRepository> {
  @Override
  public ReViewRepository get() {
    return newInstance();
  }

  public static ReViewRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReViewRepository newInstance() {
    return new ReViewRepository();
  }

  private static final class InstanceHolder {
    private static final ReViewRepository_Factory INSTANCE = new ReViewRepository_Factory();
  }
}
