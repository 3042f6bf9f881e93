/*
 * Declares the single method that injects dependencies into a given BuddyFragment.
 */
package com.tallatra.skycastle.ui.chat.buddy;

public interface BuddyFragment_GeneratedInjector {
  void injectBuddyFragment(BuddyFragment buddyFragment);
}
