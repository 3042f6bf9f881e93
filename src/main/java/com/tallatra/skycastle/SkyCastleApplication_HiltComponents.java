/*
 * Declares the Dagger component tree that supplies dependencies to the application, with
 * SingletonC as its root. Each nested @Module names one child component in its subcomponents
 * attribute, and any component that installs that module becomes the child's parent. Following
 * those modules gives SingletonC → ActivityRetainedC → ActivityC → FragmentC → ViewWithFragmentC,
 * with ViewModelC under ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC. A
 * child sees every binding of its ancestors, so it can only be built from a builder taken from a
 * parent that already exists. The interfaces each component implements are the injectors and entry
 * points through which Android classes reach it.
 */
package com.tallatra.skycastle;

import com.tallatra.skycastle.data.config.AppConfigRepository;
import com.tallatra.skycastle.di.AppModule;
import com.tallatra.skycastle.di.DataStoreModule;
import com.tallatra.skycastle.di.DatabaseModule;
import com.tallatra.skycastle.di.IMModule;
import com.tallatra.skycastle.di.NetworkModule;
import com.tallatra.skycastle.ui.FragmentContainerActivity_GeneratedInjector;
import com.tallatra.skycastle.ui.billing.RechargeFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.billing.RechargeViewModel_HiltModules;
import com.tallatra.skycastle.ui.chat.buddy.BuddyFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.chat.buddy.BuddyViewModule_HiltModules;
import com.tallatra.skycastle.ui.chat.buddy.ChatMessageViewModel_HiltModules;
import com.tallatra.skycastle.ui.chat.message.ChatMessageFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.chat.message.ChatMessageModule_HiltModules;
import com.tallatra.skycastle.ui.comm.WebFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.game.GameBridgeFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.game.GameBridgeViewModel_HiltModules;
import com.tallatra.skycastle.ui.game.GameMainActivity_GeneratedInjector;
import com.tallatra.skycastle.ui.splash.InitFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.splash.InitViewModel_HiltModules;
import com.tallatra.skycastle.ui.test.BlankFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.ForgetPasswordFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.ForgetPwdViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.LoginFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.LoginViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.QuickLoginFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.QuickLoginModel_HiltModules;
import com.tallatra.skycastle.ui.user.RegisterFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.RegisterViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.TouristBindDialog_GeneratedInjector;
import com.tallatra.skycastle.ui.user.TouristBindFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.TouristViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.settings.AccountViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.settings.BindEmailFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.BindThirdAccountFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.BindUsernameFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.EmailChangeFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.EmailVerifyFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.LogoutProtocolFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.LogoutReasonFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.ModifyPasswordFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.PasswordVerifyFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.SettingAccountFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.SettingFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.UnregisterViewModel_HiltModules;
import com.tallatra.skycastle.ui.user.settings.UserinfoFragment_GeneratedInjector;
import com.tallatra.skycastle.ui.user.settings.UsernameChangeFragment_GeneratedInjector;
import com.tallatra.skycastle.utilities.KickOutLifecycleCallback_KickOutReceiver_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A class containing Dagger @Component and @Subcomponents for Hilt.
 */
