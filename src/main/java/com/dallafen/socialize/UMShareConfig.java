/*
 * Share settings holder; isNeedAuthOnGetUserInfo takes a flag but stores nothing.
 */
package com.dallafen.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean enable) {
    }
}
