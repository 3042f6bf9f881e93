/*
 * Shows one system notification for an APK download, updates it with progress and turns it into an
 * install prompt when the download finishes. The constructor builds a shared
 * NotificationCompat.Builder on the "update" channel. outUpdateNotification limits progress
 * redraws to about one per second and passes them to updateNotify, which rewrites that builder and
 * reposts under one fixed id. When the received bytes equal the total, updateNotify attaches a
 * PendingIntent that opens the cached APK for install. notifyError swaps in an error text and
 * cancelNotification removes the entry. The builder is reused across calls, so each update starts
 * from the state the previous call left.
 */
package com.tallatra.skycastle.plugin.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.tallatra.libcore.utilities.Utils;
import com.tallatra.skycastle.R;

import java.io.File;
import java.util.Random;

/**
 * <p>描述：下载安装应用类</p>
 *
 */
public class DownloadInstaller {

    private final Context mContext;
    private final String authority;
    private NotificationManager notificationManager;
    private Notification notification;
    private String storageApkPath;
    /**
     * User-visible name of the "update" channel, which is registered only on Android O and later.
     */
    private final String channelName = "应用更新";
    //安装文件路径
    public static final String APK_DIR_PATH = new File(Utils.getApp().getCacheDir(), "Apk").getPath();

    /**
     * One fixed id means every progress, error and completion post replaces the same entry, and
     * cancel removes that entry.
     */
    private final int downloadApkNotifyId = 19900130;//下载apk时用到的通知id
    //最后刷新通知栏时间
    long lastUpdateTime = 0L;
    /**
     * MIME type that makes ACTION_VIEW open the package installer for the file.
     */
    private static final String intentType = "application/vnd.android.package-archive";
    /**
     * Shared across every update, error and completion call, so any setting made by one call stays
     * in place until a later call changes it.
     */
    private NotificationCompat.Builder builder;

    /**
     * authority must match a FileProvider declared for this app, or getUriForFile throws once a
     * download completes on Android N and later.
     */
    public DownloadInstaller(Context mContext) {
        this.mContext = mContext;
        initNotification();//初始化通知栏
        authority = mContext.getPackageName() + ".fileProvider";
    }

    //初始化通知栏
    private void initNotification() {
        // The guard lets the method run more than once: a second call keeps the existing manager,
        // builder and notification.
        if (notificationManager != null) {
            return;
        }

        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; IMPORTANCE_MIN keeps the entry quiet. On older
        // versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("update", channelName, NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        builder = new NotificationCompat.Builder(mContext, "update");
        // setProgress(100, 0, false) shows an empty determinate bar until the first updateNotify
        // replaces the maximum with the byte total.
        builder.setContentTitle(mContext.getResources().getString(R.string.apk_update_tips_title))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText(mContext.getResources().getString(R.string.apk_update_downloading_progress))
                .setProgress(100, 0, false);

        // This must run before build() so that the silencing is part of the built notification.
        disablePhoneRingtone(builder);

        notification = builder.build();
    }

