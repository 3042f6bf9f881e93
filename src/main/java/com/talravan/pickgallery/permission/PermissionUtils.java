package com.talravan.pickgallery.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to the callback of the last request. The
 * activity must pass its onRequestPermissionsResult on to this class.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x5101;

    private static volatile PermissionUtils instance;

    private PermissionCallback callback;

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) instance = new PermissionUtils();
            }
        }
        return instance;
    }

    /**
     * Calls onGranted at once when every permission is already held; otherwise asks for the
     * missing ones.
     */
    public void onRequestPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * All granted gives onGranted. A refusal the system will no longer ask about ("don't ask
     * again") gives permissionDenied, and with goToSettings also opens the app's settings page;
     * any other refusal gives onDenied with the refused permissions. An empty result (the request
     * was interrupted) counts as refusing them all.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults, boolean goToSettings) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        PermissionCallback cb = callback;
        callback = null;
        List<String> denied = new ArrayList<>();
        if (grantResults.length == 0) {
            denied.addAll(Arrays.asList(permissions));
        } else {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            cb.onGranted();
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAskAgain = true;
                break;
            }
        }
        if (neverAskAgain) {
            cb.permissionDenied();
            if (goToSettings) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        } else {
            cb.onDenied(denied);
        }
    }
}
