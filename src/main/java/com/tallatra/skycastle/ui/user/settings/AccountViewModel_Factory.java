/*
 * Dagger factory that builds a new AccountViewModel on each get() call from a UserRepository
 * provider and an AppPreferencesRepository provider. The component obtains the factory through
 * create. Each get() asks both providers for a value and passes them to newInstance. Whether the
 * repositories are shared between view models depends on how the providers are scoped. newInstance
 * also lets callers construct the view model directly from ready instances.
 */
package com.tallatra.skycastle.ui.user.settings;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public AccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each provider is called once per get(), in constructor-argument order, user repository
    // first.
    return newInstance(userRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new AccountViewModel_Factory(userRepositoryProvider, appPreferencesRepositoryProvider);
  }

  public static AccountViewModel newInstance(UserRepository userRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new AccountViewModel(userRepository, appPreferencesRepository);
  }
}
