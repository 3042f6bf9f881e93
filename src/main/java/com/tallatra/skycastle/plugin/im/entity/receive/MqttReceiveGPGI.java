/*
 * Holds a list of info records: owner, name, portrait, targetId, extra, two update strings,
 * memberCount and several int flags. The int fields default to 0 when not set.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveGPGI {
    public List<InfoBean> info;

    public static class InfoBean {

        public String memberUpdateDt;
        public String extra;
        public int mute;
        public String owner;
        public String name;
        public int type;
        public String updateDt;
        public String portrait;
        public int searchable;
        public int memberCount;
        public String targetId;
        public int joinType;
        public int privateChat;
    }
}
