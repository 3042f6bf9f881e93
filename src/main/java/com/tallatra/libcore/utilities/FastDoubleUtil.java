/*
 * Suppresses repeated clicks: each method measures the time since its own last accepted click,
 * which is held in a shared static field.
 */
package com.tallatra.libcore.utilities;

/**
 * 快速双击
 */


public class FastDoubleUtil {
    private static long lastClickTime;
    private static long lastClickTime_dialog;

    /**
     * 快速点击不触发
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDeltaMill = time - lastClickTime;
        // Rejected clicks keep the old timestamp, so the window runs from the last accepted click;
        // a gap of zero or less is accepted.
        if(0 < timeDeltaMill && timeDeltaMill < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 快速点击不触发
     */
    public static boolean isFastDoubleDialogClick() {
        long time = System.currentTimeMillis();
        long timeDeltaMill = time - lastClickTime_dialog;
        if(0 < timeDeltaMill && timeDeltaMill < 1000) {
            return true;
        }
        lastClickTime_dialog = time;
        return false;
    }
}
