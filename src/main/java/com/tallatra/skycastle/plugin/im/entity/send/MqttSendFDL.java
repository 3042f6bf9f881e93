/*
 * Wraps a single string id, which is its only field.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendFDL {

    /**
     * id : 8
     */

    public String id;

}
