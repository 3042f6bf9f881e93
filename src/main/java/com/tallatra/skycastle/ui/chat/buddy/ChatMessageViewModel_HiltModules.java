/*
 * Registers ChatMessageViewModel with Hilt's view-model lookup. BindsModule puts it into the
 * HiltViewModelMap-qualified map, keyed lazily by its class. KeyModule contributes true under the
 * same class key to the key set, so the two entries share one key.
 */
package com.tallatra.skycastle.ui.chat.buddy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatMessageViewModel_HiltModules {
  private ChatMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
