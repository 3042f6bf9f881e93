/*
 * Holds four string fields: nickDress, headUrlDress, headUrl and headBackground. toString prints
 * all four for logging.
 */
package com.tallatra.skycastle.plugin.im.entity.receive;

public class MqttReceiveUPUI2 {

    public String nickDress;
    public String headUrlDress;
    public String headUrl;
    public String headBackground;

    @Override
    public String toString() {
        return "MqttReceiveUPUI2{" +
                "nickDress='" + nickDress + '\'' +
                ", headUrlDress='" + headUrlDress + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", headBackground='" + headBackground + '\'' +
                '}';
    }
}
