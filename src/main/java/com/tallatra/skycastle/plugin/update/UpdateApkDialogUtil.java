/*
 * Shows an app-update dialog and runs the APK download and install that its update button starts.
 * showVersionUpdateNew builds a DownloadInstaller and a click listener, stores the new dialog in
 * static state and shows it. Pressing update starts DownloadUtil with a listener whose callbacks
 * post their work to the UI thread. A forced update keeps the dialog open and writes progress onto
 * its button, while any other type dismisses it and shows progress in a notification. The
 * upgrading flag, dialog reference and start time are static and shared across calls, and tracking
 * events read the start time to report elapsed seconds.
 */
package com.tallatra.skycastle.plugin.update;

import android.app.Activity;
import android.content.DialogInterface;

import com.tallatra.libcore.utilities.ToastUtils;
import com.tallatra.skycastle.R;
import com.tallatra.skycastle.data.AppUpdateInfo;
import com.tallatra.skycastle.data.UpdateType;
import com.tallatra.skycastle.plugin.track.Track;
import com.tallatra.skycastle.utilities.Logger;

import java.io.File;

/**
 * Update dialog popup
 */
public class UpdateApkDialogUtil {
    private static final String PKG_NAME = "com.tallatra.miniparty"; // Package name passed to the installer
    /**
     * Set true by the first progress callback that passes the throttle, and cleared on success, on
     * failure or when starting the download throws.
     */
    private static boolean mAppIsUpgrading; // Does the app version upgrade in progress
    /**
     * Dialog currently held, or null; the dismiss listener set in showVersionUpdateNew clears it
     * only while it still points at that same dialog.
     */
    private static UpdateApkDialog updateDialog;
    /**
     * Minimum gap in milliseconds between progress refreshes; callbacks that arrive sooner are
     * dropped.
     */
    private static final int BUTTON_UPDATE_DURATION = 500;
    /**
     * Set when update is pressed; reportUpdateEvent subtracts it from the current time to get the
     * duration it reports.
     */
    private static Long updateStartTime = 0L;
    /**
     * Returns at once if a download is under way or a dialog is already showing, so repeated calls
     * don't stack dialogs. onDismissListener may be null; it is called on cancel and, for
     * non-forced updates, when the dialog closes to download in the background.
     */
    public static void showVersionUpdateNew(final Activity context, final AppUpdateInfo config, DialogInterface.OnDismissListener onDismissListener){
        if(mAppIsUpgrading) { return; } //  Downloads in progress, no new versions will pop up
        if (updateDialog!=null&&updateDialog.isShowing()) return;
        DownloadInstaller installer = new DownloadInstaller(context);
        // Force is the only type that keeps the dialog open during download; any other type, Weak
        // included, shows progress in a notification.
        boolean isForceUpdate = config.getUpdateType() == UpdateType.Force;
        UpdateType updateType = config.getUpdateType();
        UpdateClickListener clickListener = new UpdateClickListener() {
            // Time of the last progress refresh; reset to 0 on each update press so the first
            // progress callback of a new download always passes the throttle.
            private long lastUpdateButtonTime = 0;

            @Override
            public void onClickCancel() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(updateDialog);
                }
            }

            @Override
            public void onClickUpdate() {
                installer.checkNotificationEnable(isForceUpdate);
                if (isForceUpdate) {
                    if (updateDialog != null && updateDialog.isShowing()) {
                        // Forced path keeps the dialog up, resets the button label and passes
                        // false to setBtnDownClicked while the download runs.
                        updateDialog.setBtnDownStr(context.getString(R.string.app_download)).setBtnDownClicked(false);
                    }
                } else {
                    // Non-forced update: close the dialog and download in the background
                    updateDialog.dismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(updateDialog);
                    }
                }

