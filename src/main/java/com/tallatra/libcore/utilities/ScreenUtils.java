/*
 * Each getter asks the default display for its real size on every call, through the Application's
 * WindowManager, so results follow the current orientation.
 */
package com.tallatra.libcore.utilities;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Full screen size in pixels, system bars included.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return getRealSize().x;
    }

    public static int getScreenHeight() {
        return getRealSize().y;
    }

    private static Point getRealSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize does not subtract the system bars.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
