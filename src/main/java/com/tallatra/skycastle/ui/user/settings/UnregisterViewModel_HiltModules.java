package com.tallatra.skycastle.ui.user.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers UnregisterViewModel with Hilt. BindsModule puts it in the ViewModel map, and KeyModule
 * adds its class to the key set.
 */
public final class UnregisterViewModel_HiltModules {
  private UnregisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UnregisterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnregisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnregisterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
