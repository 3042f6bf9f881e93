/*
 * Builds UserRepository objects from four providers: context, API service, local data source and
 * preferences source. The constructor stores the providers once, and each get() asks every
 * provider for a value and passes the results to newInstance. Whether repositories share those
 * dependencies therefore depends on how each provider scopes them.
 */
package com.tallatra.skycastle.data.user;

import android.content.Context;

import com.tallatra.skycastle.api.SkyCastleService;
import com.tallatra.skycastle.data.config.PreferencesDataSource;
import com.tallatra.skycastle.data.im.ILocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SkyCastleService> skyCastleServiceProvider;

  private final Provider<ILocalDataSource> localDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public UserRepository_Factory(Provider<Context> contextProvider,
      Provider<SkyCastleService> skyCastleServiceProvider,
      Provider<ILocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.skyCastleServiceProvider = skyCastleServiceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are queried in constructor-argument order; a provider that throws stops
    // construction before the repository is created.
    return newInstance(contextProvider.get(), skyCastleServiceProvider.get(), localDataSourceProvider.get(), preferencesDataSourceProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory holds the providers it was given
   * rather than being a shared instance.
   */
  public static UserRepository_Factory create(Provider<Context> contextProvider,
      Provider<SkyCastleService> skyCastleServiceProvider,
      Provider<ILocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new UserRepository_Factory(contextProvider, skyCastleServiceProvider, localDataSourceProvider, preferencesDataSourceProvider);
  }

  /**
   * Builds the repository directly, without providers, for a caller that already holds all four
   * dependencies.
   */
  public static UserRepository newInstance(Context context, SkyCastleService skyCastleService,
      ILocalDataSource localDataSource, PreferencesDataSource preferencesDataSource) {
    return new UserRepository(context, skyCastleService, localDataSource, preferencesDataSource);
  }
}
