/*
 * Acknowledgement payload with a string code, label list, int responseCode and message text.
 */
package com.tallatra.skycastle.plugin.im.entity;

import java.util.List;

public class MqttMsAck {

    /**
     * Compare with ERROR_CODE_SENSITIVE_MATCHED.equals(code), which stays false when code is null.
     */
    public static final String ERROR_CODE_SENSITIVE_MATCHED = "ERROR_CODE_SENSITIVE_MATCHED";
    public String code;
    public List<String> labels;
    public int responseCode;
    public String msg;
}
