/*
 * Holds a list of entries whose fields match UserClass's: fromUid, toUid, reason, status, updateDt
 * and two boolean read flags.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveFRP {

    public List<EntryBean> entry;

    public static class EntryBean {

        public String fromUid;
        public int status;
        public String updateDt;
        public boolean fromReadStatus;
        public String toUid;
        public String reason;
        public boolean toReadStatus;
    }
}
