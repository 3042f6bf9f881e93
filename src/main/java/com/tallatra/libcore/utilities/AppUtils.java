package com.tallatra.libcore.utilities;

import android.os.Process;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Finishes every tracked activity, then ends the app's process.
     */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
