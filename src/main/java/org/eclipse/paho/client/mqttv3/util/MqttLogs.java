/*
 * Sends MQTT client debug text to Android's Log at debug level, but only while the static switch
 * is on. Each method checks it first, so nothing is built or logged when it is off. The switch is
 * package-private and a static boolean defaults to false, so logging stays off until code in this
 * package sets it.
 */
package org.eclipse.paho.client.mqttv3.util;

import android.util.Log;

public class MqttLogs {

    /**
     * 是否需要打开日志打印
     */
    static boolean MQTT_LOGGER_SWITCH;

    public static void log(String className) {
        if (MQTT_LOGGER_SWITCH) {
            // The class name itself is the message, under the tag "  mqttLog =  ".
            Log.d("  mqttLog =  " , className);
        }
    }

    public static void logClient(String className,String client) {
        if (MQTT_LOGGER_SWITCH) {
            Log.d("  mqttLog =  " , "className =" + className+" client: "+client);
        }
    }

    public static void logMessage(String className,String methodName, String msg) {
        if (MQTT_LOGGER_SWITCH) {
            // The tag here is "  MqttLogs  ", unlike "  mqttLog =  " above, so filtering logcat by
            // one tag misses the other methods' lines.
            Log.d("  MqttLogs  ",  " className: "+ className+" methodName:" + methodName + " msg: " + msg);
        }
    }

    public static void logMessageInserts(String className,String methodName, String msg, Object[] inserts) {
        if (MQTT_LOGGER_SWITCH) {
            Log.d("  MqttLogs  ",  " className: "+ className + " methodName:" + methodName + " msg: " + msg + " inserts: " + inserts);
        }
    }

    public static void logException(String className, String methodName, String msg, Object[] inserts, Throwable ex) {
        // Log the information only when logger is enabled
        if (MQTT_LOGGER_SWITCH) {
            // Only ex's message is logged, not its stack trace; a null ex throws
            // NullPointerException here while logging is on.
            Log.d("  MqttLogs  ",  " className: "+ className  + " methodName:" + methodName + " msg: " + msg + " inserts: " + inserts+ " ex: "+ex.getMessage());
        }
    }
}
