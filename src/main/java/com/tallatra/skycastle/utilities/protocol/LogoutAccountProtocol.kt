/*
 * Singleton standing for the logout-account case of the AppProtocol hierarchy.
 */
package com.tallatra.skycastle.utilities.protocol

object LogoutAccountProtocol : AppProtocol()
