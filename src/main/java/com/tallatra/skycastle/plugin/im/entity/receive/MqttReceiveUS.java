/*
 * Holds a list of user-profile entries with uid, names, portrait, contact fields, company, extra,
 * updateDt, social and an int gender. The outer toString prints the list through each EntryBean's
 * own toString.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveUS {
    /**
     * May be null; toString then prints "entry=null".
     */
    public List<EntryBean> entry;

    @Override
    public String toString() {
        return "MqttReceiveUS{" +
                "entry=" + entry +
                '}';
    }

    public static class EntryBean {

        public String uid;
        public String name;
        public String displayName;
        public String portrait;
        public String mobile;
        public String email;
        public String address;
        public String company;
        public String extra;
        public String updateDt;
        /**
         * An int that reads as 0 when never set, unlike the String gender in
         * MqttReceiveUPUI.UserBean.
         */
        public int gender;
        public String social;

        @Override
        public String toString() {
            return "EntryBean{" +
                    "uid='" + uid + '\'' +
                    ", name='" + name + '\'' +
                    ", displayName='" + displayName + '\'' +
                    ", portrait='" + portrait + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", address='" + address + '\'' +
                    ", company='" + company + '\'' +
                    ", extra='" + extra + '\'' +
                    ", updateDt='" + updateDt + '\'' +
                    ", gender=" + gender +
                    ", social='" + social + '\'' +
                    '}';
        }
    }
}
