/*
 * Holds one version string. toString wraps it in quotes, so a null version prints as 'null'.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 拉取好友列表版本
 */
public class MqttSendFP {

    /**
     * version : 0134
     */

    public String version;

    @Override
    public String toString() {
        return "MqttSendFP{" +
                "version='" + version + '\'' +
                '}';
    }
}
