/*
 * Shows a full-screen update prompt whose version text, tips and close button come from an
 * UpdateUiState, and forwards button presses to an UpdateClickListener. setUiState stores the
 * state and fills the views. If it runs before the dialog is created, the views are still null, so
 * onCreate replays the stored state after binding them. When isHideCancel is true, the close
 * button is hidden and the cancel callback fires from onStop instead of from a click. Clicks only
 * notify the listener; the dialog never dismisses itself.
 */
package com.tallatra.skycastle.plugin.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.tallatra.libcore.utilities.ScreenUtils
import com.tallatra.skycastle.R

/**
 * 更新版本对话框
 */
class UpdatePlayStoreDialog(mContext: Context) :
    Dialog(mContext), View.OnClickListener {

    private var mImgClose: ImageView? = null
    private var mTxtUpdateContent: TextView? = null
    private var mTxtUpdateVersion: TextView? = null
    /**
     * Holds the last state passed to setUiState, so that onCreate can apply it and onStop can
     * check isHideCancel.
     */
    private var _uiState: UpdateUiState? = null
    private var mBtnUpgradeNow: TextView? = null
    private var onUpdateDialogCallBack: UpdateClickListener? = null

    fun setOnUpdateDialogCallBack(onUpdateDialogCallBack: UpdateClickListener?) {
        this.onUpdateDialogCallBack = onUpdateDialogCallBack
    }

    companion object {
        fun newInstance(activity: Activity): UpdatePlayStoreDialog {
            return UpdatePlayStoreDialog(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar while the dialog is showing.
        window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.updata_dialog_new)
        // Touches outside the dialog don't close it; back presses are not blocked here.
        setCanceledOnTouchOutside(false)
        initSizeView()
        mBtnUpgradeNow = findViewById(R.id.btn_submit)
        mImgClose = findViewById(R.id.btn_cancel)
        mTxtUpdateContent = findViewById(R.id.tv_content)
        mTxtUpdateVersion = findViewById(R.id.tv_version)
        mBtnUpgradeNow?.setOnClickListener(this)
        // Applies a state that was set before these views existed.
        _uiState?.let { refreshUi(it) }
    }

    override fun onStop() {
        super.onStop()
        // For a forced update, stopping the dialog, for example on dismiss, reports cancel,
        // because there is no close button to click.
        if (_uiState != null && _uiState!!.isHideCancel) {
            onUpdateDialogCallBack?.onClickCancel()
        }
    }

    private fun initSizeView() {
        // Sizes the window to the full screen with a transparent background, so only the layout's
        // own drawing shows.
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = ScreenUtils.getScreenWidth()
        params.height = ScreenUtils.getScreenHeight()
        window.attributes = params
    }

    /**
     * Can be called before or after show: views not yet bound are skipped by the null-safe calls
     * and filled later in onCreate.
     */
    fun setUiState(uiState: UpdateUiState) {
        _uiState = uiState
        refreshUi(uiState)
    }

    private fun refreshUi(uiState: UpdateUiState) {
        setVersionInfo(uiState.version)
        setForceUpdate(uiState.isHideCancel)
        setContentInfo(uiState.tips)
    }

    private fun setVersionInfo(versionInfoStr: String?) {
        mTxtUpdateVersion?.text = versionInfoStr
    }

    /**
     * The click listener is attached only when the close button is shown, so a forced update never
     * yields onClickCancel from a click.
     */
    private fun setForceUpdate(forceUpdate: Boolean) {
        if (forceUpdate) {
            mImgClose?.visibility = View.GONE
        } else {
            mImgClose?.visibility = View.VISIBLE
            mImgClose?.setOnClickListener(this)
        }
    }

    private fun setContentInfo(contentInfoStr: String?) {
        mTxtUpdateContent?.text = contentInfoStr
    }

    /**
     * Routes by view id. Only btn_submit and, when visible, btn_cancel carry this listener, so
     * other ids do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                onUpdateDialogCallBack?.onClickCancel()
            }
            R.id.btn_submit -> {
                onUpdateDialogCallBack?.onClickUpdate()
            }
            else -> {
            }
        }
    }
}
