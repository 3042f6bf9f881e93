/*
 * Pairs a user id with a status string that the field comment gives as 0 or 1.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendBLU {

    /**
     * status : 0 /  1
     */

    public String uid;
    public String status;

}
