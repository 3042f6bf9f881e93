/*
 * Using the Application context means no Activity is needed. Calls made off the main thread are
 * queued on the main looper and appear later, in post order.
 */
package com.tallatra.libcore.utilities;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts on the main thread, whatever thread calls. A null text shows nothing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        if (text == null) return;
        // On the main thread the toast is shown at once rather than posted behind queued messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShort(@StringRes int resId) {
        // An unknown id resolves to null and so shows nothing.
        showShort(StringUtils.getString(resId));
    }
}
