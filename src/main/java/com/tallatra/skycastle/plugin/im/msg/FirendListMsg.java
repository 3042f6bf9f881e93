/*
 * Holds a friend list in which each entry has a uid, a state, an update time and a blacked flag.
 * The entry list starts null until assigned.
 */
package com.tallatra.skycastle.plugin.im.msg;

import java.util.List;

public class FirendListMsg {


    public List<EntryBean> entry;

    @Override
    public String toString() {
        return "FirendListMsg{" +
                "entry=" + entry +
                '}';
    }

    public static class EntryBean {
        /**
         * state : 0
         * updateDt : 015500
         * blacked : 0
         */

        public String uid;
        public int state;
        public String updateDt;
        public int blacked;
//0为未拉黑，1为拉黑

        @Override
        public String toString() {
            // Quotes the two strings and prints state and blacked as raw ints.
            return "EntryBean{" +
                    "uid='" + uid + '\'' +
                    ", state=" + state +
                    ", updateDt='" + updateDt + '\'' +
                    ", blacked=" + blacked +
                    '}';
        }
    }
}
