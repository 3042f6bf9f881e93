/*
 * Dagger factory that creates UnregisterViewModel instances from a UserRepository provider and an
 * AppPreferencesRepository provider, with no caching of its own. The component gets it through
 * create. Each get() pulls one value from each provider and hands them to newInstance, so every
 * call returns a fresh view model. newInstance can also be used directly when the repositories are
 * already at hand.
 */
package com.tallatra.skycastle.ui.user.settings;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregisterViewModel_Factory implements Factory<UnregisterViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public UnregisterViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public UnregisterViewModel get() {
    // Both providers are consulted on every call; any sharing of repositories comes from the
    // providers' scoping, not from this factory.
    return newInstance(userRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static UnregisterViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new UnregisterViewModel_Factory(userRepositoryProvider, appPreferencesRepositoryProvider);
  }

  public static UnregisterViewModel newInstance(UserRepository userRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new UnregisterViewModel(userRepository, appPreferencesRepository);
  }
}
