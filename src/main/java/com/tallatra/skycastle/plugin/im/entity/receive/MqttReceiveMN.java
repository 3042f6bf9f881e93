/*
 * Holds an int type and a head string; toString labels its output MqttReceiveInfo.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

public class MqttReceiveMN {
    public int type;
    public String head;

    @Override
    public String toString() {
        return "MqttReceiveInfo{" +
                "type=" + type +
                ", head='" + head + '\'' +
                '}';
    }
}
