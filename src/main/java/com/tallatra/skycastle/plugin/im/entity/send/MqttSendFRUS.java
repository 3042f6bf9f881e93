package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 仅用于拉取对方亲友
 */
public class MqttSendFRUS {

    /**
     * version : 0134
     */

    public String version;

}
