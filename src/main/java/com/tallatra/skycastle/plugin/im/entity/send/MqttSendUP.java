package com.tallatra.skycastle.plugin.im.entity.send;

public class MqttSendUP {

    /**
     * key : key
     * scope : 0
     * value : value
     */

    public String key;
    /**
     * An int that defaults to 0, the same value as in the sample.
     */
    public int scope;
    public String value;

}
