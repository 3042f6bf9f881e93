/*
 * Single entry point through which the graph fills an existing ForgetPasswordFragment's injected
 * members.
 */
package com.tallatra.skycastle.ui.user;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
