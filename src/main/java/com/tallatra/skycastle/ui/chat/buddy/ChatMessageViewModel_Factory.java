/*
 * Creates ChatMessageViewModel instances for Dagger from a MessageSessionUserCase provider. get()
 * asks the provider for a use case on every call and builds a fresh view model from it. create
 * only wraps the provider, and newInstance constructs a view model from a use case the caller
 * already holds.
 */
package com.tallatra.skycastle.ui.chat.buddy;

import com.tallatra.skycastle.domain.MessageSessionUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageViewModel_Factory implements Factory<ChatMessageViewModel> {
  private final Provider<MessageSessionUserCase> messageSessionUserCaseProvider;

  public ChatMessageViewModel_Factory(
      Provider<MessageSessionUserCase> messageSessionUserCaseProvider) {
    this.messageSessionUserCaseProvider = messageSessionUserCaseProvider;
  }

  @Override
  public ChatMessageViewModel get() {
    return newInstance(messageSessionUserCaseProvider.get());
  }

  public static ChatMessageViewModel_Factory create(
      Provider<MessageSessionUserCase> messageSessionUserCaseProvider) {
    return new ChatMessageViewModel_Factory(messageSessionUserCaseProvider);
  }

  public static ChatMessageViewModel newInstance(MessageSessionUserCase messageSessionUserCase) {
    return new ChatMessageViewModel(messageSessionUserCase);
  }
}
