/*
 * Builds BuddyViewModule instances for Dagger from an ImUserRepository provider and a
 * ChatMessageRepository provider. get() pulls one instance from each provider on every call and
 * hands them to newInstance, so each call yields a new view model. create only stores the
 * providers, while newInstance builds directly from repositories already in hand.
 */
package com.tallatra.skycastle.ui.chat.buddy;

import com.tallatra.skycastle.data.im.ChatMessageRepository;
import com.tallatra.skycastle.data.im.ImUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuddyViewModule_Factory implements Factory<BuddyViewModule> {
  private final Provider<ImUserRepository> userRepositoryProvider;

  private final Provider<ChatMessageRepository> chatMessageRepositoryProvider;

  public BuddyViewModule_Factory(Provider<ImUserRepository> userRepositoryProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatMessageRepositoryProvider = chatMessageRepositoryProvider;
  }

  @Override
  public BuddyViewModule get() {
    // Arguments go in constructor order, user repository first, then chat message repository.
    return newInstance(userRepositoryProvider.get(), chatMessageRepositoryProvider.get());
  }

  public static BuddyViewModule_Factory create(
      Provider<ImUserRepository> userRepositoryProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider) {
    return new BuddyViewModule_Factory(userRepositoryProvider, chatMessageRepositoryProvider);
  }

  public static BuddyViewModule newInstance(ImUserRepository userRepository,
      ChatMessageRepository chatMessageRepository) {
    return new BuddyViewModule(userRepository, chatMessageRepository);
  }
}
