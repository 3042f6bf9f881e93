/*
 * Empty final class in the application package, with no members.
 */
package com.tallatra.skycastle;

public final class SkyCastleApplication_ComponentTreeDeps {
}
