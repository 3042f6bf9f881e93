/*
 * Shared constants: login-way keys and values, third-party login type names, network timeouts,
 * notification channel ids, screen orientation codes and the splash delay.
 */
package com.tallatra.skycastle.utilities

import android.app.NotificationChannel
import android.app.NotificationManager

object Constants {

    const val DATABASE_NAME = "sky-castle-db"

    //login way
    const val USERNAME_LOGIN = "username_login"
    const val PHONE_LOGIN = "phone_login"
    const val EMAIL_LOGIN = "email_login"
    const val Third_LOGIN = "third_login"
    const val TOURIST_LOGIN = "tourist_login"
    const val ACCOUNT_LOGIN = "account_login"
    /**
     * Key under which one of the login-way values above is stored or passed.
     */
    const val LOGIN_WAY = "login_way"

    //login
    const val PASSWORD_APPEND_LAST_CODE = "PASSWORD_SALT_PLACEHOLDER"

    //third login type
    const val Third_LOGIN_FACEBOOK = "facebook"
    const val Third_LOGIN_GOOGLE = "google"
    const val Third_LOGIN_GAMEPLAY = "googlePlay"


    //user
    const val USER_EMAIL = "email"

    //网络连接超时
    const val NET_CONNECT_TIMEOUT_SECOND = 30L
    /**
     * The connect, read and write timeouts are all 30, counted in seconds.
     */
    const val NET_READ_TIMEOUT_SECOND = 30L
    const val NET_WRITE_TIMEOUT_SECOND = 30L

    //navigation
    const val KEY_IS_PUSH_FROM = "isFromPush"

    //NotificationChannelId
    const val  CHANNEL_ID_INT = 19900129

    //update channel id
    const val  UPDATE_CHANNEL_ID_INT = 19900130

    @JvmStatic
    val NOTIFICATION_CHANNEL_LIST: List<NotificationChannel> = listOf(
        NotificationChannel(
            "MiniParty",
            "App Notification",
            NotificationManager.IMPORTANCE_DEFAULT
        )
    )

    //Screen Orientation
    const val UNITY_SCREEN_ORIENTATION_PORTRAIT = "0"
    /**
     * Orientation codes are strings: "0" for portrait and "1" for landscape.
     */
    const val UNITY_SCREEN_ORIENTATION_LANDSCAPE = "1"

    //channel id
    const val CHANNEL_ID_STRING = "19900129"
    /**
     * CHANNEL_ID_STRING holds the same digits as CHANNEL_ID_INT, written as text.
     */
    const val CHANNEL_ID_STRING_UPDATE = "update"

    //闪屏页延时跳转
    const val DELAY_TIME_MILLIS = 3000L
}
