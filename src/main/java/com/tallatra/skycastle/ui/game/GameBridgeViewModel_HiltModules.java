package com.tallatra.skycastle.ui.game;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

import javax.annotation.processing.Generated;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = GameBridgeViewModel.class
)
public final class GameBridgeViewModel_HiltModules {
  private GameBridgeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameBridgeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameBridgeViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameBridgeViewModel.class)
    @HiltViewModelMap.KeySet
    @Generated("androidx.hilt.gradle.AndroidXHiltProcessor")
    public static boolean provide() {
      return true;
    }
  }
}
