/*
 * Requests group info as a list of uid and updateDt pairs that starts empty. toString nests each
 * entry's own string form.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取群聊信息列表
 */
public class MqttSendGPGI {

    public List<RequestBean> request = new ArrayList<>();

    @Override
    public String toString() {
        return "MqttSendGPGI{" +
                "request=" + request +
                '}';
    }

    public static class RequestBean {
        /**
         * updateDt : 015613
         */

        public String uid;
        /**
         * Named updateDt in camel case, unlike update_dt in the similarly shaped AFNL and UPUI
         * requests.
         */
        public String updateDt;

        @Override
        public String toString() {
            return "RequestBean{" +
                    "uid='" + uid + '\'' +
                    ", updateDt='" + updateDt + '\'' +
                    '}';
        }
    }
}
