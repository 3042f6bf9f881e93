/*
 * Builds TouristViewModel from providers of UserRepository and AppPreferencesRepository. Each
 * get() call reads both providers, user repository first, and passes the values to newInstance.
 * newInstance calls the constructor every time, so the result is never a cached view model. create
 * is the static route to a factory over given providers.
 */
package com.tallatra.skycastle.ui.user;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouristViewModel_Factory implements Factory<TouristViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public TouristViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public TouristViewModel get() {
    return newInstance(userRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static TouristViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new TouristViewModel_Factory(userRepositoryProvider, appPreferencesRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories; the parameter types
   * differ, so swapped arguments do not compile.
   */
  public static TouristViewModel newInstance(UserRepository userRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new TouristViewModel(userRepository, appPreferencesRepository);
  }
}
