/*
 * Holds a list of members, each with memberId, an int type, updateDt and alias.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

public class MqttReceiveGPGM {
    public List<MemberBean> member;

    public static class MemberBean {
        public String memberId;
        public int type;
        public String updateDt;
        public String alias;
    }
}