                // Read once here so each progress refresh can prefix the size pair without
                // fetching the string again.
                final String mProgressText = context.getString(R.string.app_current_progress);
                // Start time for the durations reported later; ea_088 itself carries only the type
                // code because addTime is false.
                updateStartTime = System.currentTimeMillis();
                reportUpdateEvent(updateType, "ea_088", false);
                lastUpdateButtonTime = 0;
                try {
                    // The file is saved as reworld_<currentVersion>.apk in the installer's APK
                    // directory, e.g. version 3.2.0 gives reworld_3.2.0.apk. If starting the
                    // download throws, the catch below clears the upgrading flag and logs the
                    // message.
                    DownloadUtil.get().download(config.url, DownloadInstaller.APK_DIR_PATH,"reworld"+"_"+ config.currentVersion+".apk",
                            new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(final File file) {
                                    // Dialog, notification and flag updates are all posted to the
                                    // UI thread through runOnUiThread.
                                    context.runOnUiThread(() -> {
                                        mAppIsUpgrading = false;
                                        if (!mAppIsUpgrading) {
                                            // Reports ea_090 with the whole seconds elapsed since
                                            // the update press.
                                            reportUpdateEvent(updateType, "ea_090", true);
                                        }
                                        // Non-forced path clears the progress notification and
                                        // launches the installer at once.
                                        if (!isForceUpdate) {
                                            installer.cancelNotification();
                                            ApkUtils.install(context, file, PKG_NAME);
                                        } else {
                                            if (updateDialog != null) {
                                                // If the forced dialog is still showing, install
                                                // starts right away and the button is relabelled so
                                                // a later tap installs the same file again.
                                                if (updateDialog.isShowing()) {
                                                    ApkUtils.install(context, file,PKG_NAME);
                                                    updateDialog.setBtnDownStr(context.getString(R.string.app_download_toinstall)).setBtnInstallClicked(v -> ApkUtils.install(context, file, PKG_NAME));
                                                } else {
                                                    // If the dialog is held but no longer showing, the
                                                    // button is relabelled for redownload and a short
                                                    // toast appears instead of an install.
                                                    updateDialog.setBtnDownStr(context.getString(R.string.app_redownload));
                                                    ToastUtils.showShort(R.string.app_parse_error_try);
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(final long current, final long total) {
                                    long currTime = System.currentTimeMillis();
                                    // With the last refresh at 10,000 ms, a callback at 10,300 ms
                                    // is dropped and one at 10,500 ms passes, since 500 is not
                                    // less than 500.
                                    if ((currTime - lastUpdateButtonTime) < BUTTON_UPDATE_DURATION) {
                                        return;
                                    }
                                    lastUpdateButtonTime = currTime;
                                    context.runOnUiThread(() -> {
                                        // ea_089 fires only while the flag is still false, that is
                                        // on the first refresh of a download, before the flag
                                        // turns true.
                                        if (!mAppIsUpgrading) {
                                            reportUpdateEvent(updateType, "ea_089", false);
                                        }
                                        mAppIsUpgrading = true;
                                        // Normal update: progress in the notification
                                        if (!isForceUpdate) {
                                            // Byte counts are narrowed to int for the notification
                                            // call.
                                            installer.outUpdateNotification((int) current, (int) total, config.currentVersion);
                                        } else {
                                            // Force upgrades
                                            if (updateDialog != null && updateDialog.isShowing()) {
                                                // Label plus formatted sizes, e.g. 5,242,880 of
                                                // 20,971,520 bytes reads as the progress text
                                                // followed by 5MB / 20MB.
                                                updateDialog.setBtnDownTextValue(String.format("%s%s / %s ", mProgressText, formatNetCell(current), formatNetCell(total)));
                                                updateDialog.setBtnDownClicked(false);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    context.runOnUiThread(() -> {
                                        // Clearing the flag lets a new dialog appear; a forced
                                        // dialog still on screen offers redownload, otherwise the
                                        // error goes to the notification.
                                        mAppIsUpgrading = false;
                                        if (isForceUpdate && updateDialog != null && updateDialog.isShowing()) {
                                            updateDialog.setBtnDownStr(context.getString(R.string.app_redownload));
                                        } else {
                                            installer.outNotifyError(context.getResources().getString(R.string.apk_update_download_failed));
                                        }
                                        // ea_091 carries elapsed seconds, as on success.
                                        reportUpdateEvent(updateType, "ea_091", true);
                                    });
                                }

                                // Percent progress is ignored; only the byte-count overload drives
                                // the UI.
                                @Override
                                public void onDownloading(int progress) {
                                }
                            });

                } catch (Exception e) {
                    mAppIsUpgrading = false;
                    Logger.e(e.getMessage()+"");
                }
            }
        };
        final UpdateApkDialog dialog = new UpdateApkDialog(context);
        // Stored before show() so the click listener and download callbacks, which read the static
        // field, see this dialog.
        UpdateApkDialogUtil.updateDialog = dialog;
        dialog.setOnDismissListener(d -> {
            // Compares with this exact dialog so that dismissing an older one cannot clear a newer
            // reference.
            if (updateDialog == dialog) {
                updateDialog = null;
            }
        });
        updateDialog.show();
        updateDialog.setOnUpdateDialogCallBack(clickListener);
        updateDialog.setVersionInfo(config, isForceUpdate);
        // Reports ea_087 with the type code once the dialog is shown.
        Track.reportLogExt("ea_087", getTrackUpdateType(updateType));
    }

    /**
     * With addTime true it appends the whole seconds since updateStartTime, e.g. 12,345 ms gives
     * "12"; with false it sends only the type code.
     */
    private static void reportUpdateEvent(UpdateType updateTyp, String id, boolean addTime) {
        if (addTime) {
            long timeDiff = System.currentTimeMillis() - updateStartTime;
            // Report value Upgraded duration
            Track.reportLogExt(id, getTrackUpdateType(updateTyp), String.valueOf(timeDiff / 1000));
        } else {
            // Report value upgrade type
            Track.reportLogExt(id, getTrackUpdateType(updateTyp));
        }
    }

    /**
     * Maps Force to "2", Weak to "1" and any other value to "0"; a null type throws
     * NullPointerException from the switch.
     */
    private static String getTrackUpdateType(UpdateType type) {
        String mt = "0";
        switch (type) {
            case Force:
                mt = "2";
                break;
            case Weak:
                mt = "1";
                break;
            default:
                mt = "0";
        }
        return mt;
    }

    /**
     * Picks the largest unit the value reaches and divides with integer truncation, using
     * 1,048,576 and 1,024: 3,500,000 gives 3MB, 2,048 gives 2kB and 500 gives 500B.
     */
    private static String formatNetCell(long value) {
        String str;
        if (value >= 0x100000) {
            str = String.format("%dMB", value/0x100000);
        } else if (value >= 0x400) {
            str = String.format("%dkB", value/0x400);
        } else if (value < 0x400) {
            str = String.format("%dB", value);
        } else {
            str = String.format("%dB", value);
        }
        return str;
    }
}
