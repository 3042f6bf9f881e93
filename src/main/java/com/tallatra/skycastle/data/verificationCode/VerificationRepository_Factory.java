/*
 * Builds VerificationRepository objects from an API service provider and a local data source
 * provider. The constructor stores both providers, and each get() takes a value from each, in that
 * order, and hands them to newInstance, which calls the repository constructor directly.
 */
package com.tallatra.skycastle.data.verificationCode;

import com.tallatra.skycastle.api.SkyCastleService;
import com.tallatra.skycastle.data.im.ILocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationRepository_Factory implements Factory<VerificationRepository> {
  private final Provider<SkyCastleService> skyCastleServiceProvider;

  private final Provider<ILocalDataSource> localDataSourceProvider;

  public VerificationRepository_Factory(Provider<SkyCastleService> skyCastleServiceProvider,
      Provider<ILocalDataSource> localDataSourceProvider) {
    this.skyCastleServiceProvider = skyCastleServiceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public VerificationRepository get() {
    // A new repository is built on every call; any sharing comes from the providers' own scoping.
    return newInstance(skyCastleServiceProvider.get(), localDataSourceProvider.get());
  }

  public static VerificationRepository_Factory create(
      Provider<SkyCastleService> skyCastleServiceProvider,
      Provider<ILocalDataSource> localDataSourceProvider) {
    return new VerificationRepository_Factory(skyCastleServiceProvider, localDataSourceProvider);
  }

  public static VerificationRepository newInstance(SkyCastleService skyCastleService,
      ILocalDataSource localDataSource) {
    return new VerificationRepository(skyCastleService, localDataSource);
  }
}
