/*
 * Builds QuickLoginModel, a view model, from providers of UserRepository and
 * AppPreferencesRepository. Only the providers are stored, and every get() reads each one once, in
 * constructor order. newInstance always builds a fresh model, so two get() calls return two
 * distinct objects.
 */
package com.tallatra.skycastle.ui.user;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLoginModel_Factory implements Factory<QuickLoginModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public QuickLoginModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public QuickLoginModel get() {
    // If either provider's get() throws, no QuickLoginModel is created.
    return newInstance(userRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static QuickLoginModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new QuickLoginModel_Factory(userRepositoryProvider, appPreferencesRepositoryProvider);
  }

  /**
   * Also callable directly with repositories already in hand, bypassing the providers.
   */
  public static QuickLoginModel newInstance(UserRepository userRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new QuickLoginModel(userRepository, appPreferencesRepository);
  }
}
