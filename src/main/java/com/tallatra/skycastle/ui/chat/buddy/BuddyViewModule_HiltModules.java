/*
 * Registers BuddyViewModule with Hilt's view-model lookup. BindsModule adds it to the
 * HiltViewModelMap-qualified map, keyed lazily by its class. KeyModule adds true under the same
 * class key to the key set, so both entries share one key.
 */
package com.tallatra.skycastle.ui.chat.buddy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuddyViewModule_HiltModules {
  private BuddyViewModule_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuddyViewModule.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuddyViewModule vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuddyViewModule.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
