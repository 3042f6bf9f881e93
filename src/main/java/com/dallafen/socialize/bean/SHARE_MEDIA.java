/*
 * Lists the share and login platforms; toSnsPlatform returns the constant itself.
 */
package com.dallafen.socialize.bean;

/**
 * 第三方平台的枚举类型
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SMS, SINA, FACEBOOK, GOOGLE, GOOGLE_PLAY, MESSENGER;

    public SHARE_MEDIA mPlatform;

    public SHARE_MEDIA toSnsPlatform() {
        return this;
    }
}
