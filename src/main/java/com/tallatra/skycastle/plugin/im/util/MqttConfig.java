/*
 * Gathers static values for the IM connection: timing constants, topic strings and mutable login
 * state that the whole process shares. The class has no methods, so any code can read or overwrite
 * the non-final fields at any time.
 */
package com.tallatra.skycastle.plugin.im.util;

import com.tallatra.skycastle.plugin.im.IMTopic;

public class MqttConfig {

    public static final int REBINDING_TIME = 1000;
    public static final int TIME_OUT = 10;
    public static final int KEEP_ALIVE_INTERVAL = 20;

    /**
     * Each string is name() of the IMTopic constant with the same identifier, so renaming that
     * enum constant also changes the string.
     */
    public static final String MS = IMTopic.MS.name();
    public static final String MN = IMTopic.MN.name();
    public static final String MP = IMTopic.MP.name();
    public static final String UN = IMTopic.UN.name();
    public static final String LRM = IMTopic.LRM.name();
    public static final String FP = IMTopic.FP.name();
    public static final String FPNP = IMTopic.FPNP.name();
    public static final String FAR = IMTopic.FAR.name();
    public static final String FRN = IMTopic.FRN.name();
    public static final String FRP = IMTopic.FRP.name();
    public static final String FHR = IMTopic.FHR.name();
    public static final String FRUS = IMTopic.FRUS.name();
    public static final String FDL = IMTopic.FDL.name();
    public static final String UP = IMTopic.UP.name();
    public static final String UG = IMTopic.UG.name();
    public static final String FN = IMTopic.FN.name();
    public static final String UPUI = IMTopic.UPUI.name();


    /**
     * Until they are assigned, the booleans are false and the strings are null; QOS alone starts
     * with a value of 1.
     */
    public static boolean IM_LOGIN_STATUS;
    public static String IM_CLIENT_ID;
    public static String IM_USER_ID;
    public static String IM_PASSWORD;
    public static boolean IS_PUBLISH;
    public static int QOS = 1;
}
