/*
 * Holds the id of the group being left and a notification carrying a single int type.
 * notifyContent stays null until it is assigned.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 退出群聊
 */
public class MqttSendGQ {


    /**
     * groupId : adfadsf
     * notifyContent : {"type":0}
     */

    public String groupId;
    public NotifyContentBean notifyContent;

    public static class NotifyContentBean {
        /**
         * type : 0
         */

        public int type;
    }
}
