/*
 * Holds a single version string and nothing else.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendUG {

    /**
     * version : 0134
     */

    public String version;

}
