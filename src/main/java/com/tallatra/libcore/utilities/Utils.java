package com.tallatra.libcore.utilities;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Holds the Application for helpers that have no Context of their own. init also starts the
 * activity tracking that ActivityUtils reads.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || app == sApp) return;
        sApp = app;
        ActivityUtils.init(app);
    }

    /**
     * Before init, the process's current Application (ActivityThread.currentApplication) is taken
     * and initialised, so code running ahead of Application.onCreate still gets it.
     */
    public static Application getApp() {
        if (sApp == null) {
            init(currentApplication());
            if (sApp == null) throw new IllegalStateException("Utils.init(Application) was not called");
        }
        return sApp;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
