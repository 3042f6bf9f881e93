package com.tallatra.skycastle.ui.chat.message;

import com.tallatra.skycastle.data.im.PolymericRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatMessageModule_Factory implements Factory<ChatMessageModule> {
  private final Provider<PolymericRepository> repositoriesProvider;

  public ChatMessageModule_Factory(Provider<PolymericRepository> repositoriesProvider) {
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public ChatMessageModule get() {
    return newInstance(repositoriesProvider.get());
  }

  public static ChatMessageModule_Factory create(
      Provider<PolymericRepository> repositoriesProvider) {
    return new ChatMessageModule_Factory(repositoriesProvider);
  }

  public static ChatMessageModule newInstance(PolymericRepository repositories) {
    return new ChatMessageModule(repositories);
  }
}
