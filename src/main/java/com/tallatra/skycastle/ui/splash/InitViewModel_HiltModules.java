package com.tallatra.skycastle.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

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
     * This map key must equal the KeyModule key, the view model's class, or the view model is not
     * found under its key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key must stay identical to the BindsModule map key.
      return true;
    }
  }
}
