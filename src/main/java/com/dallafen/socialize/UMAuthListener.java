/*
 * Receives login events for a platform. Every method is empty, so subclasses override only the
 * events they need; onComplete comes either as a raw string map or as a parsed User.
 */
package com.dallafen.socialize;

import com.dallafen.socialize.bean.SHARE_MEDIA;
import com.dallafen.socialize.platform.User;

import java.util.Map;

public class UMAuthListener {
    public void onStart(SHARE_MEDIA platform) {

    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

    }

    public void onComplete(SHARE_MEDIA platform, int action, User user) {

    }

    public void onError(SHARE_MEDIA platform, int action, Throwable e) {

    }

    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
