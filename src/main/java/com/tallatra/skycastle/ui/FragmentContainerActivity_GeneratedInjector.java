/*
 * Declares the single method that injects dependencies into a given FragmentContainerActivity.
 */
package com.tallatra.skycastle.ui;

public interface FragmentContainerActivity_GeneratedInjector {
  void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity);
}
