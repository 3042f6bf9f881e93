/*
 * Holds a list of entries, each with key, value, an int scope and updateDt.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveUC {

    public List<EntryBean> entry;

    public static class EntryBean {

        public String key;
        public int scope;
        public String updateDt;
        public String value;
    }
}
