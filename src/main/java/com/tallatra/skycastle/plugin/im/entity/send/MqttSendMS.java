/*
 * Describes an outgoing message through three parts: a conversation (type, target, line), the
 * sender's id, and a content block. The content block holds a type, the text, its searchable form
 * and a persist flag. The nested objects start null until assigned, and toString chains through
 * both of them.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 发送消息
 */
public class MqttSendMS {


    /**
     * content : {"type":1,"searchableContent":"nishunge ?","persistFlag":0,"content":"nishuige?"}
     */

    public ConversationBean conversation;
    public String fromUser;
    public ContentBean content;

    @Override
    public String toString() {
        // Output begins with the tag MqttPublishInfo rather than the class name.
        return "MqttPublishInfo{" +
                "conversation=" + conversation +
                ", fromUser='" + fromUser + '\'' +
                ", content=" + content +
                '}';
    }

    public static class ConversationBean {
        /**
         * type : 0
         * line : 1
         */

        public int type;
        public String target;
        /**
         * Line as an int, 1 in the sample.
         */
        public int line;

        @Override
        public String toString() {
            return "ConversationBean{" +
                    "type=" + type +
                    ", target='" + target + '\'' +
                    ", line=" + line +
                    '}';
        }
    }

    public static class ContentBean {
        /**
         * type : 1
         * searchableContent : nishunge ?
         * persistFlag : 0
         * content : nishuige?
         */

        public int type;
        public String searchableContent;
        /**
         * An int flag, 0 in the sample.
         */
        public int persistFlag;
        public String content;

        @Override
        public String toString() {
            // Prints content before searchableContent, which differs from the order the fields are
            // declared.
            return "ContentBean{" +
                    "type=" + type +
                    ", content='" + content + '\'' +
                    ", searchableContent='" + searchableContent + '\'' +
                    ", persistFlag=" + persistFlag +
                    '}';
        }
    }


}
