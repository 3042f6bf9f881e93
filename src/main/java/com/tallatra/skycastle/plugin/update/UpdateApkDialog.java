/*
 * Shows a full-screen update prompt with version text, content, a download button and a close
 * button whose behavior depends on force-update mode. Views are looked up in onCreate, so
 * setVersionInfo, setForceUpdate and the button setters work only after the dialog has been
 * created, for example after show(). In force mode the close button is hidden, Back is swallowed
 * and stopping the dialog exits the app. Otherwise closing logs a tracking event, calls
 * onClickCancel and dismisses. The download button calls onClickUpdate and then disables itself
 * until setBtnDownStr or setBtnDownClicked turns it back on.
 */
package com.tallatra.skycastle.plugin.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallatra.libcore.utilities.AppUtils;
import com.tallatra.libcore.utilities.ScreenUtils;
import com.tallatra.skycastle.R;
import com.tallatra.skycastle.data.AppUpdateInfo;
import com.tallatra.skycastle.plugin.track.Track;
import com.tallatra.skycastle.utilities.Logger;

import java.util.HashMap;
import java.util.Map;

public class UpdateApkDialog extends Dialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Stays false until setVersionInfo or setForceUpdate sets it; onStop, onClick and onKey all
     * read it.
     */
    private boolean isForceUpdate = false;
    private final Context mContext;
    private TextView mTxtUpdateContent;
    private TextView mTxtUpdateVersion;
    private TextView mBtnUpgradeNow;
    private ImageView mImgClose;

    private UpdateClickListener onUpdateDialogCallBack;


    public UpdateApkDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * mImgClose is null before onCreate runs, so calling this earlier throws NullPointerException.
     * The click listener is attached only in the non-force branch.
     */
    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
        if (isForceUpdate) {
            mImgClose.setVisibility(View.INVISIBLE);
        } else {
            mImgClose.setVisibility(View.VISIBLE);
            mImgClose.setOnClickListener(this);
        }
    }

    public void setOnUpdateDialogCallBack(UpdateClickListener onUpdateDialogCallBack) {
        this.onUpdateDialogCallBack = onUpdateDialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_dialog_new);
        // Touches outside the dialog cannot cancel it. Together with onKey, this leaves the
        // buttons as the only way out in force mode.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        initSizeView();

        mBtnUpgradeNow  = findViewById(R.id.btn_submit);
        mImgClose  = findViewById(R.id.btn_cancel);
        mTxtUpdateContent  = findViewById(R.id.tv_content);
        mTxtUpdateVersion  = findViewById(R.id.tv_version);
        // Only the upgrade button gets a listener here; the close button gets its listener from
        // setForceUpdate(false).
        mBtnUpgradeNow.setOnClickListener(this);
    }

    //对话框停止时：强制更新则退出应用，否则关闭对话框
    @Override
    protected void onStop() {
        // In force mode, the dialog stopping for any reason ends the whole app rather than just
        // closing the prompt.
        super.onStop();
        if (isForceUpdate) {
            AppUtils.exitApp();
        } else {
            dismiss();
        }
    }

    private void initSizeView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Sizes the window to the full screen as reported by ScreenUtils; with the transparent
        // background, the layout decides what is visible.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        dialogWindow.setAttributes(params);
    }

    public void setVersionInfo(AppUpdateInfo config, boolean forceUpdate) {
        if(config != null){
            // A null config leaves both texts as inflated but still applies the force flag.
            mTxtUpdateVersion.setText(config.currentVersion);
            mTxtUpdateContent.setText(config.content);
        }
        setForceUpdate(forceUpdate);
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();// 注意：各个模块中，R的包名不同，其值是不同的。

        if (i == R.id.btn_submit) {
            if (onUpdateDialogCallBack != null) {
                onUpdateDialogCallBack.onClickUpdate();
            }
            // Disabled after the callback so that repeated taps do not trigger another download;
            // setBtnDownStr or setBtnDownClicked(true) turns it back on.
            mBtnUpgradeNow.setClickable(false);

        } else if (i == R.id.btn_cancel) {
            if (isForceUpdate) {
                Map<String, String> map = new HashMap<>();
                // Both branches log event ea_092, with ext01 set to "2" in force mode and "1"
                // otherwise, before exiting or dismissing.
                map.put("ext01", "2");//关闭
                Track.reportLog("ea_092", map);
                AppUtils.exitApp();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("ext01", "1");//关闭
                Track.reportLog("ea_092", map);
                if (onUpdateDialogCallBack != null) {
                    onUpdateDialogCallBack.onClickCancel();
                }
                dismiss();
            }
        }
    }

    /**
     * Turns the button back on and sets its label; returns this for chaining.
     */
    public UpdateApkDialog setBtnDownStr(String str) {
        this.mBtnUpgradeNow.setClickable(true);
        this.mBtnUpgradeNow.setText(str);
        return this;
    }

    /**
     * Changes only the label, leaving clickability as it is, and logs the text.
     */
    public UpdateApkDialog setBtnDownTextValue(String str) {
        this.mBtnUpgradeNow.setText(str);
        Logger.d("当前进度 =" + str);
        return this;
    }

    /**
     * Replaces the dialog's own listener, so after this call onClickUpdate and the disable-on-tap
     * step no longer run for this button.
     */
    public void setBtnInstallClicked(View.OnClickListener onClickListener) {
        mBtnUpgradeNow.setOnClickListener(onClickListener);
    }

    /**
     * Sets clickability only when it differs from the current state.
     */
    public void setBtnDownClicked(boolean clicked) {
        if (this.mBtnUpgradeNow.isClickable() != clicked){
            this.mBtnUpgradeNow.setClickable(clicked);
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes Back in force mode. Otherwise false lets the dialog handle Back
        // as usual, which cancels and then dismisses it.
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isForceUpdate) {
                consume = true;
            }
        }
        return consume;
    }

}
