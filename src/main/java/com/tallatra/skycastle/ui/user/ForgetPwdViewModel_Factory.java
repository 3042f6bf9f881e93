/*
 * Builds ForgetPwdViewModel from a UserRepository provider. The provider, not a repository, is
 * stored, so each get() call reads it afresh, and newInstance always constructs a new view model.
 * Whether the repository object repeats depends on how the provider is bound.
 */
package com.tallatra.skycastle.ui.user;

import com.tallatra.skycastle.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdViewModel_Factory implements Factory<ForgetPwdViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ForgetPwdViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgetPwdViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ForgetPwdViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ForgetPwdViewModel_Factory(userRepositoryProvider);
  }

  public static ForgetPwdViewModel newInstance(UserRepository userRepository) {
    return new ForgetPwdViewModel(userRepository);
  }
}
