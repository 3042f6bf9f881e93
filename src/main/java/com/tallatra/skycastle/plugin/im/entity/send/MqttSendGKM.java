/*
 * Lists a group id, the member ids to remove and the target line numbers. Both lists start empty.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

/**
 * 踢人出群聊
 */
public class MqttSendGKM {


    /**
     * groupId : adfadsf
     * toLine : [0,1]
     */

    public String groupId;
    public List<String> removedMember = new ArrayList<>();
    public List<Integer> toLine = new ArrayList<>();

}
