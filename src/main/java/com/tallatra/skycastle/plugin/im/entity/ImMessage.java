/*
 * Plain holder for a batch of messages: the current and head strings plus a list of MessageEntity.
 * Each entry carries its messageId, sender, server timestamp as a string, a ContentEntity with
 * type, text, searchable text, persist flag and data, and a ConversationEntity with type, target
 * and line. Every field is public and mutable and nothing here validates it. The toString methods
 * exist for logging.
 */
package com.tallatra.skycastle.plugin.im.entity;

import java.util.List;

public class ImMessage {

    public String current;
    public String head;
    /**
     * May be null or empty; toString then prints "null" or "[]".
     */
    public List<MessageEntity> message;

    @Override
    public String toString() {
        // String concatenation prints a null field as "null", so toString works on a half-filled
        // object.
        return "ImMessage{" +
                "current='" + current + '\'' +
                ", head='" + head + '\'' +
                ", message=" + message +
                '}';
    }

    public static class MessageEntity {

        public String messageId;
        public String fromUser;
        public ContentEntity content;
        public ConversationEntity conversation;
        public String serverTimestamp;

        public static class ContentEntity {

            /**
             * type and persistFlag are ints and default to 0 when never set.
             */
            public int type;
            public String searchableContent;
            public String content;
            public int persistFlag;
            public String data;

            @Override
            public String toString() {
                return "ContentEntity{" +
                        "type=" + type +
                        ", searchableContent='" + searchableContent + '\'' +
                        ", content='" + content + '\'' +
                        ", persistFlag=" + persistFlag +
                        '}';
            }
        }

        public static class ConversationEntity {

            public int type;
            public String target;
            public int line;

            @Override
            public String toString() {
                return "ConversationEntity{" +
                        "type=" + type +
                        ", target='" + target + '\'' +
                        ", line=" + line +
                        '}';
            }
        }
    }
}
