/*
 * Collects uid and update_dt pairs in a list that starts empty. Unlike the similar request
 * classes, each entry is built through a two-argument constructor.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

public class MqttSendUPUI {


    public List<RequestBean> request = new ArrayList<>();

    @Override
    public String toString() {
        return "MqttSendUPUI{" +
                "request=" + request +
                '}';
    }

    public static class RequestBean {
        /**
         * update_dt : 015613
         */

        public String uid;
        public String update_dt;

        /**
         * This is the only constructor, so RequestBean has no no-argument form and every entry
         * must supply both values.
         */
        public RequestBean(String uid, String update_dt) {
            this.uid = uid;
            this.update_dt = update_dt;
        }

        @Override
        public String toString() {
            // Quotes both fields, so null values print as 'null'.
            return "RequestBean{" +
                    "uid='" + uid + '\'' +
                    ", update_dt='" + update_dt + '\'' +
                    '}';
        }
    }
}