    private void disablePhoneRingtone(NotificationCompat.Builder builder) {

        // Below O, sound, vibration and lights are cleared one by one; from O the code only lowers
        // the priority and otherwise relies on the IMPORTANCE_MIN channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            builder.setVibrate(null);
            builder.setSound(null);
            builder.setLights(0, 0, 0);

        } else {
            builder.setPriority(Notification.PRIORITY_MIN);
        }
    }

    /**
     * Opens the settings page only when configType is false and notifications are off for this
     * app; with configType true it does nothing.
     */
    public void checkNotificationEnable(boolean configType) {
        if (!configType && !isNotificationEnabled(mContext)) {
            goSystemSettingPage(mContext);
        }
    }

    /**
     * Any exception from the compat check is printed and counted as disabled, so
     * checkNotificationEnable then opens the settings page.
     */
    private boolean isNotificationEnabled(Context mContext) {
        boolean isOpened = false;

        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(mContext);
            isOpened = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isOpened;
    }

    private void goSystemSettingPage(Context mContext) {
        Intent intent = new Intent();

        // There are three routes by API level. O and later use the public notification-settings
        // action with EXTRA_APP_PACKAGE. Lollipop up to N use the same action string with
        // app_package and app_uid extras. Older versions fall back to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);

        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }

        // NEW_TASK lets the settings screen start even when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    //弹出错误提示
    private void notifyError(String err) {
        //先取消
        notificationManager.cancel(downloadApkNotifyId);

        // Removes any actions left on the shared builder, so the error entry shows none. Turning
        // off ongoing lets the user swipe the error away.
        builder.mActions.clear();
        builder.setContentTitle(mContext.getResources().getString(R.string.apk_update_tips_error_title));
        builder.setContentText(err);
        builder.setOngoing(false);
        notification = builder.build();
        //再显示
        notificationManager.notify(downloadApkNotifyId, notification);
    }

    //更新下载错误提示
    public void outNotifyError(String err) {
        // Public entry for download code to report a failure; the error replaces the progress
        // entry under the same id.
        notifyError(err);
    }

    //刷新通知栏
    public void outUpdateNotification(int progress, int mProgress, String configVersion) {
        // 节流处理：下载完成时或距上次刷新超过一秒才刷新
        if (progress == mProgress || (System.currentTimeMillis() - lastUpdateTime) > 1000) {
            // Example: if lastUpdateTime is 5000 and a call comes at 5800 with progress below the
            // total, nothing is redrawn. A call at 6100 redraws and sets lastUpdateTime to 6100.
            // The final call, where progress equals mProgress, always redraws, so the completion
            // state is never skipped.
            updateNotify(progress, mProgress, configVersion);
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * 删除通知栏
     */
    public void cancelNotification() {
        if (null != notificationManager) {
            notificationManager.cancel(downloadApkNotifyId);
        }
    }

    /**
     * progress and mProgress are byte counts. They set the bar's current and maximum values and
     * are shown as sizes. For example, 1048576 of 5242880 fills a fifth of the bar.
     */
    private void updateNotify(int progress, int mProgress, String configVersion) {
        builder.setProgress(mProgress, progress, false);
        builder.setContentTitle(mContext.getResources().getString(R.string.apk_update_tips_title));
        builder.setContentText(mContext.getResources().getString(R.string.apk_update_downloading_progress) + " 「" + Formatter.formatFileSize(mContext, progress) + " / " + Formatter.formatFileSize(mContext, mProgress) +  "」");
        if (builder.mActions.size() > 0) {
            builder.mActions.clear();
        }
        // Built before the completion check, so an in-progress update posts this version. On
        // completion the notification is rebuilt below with the install intent.
        notification = builder.build();

        if (progress == mProgress) {
            builder.setOngoing(false);//设置该通知不是一个正在进行的通知
            builder.setAutoCancel(true);//当用户点击这个notification后自动删除，当调用cancel() 方法时也会删除。
            // The path is built from configVersion, not taken from the download. For "1.2.0" it is
            // APK_DIR_PATH + "/reworld_1.2.0.apk", so the file must have been saved under exactly
            // that name.
            storageApkPath = APK_DIR_PATH + "/reworld_" + configVersion + ".apk";
            Intent install_itn = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(mContext, authority,
                        new File(storageApkPath));
                install_itn.setDataAndType(uri, intentType);
                install_itn.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                File file = new File(storageApkPath);
                Uri uri = Uri.parse("file://" + file);
                install_itn.setDataAndType(uri, intentType);
            }
            install_itn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tapping the finished notification starts the installer with this intent;
            // FLAG_IMMUTABLE fixes the intent's contents.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(10), install_itn,
                    PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(mContext.getString(R.string.download_success));
            notification = builder.build();
        }

        // Single post point for both the progress and completion states; it replaces the previous
        // entry with the same id.
        notificationManager.notify(downloadApkNotifyId, notification);
    }
}
