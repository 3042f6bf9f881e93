/*
 * Sealed root type for the app's protocol singleton objects.
 */
package com.tallatra.skycastle.utilities.protocol

sealed class AppProtocol {

}
