/*
 * Defines three severity levels whose declaration order lets ordinal comparison rank them.
 */
package com.tallatra.skycastle.ui.game

enum class LogLevel {
    Debug, Warning, Error
}
