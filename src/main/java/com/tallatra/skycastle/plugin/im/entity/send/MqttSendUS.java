/*
 * Wraps a single keyword string, which is blank in the sample.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendUS {

    /**
     * keyword :
     */

    public String keyword;

}
