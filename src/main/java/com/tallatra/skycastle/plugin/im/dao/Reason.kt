/*
 * Pairs a time string with optional text, printed in a quoted JSON-like form.
 */
package com.tallatra.skycastle.plugin.im.dao

class Reason(
    var time: String, var text: String?
) {
    override fun toString(): String {
        return "{\"time\"='$time', \"text\"='$text'}"
    }
}
