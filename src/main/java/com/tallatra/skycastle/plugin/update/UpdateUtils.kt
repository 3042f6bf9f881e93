/*
 * Declares an empty singleton object with no members.
 */
package com.tallatra.skycastle.plugin.update

object UpdateUtils
