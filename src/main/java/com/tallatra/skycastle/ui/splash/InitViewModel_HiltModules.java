package com.tallatra.skycastle.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Container for the two modules. The private constructor stops it from being instantiated.
 */
public final class InitViewModel_HiltModules {
  private InitViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the KeyModule string and the view model's full class name, or the
     * view model is not found under its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallatra.skycastle.ui.splash.InitViewModel")
    public abstract ViewModel binds(InitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The set entry must stay identical to the BindsModule map key.
      return "com.tallatra.skycastle.ui.splash.InitViewModel";
    }
  }
}
