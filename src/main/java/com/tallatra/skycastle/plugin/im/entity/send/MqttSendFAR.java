/*
 * Carries the target user id and a free-text reason string.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 取消好友请求
 */
public class MqttSendFAR {

    /**
     * reason : aaaaaa
     */

    public String targetUid;
    public String reason;

}
