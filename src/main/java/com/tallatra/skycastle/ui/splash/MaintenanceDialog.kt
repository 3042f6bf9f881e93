/*
 * A Dialog subclass that adds no content or behavior of its own; newInstance only wraps the
 * constructor and passes the Activity as the Context.
 */
package com.tallatra.skycastle.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle

class MaintenanceDialog(
    private val mContext: Context
) : Dialog(mContext) {
    companion object {
        fun newInstance(activity: Activity): MaintenanceDialog {
            return MaintenanceDialog(activity)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
