package com.tallatra.libcore.utilities;

import android.content.res.Resources;

import androidx.annotation.StringRes;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The string in the app's current language, or null when the id is unknown.
     */
    public static String getString(@StringRes int id) {
        try {
            return Utils.getApp().getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