public final class SkyCastleApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups the nested component and module
   * types.
   */
  private SkyCastleApplication_HiltComponents() {
  }

  /**
   * A component responsible for providing application level dependencies.
   */
  @Singleton
  @Component(
      modules ={AppModule.class,
      ApplicationContextModule.class,
      DataStoreModule.class,
      DatabaseModule.class,
      IMModule.class,
      NetworkModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class}
  )
  public abstract static class SingletonC implements SkyCastleApplication_GeneratedInjector,
      AppConfigRepository.AppConfigRepositoryEntryPoint,
      KickOutLifecycleCallback_KickOutReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC, which installs ActivityRetainedCBuilderModule. Each view model's
   * KeyModule registers its class as a Hilt view model. ViewModelC holds the matching BindsModule,
   * and the thirteen names pair one to one across the two lists. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC its children, so both share this
   * retained parent.
   */
  @Subcomponent(
      modules ={AccountViewModel_HiltModules.KeyModule.class,
      BuddyViewModule_HiltModules.KeyModule.class,
      ChatMessageModule_HiltModules.KeyModule.class,
      ChatMessageViewModel_HiltModules.KeyModule.class,
      ForgetPwdViewModel_HiltModules.KeyModule.class,
      GameBridgeViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      InitViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      QuickLoginModel_HiltModules.KeyModule.class,
      RechargeViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      TouristViewModel_HiltModules.KeyModule.class,
      UnregisterViewModel_HiltModules.KeyModule.class}
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder. The
    // builder entry point on SingletonC then hands it out, so the retained component is created
    // from the application component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built from ActivityRetainedC for each view model that the Hilt factory creates, so its
   * bindings may use anything from SingletonC or ActivityRetainedC. Each BindsModule adds a
   * provider for one view model class. HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes
   * those providers to the factory, which picks the requested class from them.
   */
  @Subcomponent(
      modules ={AccountViewModel_HiltModules.BindsModule.class,
      BuddyViewModule_HiltModules.BindsModule.class,
      ChatMessageModule_HiltModules.BindsModule.class,
      ChatMessageViewModel_HiltModules.BindsModule.class,
      ForgetPwdViewModel_HiltModules.BindsModule.class,
      GameBridgeViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      InitViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      QuickLoginModel_HiltModules.BindsModule.class,
      RechargeViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      TouristViewModel_HiltModules.BindsModule.class,
      UnregisterViewModel_HiltModules.BindsModule.class}
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder, and the view-model
    // factory uses it to get a fresh component under the retained parent.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so it offers only its
   * ancestors' bindings and lists no service class to inject.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder. ServiceComponentManager then reaches it through
     * the builder entry point that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, which installs FragmentCBuilderModule. Each listed injector lets one
   * fragment or dialog be injected here, with access to activity, retained and singleton bindings.
   * Two WebFragment injectors come from different packages, so the second is written with its full
   * package name to avoid clashing with the imported one. ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements RechargeFragment_GeneratedInjector,
      BuddyFragment_GeneratedInjector,
      ChatMessageFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      GameBridgeFragment_GeneratedInjector,
      InitFragment_GeneratedInjector,
      BlankFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      QuickLoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      TouristBindDialog_GeneratedInjector,
      TouristBindFragment_GeneratedInjector,
      BindEmailFragment_GeneratedInjector,
      BindThirdAccountFragment_GeneratedInjector,
      BindUsernameFragment_GeneratedInjector,
      EmailChangeFragment_GeneratedInjector,
      EmailVerifyFragment_GeneratedInjector,
      LogoutProtocolFragment_GeneratedInjector,
      LogoutReasonFragment_GeneratedInjector,
      ModifyPasswordFragment_GeneratedInjector,
      PasswordVerifyFragment_GeneratedInjector,
      SettingAccountFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      UserinfoFragment_GeneratedInjector,
      UsernameChangeFragment_GeneratedInjector,
      com.tallatra.skycastle.ui.widget.webview.WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // This builder is bound to FragmentComponentBuilder, the type that FragmentComponentManager
    // asks for through the entry point ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC with no modules or injectors. FragmentC exposes its builder
   * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under ActivityC with no modules or injectors, so it supplies only bindings
   * inherited from its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder, and ActivityC hands it out through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that injects FragmentContainerActivity and GameMainActivity.
   * Through DefaultViewModelFactories.ActivityEntryPoint an activity gets its default view-model
   * factory. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children,
   * so a fragment can be injected only once its host activity's component exists.
   */
  @Subcomponent(
      modules ={HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class}
  )
  public abstract static class ActivityC implements FragmentContainerActivity_GeneratedInjector,
      GameMainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder. ActivityRetainedC
    // then exposes it through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Module for binding ActivityCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(SkyCastleApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Module for binding FragmentCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * ActivityC installs this module, which makes FragmentC its child. The alias lets
     * FragmentComponentManager request the generic FragmentComponentBuilder type.
     */
    @Binds
    FragmentComponentBuilder bind(SkyCastleApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Module for binding ServiceCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * SingletonC installs this module, so ServiceC hangs directly under the application component.
     * The alias supplies the ServiceComponentBuilder its entry point returns.
     */
    @Binds
    ServiceComponentBuilder bind(SkyCastleApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Module for binding ViewWithFragmentCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC installs this module, which puts ViewWithFragmentC one level below each fragment
     * component. The alias backs FragmentC's ViewWithFragmentComponentBuilder entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        SkyCastleApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Module for binding ViewCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * ActivityC installs this module, which makes ViewC a sibling of FragmentC. Views attached to
     * an activity therefore get activity-level bindings but nothing from fragments.
     */
    @Binds
    ViewComponentBuilder bind(SkyCastleApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Module for binding ActivityRetainedCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC installs this module, which makes ActivityRetainedC the link between application
     * bindings and every activity and view-model component. The alias feeds the retained builder
     * entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        SkyCastleApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Module for binding ViewModelCBuilder.
   */
  @Module(
      subcomponents = SkyCastleApplication_HiltComponents.ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * ActivityRetainedC installs this module, so each ViewModelC shares the retained parent with
     * the activities, not with any single ActivityC. The alias gives the factory a
     * ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(SkyCastleApplication_HiltComponents.ViewModelC.Builder builder);
  }
}
