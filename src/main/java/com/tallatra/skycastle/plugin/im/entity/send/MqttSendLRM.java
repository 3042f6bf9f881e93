/*
 * Asks for chat history before a given message uid. The conversation names its type, target and
 * line, and count is an int that is 20 in the sample. toString chains into ConversationBean, so
 * both levels print together.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 拉取聊天记录
 */
public class MqttSendLRM {

    /**
     * conversation : {"type":0,"target":"target","line":0}
     * beforeUid : adfadfas
     * count : 20
     */

    public ConversationBean conversation;
    public String beforeUid;
    /**
     * An int, so it reads 0 when never set.
     */
    public int count;

    @Override
    public String toString() {
        // A null conversation prints as the word null, not as a nested ConversationBean string.
        return "MqttSendLRM{" +
                "conversation=" + conversation +
                ", beforeUid='" + beforeUid + '\'' +
                ", count=" + count +
                '}';
    }

    public static class ConversationBean {
        /**
         * type : 0
         * target : target
         * line : 0
         */

        public int type;
        public String target;
        /**
         * Line number as an int, 0 in the sample.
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
}
