/*
 * Single entry point through which the graph fills an existing LoginFragment's injected members.
 */
package com.tallatra.skycastle.ui.user;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
