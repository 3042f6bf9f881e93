/*
 * Stores and reads the app host through the preferences data source and keeps no state of its own.
 */
package com.tallatra.skycastle.data.host

import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.data.config.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class AppHostDao @Inject constructor(
    private val preferencesDataSource: PreferencesDataSource
) {

    suspend fun saveHost(netAppHost: AppHost) {
        preferencesDataSource.updateLocalHost(netAppHost)
    }

    suspend fun getHost(): AppHost? {
        // Only the first emitted preferences are taken, so the call returns; an empty flow gives
        // null.
        val preferences = preferencesDataSource.appPreferencesFlow.firstOrNull()
        return preferences?.host
    }

}
