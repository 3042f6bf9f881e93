/*
 * Holds a group id, an int type, user ids and line numbers, and both lists start empty rather than
 * null.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import java.util.ArrayList;
import java.util.List;

public class MqttGSM {


    /**
     * toLine : [0,1]
     * groupId : adfadsf
     * type : 0
     */

    public String groupId;
    public int type;
    public List<String> userId = new ArrayList<>();
    public List<Integer> toLine = new ArrayList<>();

}
