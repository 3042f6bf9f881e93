/*
 * Builds LoginViewModel from providers of UserRepository and AppPreferencesRepository. Each get()
 * call reads both providers, user repository first, and passes the values to newInstance, which
 * always constructs a new view model. create is a static wrapper around the constructor.
 */
package com.tallatra.skycastle.ui.user;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(userRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, appPreferencesRepositoryProvider);
  }

  /**
   * Parameter order matches the LoginViewModel constructor; the two types differ, so swapped
   * arguments fail to compile rather than misbehave.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new LoginViewModel(userRepository, appPreferencesRepository);
  }
}
