/*
 * Models a group-creation payload nested as group, then groupInfo and members, together with a
 * notifyContent type and toLine numbers, following the JSON sample in the field comment. The lists
 * are allocated empty, while group and notifyContent start null until assigned. toString chains
 * down through GroupBean, GroupInfoBean and MembersBean. NotifyContentBean has no override, so it
 * prints its default class-and-hash form.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

public class MqttSendGC {

    /**
     * group : {"groupInfo":{"name":"test","portrait":"imgurl","type":0},"members":[{"memberId":"adwadadaw"}]}
     * notifyContent : {"type":0}
     * toLine : [0,1]
     */

    public GroupBean group;
    public NotifyContentBean notifyContent;
    /**
     * Starts empty, and the sample fills it with line numbers 0 and 1.
     */
    public List<Integer> toLine = new ArrayList<>();

    @Override
    public String toString() {
        return "MqttSendGC{" +
                "group=" + group +
                ", notifyContent=" + notifyContent +
                ", toLine=" + toLine +
                '}';
    }

    public static class GroupBean {
        /**
         * groupInfo : {"name":"test","portrait":"imgurl","type":0}
         * members : [{"memberId":"adwadadaw"}]
         */

        public GroupInfoBean groupInfo;
        /**
         * Each member also carries type and updateDt, although the sample shows only memberId.
         */
        public List<MembersBean> members = new ArrayList<>();



        @Override
        public String toString() {
            return "GroupBean{" +
                    "groupInfo=" + groupInfo +
                    ", members=" + members +
                    '}';
        }

        public static class GroupInfoBean {
            /**
             * name : test
             * portrait : imgurl
             * type : 0
             */

            public String name;
            public String portrait;
            /**
             * Group type as an int, 0 in the sample, and 0 when left unset.
             */
            public int type;

            @Override
            public String toString() {
                return "GroupInfoBean{" +
                        "name='" + name + '\'' +
                        ", portrait='" + portrait + '\'' +
                        ", type=" + type +
                        '}';
            }
        }

        public static class MembersBean {
            /**
             * memberId : adwadadaw
             */

            public String memberId;
            public int type;
            public String updateDt;

            @Override
            public String toString() {
                // Quotes memberId and updateDt but not type, so a null memberId prints as 'null'.
                return "MembersBean{" +
                        "memberId='" + memberId + '\'' +
                        ", type=" + type +
                        ", updateDt='" + updateDt + '\'' +
                        '}';
            }
        }
    }

    /**
     * Has no toString override, so MqttSendGC.toString shows this object as its class name and
     * hash rather than its type value.
     */
    public static class NotifyContentBean {
        /**
         * type : 0
         */

        public int type;
    }
}
