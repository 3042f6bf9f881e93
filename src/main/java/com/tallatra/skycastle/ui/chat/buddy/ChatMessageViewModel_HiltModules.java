package com.tallatra.skycastle.ui.chat.buddy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatMessageViewModel_HiltModules {
  private ChatMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tallatra.skycastle.ui.chat.buddy.ChatMessageViewModel")
    public abstract ViewModel binds(ChatMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallatra.skycastle.ui.chat.buddy.ChatMessageViewModel";
    }
  }
}
