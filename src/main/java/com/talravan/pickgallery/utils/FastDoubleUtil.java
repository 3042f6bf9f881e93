/*
 * Static click debouncers, one for general clicks (1500 ms window) and one for dialog clicks (1000
 * ms), each with its own timestamp shared by all callers.
 */
package com.talravan.pickgallery.utils;

public class FastDoubleUtil {
    private static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Rejected clicks keep the old timestamp, so clicks at 0, 1000 and 1600 ms give pass,
        // reject, pass; a zero or negative gap also passes.
        if (0 < timeD && timeD < 1500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    private static long lastClickTime_dialog = 0;

    public static boolean isFastDoubleDialogClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime_dialog;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime_dialog = currentTime;
        return false;
    }
}
