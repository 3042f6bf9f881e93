/*
 * Receives the update dialog's two button presses: update or cancel.
 */
package com.tallatra.skycastle.plugin.update

interface UpdateClickListener {
    fun onClickUpdate()
    fun onClickCancel()
}
