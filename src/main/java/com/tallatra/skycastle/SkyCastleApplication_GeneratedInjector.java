/*
 * Declares one method that injects dependencies into a SkyCastleApplication.
 */
package com.tallatra.skycastle;

public interface SkyCastleApplication_GeneratedInjector {
  void injectSkyCastleApplication(SkyCastleApplication skyCastleApplication);
}
