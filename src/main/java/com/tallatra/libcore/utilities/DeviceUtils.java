package com.tallatra.libcore.utilities;

import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Settings.Secure.ANDROID_ID; null when the device has none.
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
