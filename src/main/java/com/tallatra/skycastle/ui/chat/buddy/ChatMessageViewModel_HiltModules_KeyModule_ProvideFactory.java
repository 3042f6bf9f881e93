/*
 * Supplies the KeyModule value as a Dagger factory. create() returns a single shared instance,
 * built lazily on first access through the holder class, and get() boxes the true from
 * KeyModule.provide().
 */
package com.tallatra.skycastle.ui.chat.buddy;

import dagger.internal.Factory;

public final class ChatMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChatMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
