/*
 * Deprecated request that lists uid and update_dt pairs in a list that starts empty. The outer
 * toString embeds each entry's own toString through the list's string form.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取好友列表
 */
@Deprecated
public class MqttSendAFNL {

    public List<RequestBean> request = new ArrayList<>();

    @Override
    public String toString() {
        return "MqttSendAFNL{" +
                "request=" + request +
                '}';
    }

    public static class RequestBean {
        /**
         * update_dt : 015613
         */

        public String uid;
        public String update_dt;

        @Override
        public String toString() {
            // Quotes uid but not update_dt, so a null update_dt prints as bare null.
            return "RequestBean{" +
                    "uid='" + uid + '\'' +
                    ", update_dt=" + update_dt +
                    '}';
        }
    }
}
