package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 通知用户好友更新
 */
public class MqttSendUC {

    /**
     * version : 0134
     */

    public String version;

}
