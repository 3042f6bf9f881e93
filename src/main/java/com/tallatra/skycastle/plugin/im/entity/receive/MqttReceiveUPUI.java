/*
 * Holds a result list in which each ResultBean pairs a code with a UserBean profile. The profile
 * has uid, names, portrait, contact fields, company, social, extra, updateDt, gender, and int type
 * and deleted values. The toString methods nest, so printing the outer object lists every result
 * with its user's fields.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveUPUI {

    @Override
    public String toString() {
        return "MqttReceiveUPUI{" +
                "result=" + result +
                '}';
    }

    /**
     * May be null; toString then prints "result=null".
     */
    public List<ResultBean> result;

    public static class ResultBean {

        /**
         * An Integer, not an int, so a missing code stays null; unboxing it into an int would then
         * throw NullPointerException.
         */
        public Integer code;

        public UserBean user;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "user=" + user +
                    ", code=" + code +
                    '}';
        }

        public static class UserBean {

            /**
             * deleted and type are ints and read as 0 when never set.
             */
            public int deleted;
            public String uid;
            public String name;
            public String displayName;
            public String portrait;
            public String mobile;
            public String email;
            public String address;
            public String company;
            public String social;
            public String extra;
            public String updateDt;
            /**
             * A String here, while MqttReceiveUS.EntryBean holds gender as an int, so the value
             * cannot be assigned across directly.
             */
            public String gender;
            public int type;

            @Override
            public String toString() {
                return "UserBean{" +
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
                        ", type=" + type +
                        ", deleted=" + deleted +
                        '}';
            }
        }
    }
}
