/*
 * Names both the DataStore file and the SharedPreferences migrated into it.
 */
@file:JvmName("DataStoreModuleKt")

package com.tallatra.skycastle.di

const val CONFIG_PREFERENCES_NAME = "config_preferences"
