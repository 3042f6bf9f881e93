package com.tallatra.skycastle.ui.chat.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import javax.annotation.processing.Generated;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = ChatMessageModule.class
)
public final class ChatMessageModule_HiltModules {
  private ChatMessageModule_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatMessageModule.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatMessageModule vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatMessageModule.class)
    @HiltViewModelMap.KeySet
    @Generated("androidx.hilt.gradle.AndroidXHiltProcessor")
    public static boolean provide() {
      return true;
    }
  }
}
