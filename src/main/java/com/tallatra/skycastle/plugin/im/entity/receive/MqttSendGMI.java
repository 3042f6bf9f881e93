/*
 * Holds an int type, a groupId, a value string and a nested notifyContent with its own int type.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

public class MqttSendGMI {

    public int type;
    public String groupId;
    public String value;
    public NotifyContentBean notifyContent;

    public static class NotifyContentBean {

        public int type;
    }
}
