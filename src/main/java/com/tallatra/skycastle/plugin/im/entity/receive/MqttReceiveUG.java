/*
 * Same entry shape as MqttReceiveUC (key, value, scope, updateDt) under the nested type UgEntity.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveUG {

    public List<UgEntity> entry;

    public static class UgEntity {
        public String key;
        public int scope;
        public String updateDt;
        public String value;
    }
}
