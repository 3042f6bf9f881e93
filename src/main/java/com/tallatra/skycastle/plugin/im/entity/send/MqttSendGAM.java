/*
 * Builds a group invite from a group id, the members to add (each with an id, an update time and a
 * type) and the target line numbers. Both lists start empty.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请群聊
 */
public class MqttSendGAM {


    /**
     * groupId : adwadadaw
     * toLine : [0,1]
     */

    public String groupId;
    public List<AddedMemberBean> addedMember = new ArrayList<>();
    public List<Integer> toLine = new ArrayList<>();


    /**
     * Its fields are memberId, updateDt and type, which are not in the outer field comment's
     * sample.
     */
    public static class AddedMemberBean {
        public String memberId;
        public String updateDt;
        public int type;
    }
}
