/*
 * A single callback a page can implement to handle going back.
 */
package com.tallatra.skycastle.ui.user

interface IPageBack {
    fun back()
}
