/*
 * Builds InitViewModel objects from a provider of AppHostRepository and a provider of
 * AppUpdateRepository. Only the providers are stored, and each get() call reads both, host
 * repository first. It hands the values to newInstance, which always calls the constructor, so
 * every call yields a new view model. create wraps the constructor for static callers.
 */
package com.tallatra.skycastle.ui.splash;

import com.tallatra.skycastle.data.config.AppUpdateRepository;
import com.tallatra.skycastle.data.host.AppHostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitViewModel_Factory implements Factory<InitViewModel> {
  private final Provider<AppHostRepository> hostRepositoryProvider;

  private final Provider<AppUpdateRepository> updateRepositoryProvider;

  public InitViewModel_Factory(Provider<AppHostRepository> hostRepositoryProvider,
      Provider<AppUpdateRepository> updateRepositoryProvider) {
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public InitViewModel get() {
    return newInstance(hostRepositoryProvider.get(), updateRepositoryProvider.get());
  }

  public static InitViewModel_Factory create(
      Provider<AppHostRepository> hostRepositoryProvider,
      Provider<AppUpdateRepository> updateRepositoryProvider) {
    return new InitViewModel_Factory(hostRepositoryProvider, updateRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model without providers.
   */
  public static InitViewModel newInstance(AppHostRepository hostRepository,
      AppUpdateRepository updateRepository) {
    return new InitViewModel(hostRepository, updateRepository);
  }
}
