package com.tallatra.skycastle.ui.chat.buddy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuddyViewModule_HiltModules {
  private BuddyViewModule_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tallatra.skycastle.ui.chat.buddy.BuddyViewModule")
    public abstract ViewModel binds(BuddyViewModule vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallatra.skycastle.ui.chat.buddy.BuddyViewModule";
    }
  }
}
