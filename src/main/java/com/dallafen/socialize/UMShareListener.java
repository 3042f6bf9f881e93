/*
 * Reports a share's lifecycle per platform: ShareAction calls onStart after opening the Facebook
 * dialog, and the dialog's result later maps to onResult, onCancel or onError.
 */
package com.dallafen.socialize;

import com.dallafen.socialize.bean.SHARE_MEDIA;

public abstract class UMShareListener {

    public abstract void onResult(SHARE_MEDIA platform);

    public abstract void onError(SHARE_MEDIA platform, Throwable e);

    public abstract void onCancel(SHARE_MEDIA platform);

    public abstract void onStart(SHARE_MEDIA platform);
}
