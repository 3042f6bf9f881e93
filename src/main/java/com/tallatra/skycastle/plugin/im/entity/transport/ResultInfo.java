/*
 * Holds an int type and a head string. The toString output begins with RelustInfo.
 */
package com.tallatra.skycastle.plugin.im.entity.transport;

public class ResultInfo {
    public int type;
    public String head;


    @Override
    public String toString() {
        return "RelustInfo{" +
                "type=" + type +
                ", head='" + head + '\'' +
                '}';
    }
}
