package com.tallatra.skycastle.ui.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Container for the two modules. The private constructor stops it from being instantiated.
 */
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the KeyModule string and the view model's full class name, or lookup
     * by key fails.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallatra.skycastle.ui.user.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallatra.skycastle.ui.user.LoginViewModel";
    }
  }
}
