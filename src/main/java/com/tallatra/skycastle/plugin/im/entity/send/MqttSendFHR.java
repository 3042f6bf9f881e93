/*
 * Carries a target uid, an int status and an extra string that the constructor prefills with JSON
 * carrying the current language.
 */
package com.tallatra.skycastle.plugin.im.entity.send;

import com.tallatra.skycastle.utilities.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友回复
 */
public class MqttSendFHR {

    /**
     * status : 0
     * extra :
     */

    public String targetUid;
    public int status;
    public String extra;


    public MqttSendFHR() {
        try {
            // The lang value is itself a string, so a language value of zh would give
            // {"lang":"{lang:zh}"}. If JSONException is thrown, extra stays null.
            extra = new JSONObject().put("lang", "{lang:" + LanguageUtil.getParamsLanguage() + "}").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
