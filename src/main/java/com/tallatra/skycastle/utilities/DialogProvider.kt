/*
 * Extension functions on Activity that build Material alert dialogs on top of one shared builder,
 * normalDialogBuilder, which sets the popup background and an optional theme. The show* functions
 * display the dialog at once. The create* functions return an AlertDialog that is not yet shown,
 * so the caller decides when to call show(). Several dialogs are non-cancelable so that only their
 * buttons close them, and the ban and kick-out dialogs lead the user to the login route.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.route.Router
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

fun Activity.showNormalDialog(
    title: String = "",
    message: String,
    cancelCallback: DialogInterface.OnClickListener? = null,
    confirmCallback: DialogInterface.OnClickListener
) {
    // When cancelCallback is null, the negative button falls back to a listener that only
    // dismisses the dialog.
    normalDialogBuilder()
        .apply {
            // An empty title or message is skipped rather than set, so the dialog keeps no blank
            // title or body area.
            if (title.isNotEmpty()) setTitle(title)
            if (message.isNotEmpty()) setMessage(message)
        }
        .setPositiveButton(StringUtils.getString(R.string.ok_txt), confirmCallback)
        .setNegativeButton(StringUtils.getString(R.string.cancel_text), cancelCallback
            ?: DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() })
        .show()
}

/**
 * 账号被封弹框
 */
fun Activity.showBanDialog() {
    // The dialog is non-cancelable, so back presses and outside taps do nothing. The close button,
    // which dismisses and then routes to login, is the only way out.
    normalDialogBuilder(R.style.Theme_SkyCastle_Dialog_Alert_Vertical)
        .setMessage(StringUtils.getString(R.string.component_account_improper_operation))
        .setNegativeButton(StringUtils.getString(R.string.title_close)) { dialog, _ ->
            dialog.dismiss()
            // Here this is the Activity receiver of the extension, not the click listener, because
            // the lambda is a plain SAM conversion.
            Router.navigateWithAction(this, "/page/user/login")
        }
        .setCancelable(false)
        .show()
}

/**
 * 账号被踢下线弹框
 */
fun Activity.showKickOutDialog() {
    normalDialogBuilder()
        .setTitle("Account Logout Warning")
        .setMessage("Your account may be login on other devices, please login again")
        .setPositiveButton(StringUtils.getString(R.string.confirm_text)) { _, _ ->
            Router.navigateWithAction(this, "/page/user/login")
        }
        .show()
}

/**
 * 创建绑定提示弹框
 * @param callBack 监听回调
 * @return 绑定的提示框
 */
fun Activity.createBindDialog(callBack: DialogInterface.OnClickListener? = null): AlertDialog {
    // Both buttons share callBack, so a listener tells them apart by its which argument
    // (BUTTON_POSITIVE or BUTTON_NEGATIVE). With a null callBack, a tap just closes the dialog.
    return normalDialogBuilder(compatibleSpecialDeviceStyle())
        .setTitle(StringUtils.getString(R.string.bind_tips_title))
        .setMessage(StringUtils.getString(R.string.bind_nosafe_tips))
        .setPositiveButton(StringUtils.getString(R.string.bind_immidicate), callBack)
        .setNegativeButton(StringUtils.getString(R.string.bind_continue_game), callBack)
        .setCancelable(false)
        .create()
}

/**
 *  兼容一些特殊机型对dialog的样式
 */
private fun compatibleSpecialDeviceStyle(): Int {
    val compatibleSpecialDevice = arrayOf("meitu")
    // The brand is lowercased with Locale.ROOT so the match does not depend on the device
    // language. A brand reported in mixed case still matches after lowercasing.
    val lowercaseBrand = Build.BRAND.lowercase(Locale.ROOT)
    // Only exact brand names in the array get the alternate style; every other brand gets the
    // default vertical style.
    return if (lowercaseBrand in compatibleSpecialDevice) {
        R.style.Theme_SkyCastle_Dialog_Alert_Vertical_Meitu
    } else {
        R.style.Theme_SkyCastle_Dialog_Alert_Vertical
    }

}

/**
 * 极简提示功能弹窗
 * @param title 提示弹窗标题
 * @param tips 提示弹窗主要内容
 * @return  返回一个弹窗对象
 */
fun Activity.showTipsDialog(title: CharSequence, tips: CharSequence): AlertDialog {
    // Returns the dialog after it has been shown. Its confirm button only dismisses it.
    return normalDialogBuilder(R.style.Theme_SkyCastle_Dialog_Alert_Vertical)
        .setTitle(title)
        .setMessage(tips)
        .setPositiveButton(StringUtils.getString(R.string.confirm_text)) { dialog, _ ->
            dialog.dismiss()
        }.show()
}

/**
 * 创建购买刷新提示弹窗
 * @param callBack 监听回调
 * @return  返回一个弹窗对象
 */
fun Activity.createPurchaseRefreshDialog(callBack: DialogInterface.OnClickListener? = null): AlertDialog {
    // The dialog is non-cancelable and has a single button, so the positive button wired to
    // callBack is the only way to close it.
    return normalDialogBuilder(R.style.Theme_SkyCastle_Dialog_Alert_Vertical)
        .setTitle(StringUtils.getString(R.string.billing_refresh_dialog_title))
        .setMessage(StringUtils.getString(R.string.payment_order_incomplete))
        .setPositiveButton(
            StringUtils.getString(R.string.billing_refresh_dialog_positive),
            callBack
        )
        .setCancelable(false)
        .create()
}

/**
 * A theme of 0 sets no explicit theme, so the builder resolves one from the activity's theme.
 * Callers pass a style resource to override it.
 */
fun Activity.normalDialogBuilder(theme: Int = 0): MaterialAlertDialogBuilder {
    return MaterialAlertDialogBuilder(this, theme)
        .setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_pop))
}
