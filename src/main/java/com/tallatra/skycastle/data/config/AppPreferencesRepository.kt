/*
 * Wraps a preferences data source so the app can read and write stored settings: the unzip flag,
 * login type, language, token and user code, and the last user name. The unzip flag is exposed as
 * LiveData that stays null until getUnzipUnityState loads it, and updating the flag does not
 * refresh it. Some writes are launched on an application-wide scope on the IO dispatcher and
 * return at once, while the other suspend methods call the data source directly and return after
 * that call completes.
 */
package com.tallatra.skycastle.data.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.utilities.getApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class AppPreferencesRepository @Inject constructor(
    private val preferencesDataSource: PreferencesDataSource
) {

    /**
     * Null means not loaded yet; only getUnzipUnityState sets a value.
     */
    private val _isUnzipUnity = MutableLiveData<Boolean?>(null)
    val isUnzipUnity: LiveData<Boolean?> = _isUnzipUnity

    private val scope = Utils.getApp().getApplicationScope()






    fun getUnzipUnityState() {
        scope.launch(Dispatchers.IO) {
            // Takes only the first emission; an empty flow or a null preferences object gives
            // false.
            val isUnzipUnity = preferencesDataSource.appPreferencesFlow.firstOrNull()?.isUnzipUnity ?: false
            // LiveData.value must be set on the main thread, hence the switch back to Main.
            launch(Dispatchers.Main) {
                _isUnzipUnity.value = isUnzipUnity
            }
        }
    }


    fun updateUnzipUnityState(isUnzipUnity: Boolean) {
        scope.launch(Dispatchers.IO) {
            preferencesDataSource.updateUnzipUnityState(isUnzipUnity)
        }
    }

    suspend fun updateLoginType(lastLoginType: String) {
        preferencesDataSource.updateLastLoginType(lastLoginType)
    }

    suspend fun getLastLoginType(): String? {
        return preferencesDataSource.getLastLoginType()
    }

    suspend fun updateLanguage(language: String) {
        withContext(Dispatchers.IO) {
            preferencesDataSource.updateLanguage(language)
        }
    }

    suspend fun updateUserTokenAndCode(token: String, userCode: String) {
        // The write is launched rather than awaited, so this returns before the token and code are
        // stored.
        scope.launch(Dispatchers.IO) {
            preferencesDataSource.updateUserTokenAndCode(token, userCode)
        }
    }

    suspend fun getToken(): String? {
        return preferencesDataSource.providerToken()
    }

    suspend fun getTouristBindAccountLastTime(key: String): String? {
        return preferencesDataSource.getTouristBindAccountLastTime(key)
    }


    suspend fun updateTouristIsBindAccountState(key: String, value: String) {
        preferencesDataSource.updateTouristIsBindAccountState(key, value)
    }

    suspend fun updateLastLoginUserName(accountName: String) {
        preferencesDataSource.updateLastLoginUserName(accountName)
    }

    suspend fun getLastLoginUserName(): String? {
        return preferencesDataSource.get(PreferencesKeys.SP_KEY_USER_EMAIL)
    }

}
