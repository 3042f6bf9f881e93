/*
 * Holds a list of entries, each with a uid, an int state, updateDt as a string and an int blacked
 * value. EntryBean's toString prints all four fields for logging.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveFP {
    public List<EntryBean> entry;

    public static class EntryBean {

        public String uid;
        public int state;
        public String updateDt;
        public int blacked;

        @Override
        public String toString() {
            return "EntryBean{" +
                    "uid='" + uid + '\'' +
                    ", state=" + state +
                    ", updateDt='" + updateDt + '\'' +
                    ", blacked=" + blacked +
                    '}';
        }
    }
}
