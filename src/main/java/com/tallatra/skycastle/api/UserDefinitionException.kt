/*
 * Unchecked exception pairing a message with an optional code, default -1.
 */
package com.tallatra.skycastle.api

class UserDefinitionException(val code: Int? = -1, msg: String? = "") : RuntimeException(msg)
