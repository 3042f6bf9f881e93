/*
 * Declares the typed DataStore preference keys, each pairing a value type with its stored name.
 * Several stored names differ from their constant names, so renaming a string would leave values
 * saved under the old name unread.
 */
package com.tallatra.skycastle.data.config

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    val SP_KEY_UNZIP_UNITY = booleanPreferencesKey("IS_UNZIP_UNITY_ASSET")
    val SP_KEY_HOST_VERSION = intPreferencesKey("SP_KEY_HOST_VERSION")
    val SP_KEY_HOST = stringPreferencesKey("SP_KEY_HOST")
    val SP_KEY_USER_TOKEN = stringPreferencesKey("SP_KEY_USER_TOKEN")
    val SP_KEY_USER_CODE = stringPreferencesKey("SP_KEY_USER_CODE")

    val KET_SP_UPDATE_VERSION = stringPreferencesKey("UPDATE_VERSION")
    /**
     * The count is stored under "UPDATE_INDEX".
     */
    val KET_SP_UPDATE_COUNT = intPreferencesKey("UPDATE_INDEX")
    val KET_SP_UPDATE_TIME = longPreferencesKey("UPDATE_TIME")
    val KET_SP_LAST_LOGIN_TYPE = stringPreferencesKey("LAST_LOGIN_TYPE")

    val SP_KEY_LANGUAGE = stringPreferencesKey("KEY_LANGUAGE")
    /**
     * The email value is stored under the name "SP_KEY_USER_NAME".
     */
    val SP_KEY_USER_EMAIL = stringPreferencesKey("SP_KEY_USER_NAME")
}
