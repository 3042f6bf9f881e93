/*
 * Wraps an Android Preferences DataStore holding login, language, update-prompt and host settings.
 * Writes go through single-key edit helpers or multi-key edit blocks. Reads come either from
 * appPreferencesFlow, which rebuilds an AppPreferences snapshot on every store change, or from
 * get, which reads one key from the current snapshot. Host data is stored as Gson JSON beside an
 * integer marker, and parseHost decodes it only when that marker matches the value updateLocalHost
 * writes.
 */
package com.tallatra.skycastle.data.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.utilities.GsonHelper
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PreferencesDataSource @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * 获取应用全局保存的用户相关信息
     */
    val appPreferencesFlow: Flow<AppPreferences> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // An IOException while reading becomes an empty snapshot, so collectors get
                // defaults instead of a terminated flow; any other exception still propagates.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            val userToken = preferences[PreferencesKeys.SP_KEY_USER_TOKEN]
            val unzipUnity = preferences[PreferencesKeys.SP_KEY_UNZIP_UNITY] ?: false
            // A missing marker reads as 0, which parseHost rejects, so host is null unless both
            // the JSON and a matching marker are present.
            val host = parseHost(
                preferences[PreferencesKeys.SP_KEY_HOST],
                preferences[PreferencesKeys.SP_KEY_HOST_VERSION] ?: 0
            )
            val updateInfo = UpdateInfo(
                updateVersion = preferences[PreferencesKeys.KET_SP_UPDATE_VERSION] ?: "",
                updateCount = preferences[PreferencesKeys.KET_SP_UPDATE_COUNT] ?: 0,
                updateTime = preferences[PreferencesKeys.KET_SP_UPDATE_TIME] ?: 0L,
            )
            // Falls back to en_US when no language was ever saved.
            val language = preferences[PreferencesKeys.SP_KEY_LANGUAGE] ?: "en_US"
            // A missing token becomes an empty string, the same value updateUserToken stores for a
            // null token.
            AppPreferences(unzipUnity, host, userToken ?: "", updateInfo, language)
        }

    /**
     * 解析Host的json
     */
    private fun parseHost(saveVersionJson: String?, localHostVersion: Int): AppHost? {
        if (saveVersionJson.isNullOrEmpty()) {
            return null
        }
        // Stored JSON is ignored unless the marker equals 21, the value updateLocalHost writes
        // with each host; JSON saved under any other marker yields null.
        if (localHostVersion != 21) {
            return null
        }
        // Malformed JSON is caught and yields null rather than failing the whole preferences flow.
        return try {
            GsonHelper.getGsonInstance().fromJson(saveVersionJson, AppHost::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * 保存用用户token+userCode
     */
    suspend fun updateUserTokenAndCode(token: String?, userCode: String?) {
        // Two separate edits run in order, so the token is committed before the user code; if the
        // second edit throws, the new token stays stored.
        updateUserToken(token)
        updateUserCode(userCode)
    }

    /**
     * 保存用用户token
     */
    private suspend fun updateUserToken(token: String?) {
        updateValue(PreferencesKeys.SP_KEY_USER_TOKEN, token ?: "")
    }

    /**
     * 保存用用户唯一标识
     */
    private suspend fun updateUserCode(userCode: String?) {
        updateValue(PreferencesKeys.SP_KEY_USER_CODE, userCode ?: "")
    }

    /**
     * 保存最后一次登录的邮箱账号
     */
    suspend fun updateLastLoginUserName(accountName: String) {
        save(PreferencesKeys.SP_KEY_USER_EMAIL, accountName)
    }

    suspend fun providerToken(): String? {
        return get(PreferencesKeys.SP_KEY_USER_TOKEN)
    }

    suspend fun providerUserCode(): String? {
        return get(PreferencesKeys.SP_KEY_USER_CODE)
    }

    /**
     * 存储登录账号和密码
     */
    suspend fun updateAccountWithPassword(account: String, password: String) {
        // The account string itself becomes the key, so each account gets its own entry and saving
        // the same account again overwrites its password.
        updateValue(stringPreferencesKey(account), password)
    }

    /**
     * 存储最后的登陆方式
     */
    suspend fun updateLastLoginType(lastLoginType: String) {
        updateValue(PreferencesKeys.KET_SP_LAST_LOGIN_TYPE, lastLoginType)
    }

    suspend fun getLastLoginType() : String? {
        return get(PreferencesKeys.KET_SP_LAST_LOGIN_TYPE)
    }

    suspend fun getTouristBindAccountLastTime(key:String):String? {
       return get(stringPreferencesKey(key))
    }

    /**
     * 更新游客是否绑定了账号
     */
    suspend fun updateTouristIsBindAccountState(key: String,value:String) {
        updateValue(stringPreferencesKey(key), value)
    }

    /**
     * 保存Unity文件是否解压成功
     */
    suspend fun updateUnzipUnityState(isUnzipUnity: Boolean) {
        updateValue(PreferencesKeys.SP_KEY_UNZIP_UNITY, isUnzipUnity)
    }

    /**
     * 保存用户设置的app语言
     */
    suspend fun updateLanguage(language:String) {
        updateValue(PreferencesKeys.SP_KEY_LANGUAGE, language)
    }

    /**
     * 更新升级相关的信息数据
     * @param version 升级版本号
     * @param count 升级提示计数
     * @param time 升级提示时间戳
     */
    suspend fun updateUpdateInfo(
        version: String? = null,
        count: Int?,
        time: Long?
    ) {
        // Only non-null arguments are written, all inside one edit transaction; for example, count
        // = 3 with a null version and time changes only the count and keeps the stored version and
        // time.
        dataStore.edit { preferences ->
            version?.let {
                preferences[PreferencesKeys.KET_SP_UPDATE_VERSION] = version
            }
            count?.let {
                preferences[PreferencesKeys.KET_SP_UPDATE_COUNT] = count
            }
            time?.let {
                preferences[PreferencesKeys.KET_SP_UPDATE_TIME] = time
            }
        }
    }

    /**
     * 更新Host的json
     */
    suspend fun updateLocalHost(host: AppHost) {
        // JSON and marker are written in the same edit, so readers of appPreferencesFlow see both
        // together.
        dataStore.edit { preferences ->
            val gsonHost = GsonHelper.getGsonInstance().toJson(host)
            preferences[PreferencesKeys.SP_KEY_HOST] = gsonHost
            preferences[PreferencesKeys.SP_KEY_HOST_VERSION] = 21
        }
    }

    /**
     * 保存键值对
     */
    private suspend fun <T> updateValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * 保存string类型的值,并返回保存的值;value为空时返回已保存的值
     */
    suspend fun string(key: String, value: String? = null): String? {
        // With a value, it is saved and then returned unchanged; with null, nothing is written and
        // the currently stored value, or null if absent, is returned.
        return if (value != null) {
            val stringKey = stringPreferencesKey(key)
            save(stringKey, value)
            value
        } else {
            val stringKey = stringPreferencesKey(key)
            get(stringKey)
        }
    }

    /**
     * 保存键值对
     */
    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        // Performs the same single-key edit as updateValue but is public.
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * 获取键对应的值
     */
    suspend fun <T> get(key: Preferences.Key<T>): T? {
        // Reads one key from the first snapshot the store emits, giving null for an absent key;
        // unlike appPreferencesFlow, read errors are not caught here and reach the caller.
        return dataStore.data
            .map {
                it[key]
            }.firstOrNull()
    }
}
