/*
 * Holds the server's group details as a list of info records. Boxed Integer and Long fields let an
 * absent value stay null instead of reading as 0.
 */
package com.tallatra.skycastle.plugin.im.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回群组详情
 */
public class GroupDetailMsg implements Serializable{
    public List<InfoBean> info;

    public static class InfoBean {
        public String extra;
        public Integer joinType;
        public Integer memberCount;
        public String memberUpdateDt;
        public Integer mute;
        public String name;
        public String owner;
        public String portrait;
        public Integer publicChat;
        public Integer searchable;
        public String targetId;
        public Integer type;
        /**
         * updateDt is a Long here, while the other classes carry updateDt as a String.
         */
        public Long updateDt;
    }
}
