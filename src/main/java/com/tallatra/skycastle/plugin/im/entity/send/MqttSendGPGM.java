package com.tallatra.skycastle.plugin.im.entity.send;

/**
 * 获取群组详情
 */
public class MqttSendGPGM {

    /**
     * head : fdasfdasdf
     * target : asdfadsf
     */

    public String head;
    /**
     * Both fields are Strings with no defaults.
     */
    public String target;

}
