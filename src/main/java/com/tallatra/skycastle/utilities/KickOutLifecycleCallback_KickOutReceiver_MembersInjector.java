/*
 * Fills the userRepository field of a KickOutLifecycleCallback.KickOutReceiver whose construction
 * is not done by Dagger. Each injectMembers call pulls a repository from the provider and assigns
 * it through the static injectUserRepository. That method writes the field directly, so the field
 * must stay non-private and visible from this package.
 */
package com.tallatra.skycastle.utilities;

import com.tallatra.skycastle.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KickOutLifecycleCallback_KickOutReceiver_MembersInjector implements MembersInjector<KickOutLifecycleCallback.KickOutReceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public KickOutLifecycleCallback_KickOutReceiver_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<KickOutLifecycleCallback.KickOutReceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new KickOutLifecycleCallback_KickOutReceiver_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(KickOutLifecycleCallback.KickOutReceiver instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(KickOutLifecycleCallback.KickOutReceiver instance,
      UserRepository userRepository) {
    // Overwrites any earlier value, so injecting the same receiver again replaces its repository.
    instance.userRepository = userRepository;
  }
}
