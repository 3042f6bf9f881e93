package com.tallatra.skycastle.ui.game;

import com.tallatra.skycastle.data.billing.BillingRepository;
import com.tallatra.skycastle.data.config.AppPreferencesRepository;
import com.tallatra.skycastle.data.host.AppHostRepository;
import com.tallatra.skycastle.data.im.ImUnityRepository;
import com.tallatra.skycastle.data.review.ReViewRepository;
import com.tallatra.skycastle.data.user.UserRepository;
import com.tallatra.skycastle.domain.IMArriveOperateUseCase;
import com.tallatra.skycastle.domain.ImUnityUserCase;
import com.tallatra.skycastle.domain.TouristLimitDialogUserCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameBridgeViewModel_Factory implements Factory<GameBridgeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppHostRepository> hostRepositoryProvider;

  private final Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider;

  private final Provider<ImUnityRepository> imUnityRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AppPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ReViewRepository> reViewRepositoryProvider;

  private final Provider<ImUnityUserCase> imUnityUserCaseProvider;

  private final Provider<IMArriveOperateUseCase> imArriveOperateUseCaseProvider;

  public GameBridgeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppHostRepository> hostRepositoryProvider,
      Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider,
      Provider<ImUnityRepository> imUnityRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AppPreferencesRepository> preferencesRepositoryProvider,
      Provider<ReViewRepository> reViewRepositoryProvider,
      Provider<ImUnityUserCase> imUnityUserCaseProvider,
      Provider<IMArriveOperateUseCase> imArriveOperateUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.touristLimitDialogUserCaseProvider = touristLimitDialogUserCaseProvider;
    this.imUnityRepositoryProvider = imUnityRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.reViewRepositoryProvider = reViewRepositoryProvider;
    this.imUnityUserCaseProvider = imUnityUserCaseProvider;
    this.imArriveOperateUseCaseProvider = imArriveOperateUseCaseProvider;
  }

  @Override
  public GameBridgeViewModel get() {
    return newInstance(userRepositoryProvider.get(), hostRepositoryProvider.get(), touristLimitDialogUserCaseProvider.get(), imUnityRepositoryProvider.get(), billingRepositoryProvider.get(), preferencesRepositoryProvider.get(), reViewRepositoryProvider.get(), imUnityUserCaseProvider.get(), imArriveOperateUseCaseProvider.get());
  }

  public static GameBridgeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppHostRepository> hostRepositoryProvider,
      Provider<TouristLimitDialogUserCase> touristLimitDialogUserCaseProvider,
      Provider<ImUnityRepository> imUnityRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AppPreferencesRepository> preferencesRepositoryProvider,
      Provider<ReViewRepository> reViewRepositoryProvider,
      Provider<ImUnityUserCase> imUnityUserCaseProvider,
      Provider<IMArriveOperateUseCase> imArriveOperateUseCaseProvider) {
    return new GameBridgeViewModel_Factory(userRepositoryProvider, hostRepositoryProvider, touristLimitDialogUserCaseProvider, imUnityRepositoryProvider, billingRepositoryProvider, preferencesRepositoryProvider, reViewRepositoryProvider, imUnityUserCaseProvider, imArriveOperateUseCaseProvider);
  }

  public static GameBridgeViewModel newInstance(UserRepository userRepository,
      AppHostRepository hostRepository,
      TouristLimitDialogUserCase touristLimitDialogUserCase, ImUnityRepository imUnityRepository,
      BillingRepository billingRepository, AppPreferencesRepository preferencesRepository,
      ReViewRepository reViewRepository, ImUnityUserCase imUnityUserCase,
      IMArriveOperateUseCase imArriveOperateUseCase) {
    return new GameBridgeViewModel(userRepository, hostRepository, touristLimitDialogUserCase, imUnityRepository, billingRepository, preferencesRepository, reViewRepository, imUnityUserCase, imArriveOperateUseCase);
  }
}
