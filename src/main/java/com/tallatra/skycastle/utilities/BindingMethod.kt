/*
 * Binding methods, each carrying an integer code in value; the codes are 0 and 2, not ordinal
 * positions.
 */
package com.tallatra.skycastle.utilities

enum class BindingMethod(val value: Int) {
    GOOGLE_BIND(0),
    ACCOUNT_BIND(2)
}
