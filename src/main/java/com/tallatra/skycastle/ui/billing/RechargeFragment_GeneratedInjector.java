/*
 * Declares the single method that injects dependencies into a given RechargeFragment.
 */
package com.tallatra.skycastle.ui.billing;

public interface RechargeFragment_GeneratedInjector {
  void injectRechargeFragment(RechargeFragment rechargeFragment);
}
