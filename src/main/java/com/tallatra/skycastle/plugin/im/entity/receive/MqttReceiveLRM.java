package com.tallatra.skycastle.plugin.im.entity.receive;

import java.util.List;

/**
 * Has the same current, head and message shape as ImMessage but fewer fields. Each message keeps
 * only its sender, a content type and text, and the conversation's type, target and line.
 */
public class MqttReceiveLRM {

    public String current;
    public String head;
    public List<MessageBean> message;

    public static class MessageBean {

        public String fromUser;
        public ContentBean content;
        public ConversationBean conversation;

        public static class ContentBean {

            public int type;
            public String content;
        }

        public static class ConversationBean {

            public int type;
            public String target;
            public int line;
        }
    }
}
