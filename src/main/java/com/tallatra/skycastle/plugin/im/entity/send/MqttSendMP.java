/*
 * Pairs a string id with an int type that the field comment gives as 0 or 1. toString quotes only
 * the id.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendMP {

    /**
     * type : 0 / 1
     */

    public String id;
    public int type;

    @Override
    public String toString() {
        return "MqttSendMP{" +
                "id='" + id + '\'' +
                ", type=" + type +
                '}';
    }
}
