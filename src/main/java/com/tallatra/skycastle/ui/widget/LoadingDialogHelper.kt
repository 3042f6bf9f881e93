/*
 * Keeps at most one loading dialog for the whole app in a singleton. showLoadingDialog drops a
 * dialog owned by another activity, builds one on demand and shows it; hideLoadingDialog dismisses
 * it when possible and clears the reference, so the next show builds a fresh one. The owner
 * activity recorded on the dialog is what both methods compare.
 */
package com.tallatra.skycastle.ui.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.tallatra.skycastle.R

/**
 * 全局控制的Loading dialog
 * 单例 调用只会同时显示一个
 */
object LoadingDialogHelper {

    private var mLoadingDialog: Dialog? = null

    /**
     * 创建loading 外部对话框
     */
    private fun createLoadingDialog(activity: Activity, contentView: View = AppLoadingView(activity)): Dialog {
        // 创建初始化对话框
        val dialog = Dialog(activity, R.style.dialog)
        dialog.setContentView(contentView)

        val window = dialog.window
        // 设置窗口的layoutParams属性
        window?.let {
            // No dim behind the dialog, a transparent window background, and a fixed size taken
            // from dimension resources.
            it.setDimAmount(0f)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = it.attributes.apply {
                val context = it.context
                width = context.resources.getDimension(R.dimen.dlg_loading_width).toInt()
                height = context.resources.getDimension(R.dimen.dlg_loading_height).toInt()
            }
        }

        // 设置loading框所属的Activity
        dialog.ownerActivity = activity

        return dialog
    }

    /**
     * 显示loading对话框
     * @param cancelable 返回键是否可以取消
     * @param canceledOnTouchOutside 框以外的区域是否可以点击，点击后取消loading
     */
    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(activity: Activity, cancelable: Boolean = true, canceledOnTouchOutside: Boolean = false) {
        // An existing dialog is reused only for the same activity. For a different activity the
        // old one is hidden and a new one is created.
        if (mLoadingDialog?.ownerActivity != activity) {
            // With no dialog yet, null differs from any activity, so this call does nothing before
            // the first creation.
            hideLoadingDialog()
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = createLoadingDialog(activity)
        }
        showDialog(activity, cancelable, canceledOnTouchOutside)
    }

    /**
     * 显示对话框
     * @param cancelable 返回键是否可以取消
     * @param canceledOnTouchOutside 框以外的区域是否可以点击，点击后取消loading
     */
    private fun showDialog(activity: Activity, cancelable: Boolean = true, canceledOnTouchOutside: Boolean = false) {
        mLoadingDialog?.let {
            // Skips a dialog that is already showing or an activity that is finishing; any
            // exception from show is caught and printed instead of thrown.
            if (!it.isShowing && !activity.isFinishing) {
                it.setCancelable(cancelable)
                it.setCanceledOnTouchOutside(canceledOnTouchOutside)
                try {
                    it.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 隐藏 loading对话框
     */
    @JvmStatic
    fun hideLoadingDialog() {
        mLoadingDialog?.let {
            if (it.ownerActivity != null) {
                val isShowing = it.isShowing
                val activityDestroyed = it.ownerActivity?.isDestroyed
                // Dismisses only a showing dialog whose owner is not destroyed; the reference is
                // cleared in every case, even when the owner is null.
                if (isShowing && activityDestroyed == false) {
                    it.dismiss()
                }
            }
            mLoadingDialog = null
        }
    }
}
