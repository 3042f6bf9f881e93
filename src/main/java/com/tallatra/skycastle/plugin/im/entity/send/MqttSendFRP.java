/*
 * Holds a single version string and has no other fields or behavior.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendFRP {

    /**
     * version : 0134
     */

    public String version;

}
