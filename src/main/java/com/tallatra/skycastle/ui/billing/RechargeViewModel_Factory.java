/*
 * Creates RechargeViewModel instances for Dagger from a BillingRepository provider. get() asks the
 * provider for a repository on every call and builds a new view model each time. newInstance
 * constructs one from a repository already in hand, and create only wraps the provider.
 */
package com.tallatra.skycastle.ui.billing;

import com.tallatra.skycastle.data.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeViewModel_Factory implements Factory<RechargeViewModel> {
  private final Provider<BillingRepository> purchaseRepositoryProvider;

  public RechargeViewModel_Factory(Provider<BillingRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public RechargeViewModel get() {
    return newInstance(purchaseRepositoryProvider.get());
  }

  public static RechargeViewModel_Factory create(
      Provider<BillingRepository> purchaseRepositoryProvider) {
    return new RechargeViewModel_Factory(purchaseRepositoryProvider);
  }

  public static RechargeViewModel newInstance(BillingRepository purchaseRepository) {
    return new RechargeViewModel(purchaseRepository);
  }
}
