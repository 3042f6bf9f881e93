/*
 * Holds an id string and an int type; toString labels its output MqttPullMessageInfo.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

public class MqttReceiveMP {

    public String id;
    public int type;

    @Override
    public String toString() {
        return "MqttPullMessageInfo{" +
                "id='" + id + '\'' +
                ", type=" + type +
                '}';
    }
}
