package com.tallatra.skycastle.plugin.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>描述：APK工具类</p>
 *
 * 使用示例：
 *
 * 安装指定目录下指定的APK
 * ApkUtils.install(this, new File(getExternalCacheDir() + "/apk/game.apk"), "com.outfit7.mytalkingtom2");
 * 判断手机是否已安装指定的软件
 * ApkUtils.isAvailable(this, "com.outfit7.mytalkingtom2");
 * 判断指定APK文件中的软件是否已安装
 * ApkUtils.isAvailable(this, new File(getExternalCacheDir() + "/apk/game.apk"));
 * 根据APK路径获取包名
 * ApkUtils.getPackageName(this, getExternalCacheDir() + "/apk/game.apk");
 * 卸载指定包名的软件
 * ApkUtils.uninstall(this, "com.outfit7.mytalkingtom2");
 *
 */
public final class ApkUtils {

    /**
     * 安装指定位置的APK应用程序
     *
     * @param context  上下文对象
     * @param apkFile  指定APK文件
     */
    public static void install(Context context,File apkFile){
        install(context, apkFile, "com.zenranex.restart");
    }

    /**
     * 安装指定位置的APK应用程序
     *
     * @param context  上下文对象
     * @param apkFile  指定APK文件对象
     * @param mPackageName  包名
     */
    public static void install(Context context, File apkFile, String mPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(apkFile);
        }else{
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, mPackageName + ".fileProvider", apkFile);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 卸载指定包名的APK应用程序
     *
     * @param context  上下文对象
     * @param packageName  包名
     */
    public static void uninstall(Context context, String packageName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        context.startActivity(uninstallIntent);
    }

    /**
     * 判断指定包名的应用程序是否已安装
     *
     * @param context  上下文对象
     * @param packageName  包名
     *
     * @return  安装了 true，未安装 false
     */
    public static boolean isAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();
        if(packageInfos != null) {
            for(int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * 判断指定APK文件中的软件是否已安装
     *
     * @param context  上下文对象
     * @param apkFile  APK文件
     *
     * @return  安装了 true，未安装 false
     */
    public static boolean isAvailable(Context context, File apkFile) {
        return isAvailable(context, getPackageName(context, apkFile.getAbsolutePath()));
    }


    /**
     * 根据APK路径获取包名
     *
     * @param context  上下文对象
     * @param archiveFilePath  APK文件存放路径
     *
     * @return  包名
     */
    public static String getPackageName(Context context, String archiveFilePath){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if(packageInfo != null){
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            return appInfo.packageName;//得到安装包名称
        }
        return null;
    }
}
