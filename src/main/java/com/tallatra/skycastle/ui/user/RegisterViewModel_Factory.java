/*
 * Builds RegisterViewModel from four providers: UserRepository, VerificationRepository,
 * AppPreferencesRepository and TouristLimitDialogUserCase. The factory keeps only the providers,
 * so each get() call asks all four for a value and passes them to newInstance. newInstance always
 * constructs a new view model. Whether the same dependency objects come back each time depends on
 * how each provider is bound.
 */
package com.tallatra.skycastle.ui.user;

import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.user.UserRepository;
import com.tallatra.skycastle.data.verificationCode.VerificationRepository;
import com.tallatra.skycastle.domain.TouristLimitDialogUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VerificationRepository> verificationRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  private final Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider;

  public RegisterViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.touristLimitDialogUserCaseProvider = touristLimitDialogUserCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order;
    // if one throws, the later ones are not read and no view model is built.
    return newInstance(userRepositoryProvider.get(), verificationRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), touristLimitDialogUserCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<VerificationRepository> verificationRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider) {
    return new RegisterViewModel_Factory(userRepositoryProvider, verificationRepositoryProvider, appPreferencesRepositoryProvider, touristLimitDialogUserCaseProvider);
  }

  public static RegisterViewModel newInstance(UserRepository userRepository,
      VerificationRepository verificationRepository,
      AppPreferencesRepository appPreferencesRepository,
      TouristLimitDialogUserCase touristLimitDialogUserCase) {
    // Takes ready values, so a caller already holding all four dependencies can build the view
    // model without providers; the four types all differ, so a misordered call fails to compile.
    return new RegisterViewModel(userRepository, verificationRepository, appPreferencesRepository, touristLimitDialogUserCase);
  }
}
