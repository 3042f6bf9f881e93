/*
 * Base for dialog fragments that applies the app dialog theme. setStyle runs before
 * super.onCreateDialog, so the Dialog built there already uses that theme.
 */
package com.tallatra.skycastle.ui.user

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.tallatra.skycastle.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置 DialogFragment 的样式
        setStyle(STYLE_NORMAL, R.style.Theme_SkyCastle_Dialog)
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }
}
