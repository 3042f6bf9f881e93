/*
 * Chooses which backend host the app uses. In debug builds getAppHost returns the default entry of
 * APP_HOSTS. Otherwise it returns the host saved through AppHostDao, and calls getNetHost only
 * when no host is saved. A remote host is saved only when its prdFlag is true. Maintenance becomes
 * a failure, and a failed request falls back to the default entry. getNetHost catches exceptions
 * and returns them as a failed Result instead of throwing.
 */
package com.tallatra.skycastle.data.host

import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.data.NetAppHost
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.utilities.GsonHelper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AppHostRepository @Inject constructor(
    private val skyCastleService: SkyCastleService,
    private val appHostDao: AppHostDao
) {

    suspend fun getAppHost(): Result<AppHost> {
         if (AppConfigRepository.DEBUG){
             // The !! relies on DEFAULT_HOST staying a key of APP_HOSTS.
             val host = APP_HOSTS[DEFAULT_HOST]!!
             return Result.success(host)
         }

        // A saved host always wins over the network, so a new remote host is fetched only while
        // nothing is stored.
        var currentHost = appHostDao.getHost()
        if (currentHost != null) {
            return Result.success(currentHost)
        }
        val netResult = getNetHost()
        //请求成功
        if (netResult.isSuccess) {
            val netHost = netResult.getOrNull()
            //请求成功但host为null
            if (netHost == null) {
                currentHost = APP_HOSTS[DEFAULT_HOST]
            } else if (netHost.ifMaintain == true) {
                //维护中
                return Result.failure(RuntimeException("Maintenance"))
            } else if (netHost.prdFlag == true) {
                appHostDao.saveHost(netAppHost = netHost)
                return netResult
            } else {
                return netResult
            }
            //请求失败
        } else {
            currentHost = APP_HOSTS[DEFAULT_HOST]
        }
        return Result.success(currentHost!!)
    }

    suspend fun getNetHost(): Result<NetAppHost> = withContext(Dispatchers.IO) {
        try {
            // execute() blocks the calling thread, which is why this body runs on Dispatchers.IO.
            val appHostMete = skyCastleService.getAppHostMete().execute()
            if (appHostMete.isSuccessful) {
                val result = appHostMete.body()?.string()
                val responseJson = try {
                    // Malformed JSON becomes an empty object with no data key, while a valid
                    // non-object body makes the cast throw, which the outer catch turns into a
                    // failure.
                    JsonParser.parseString(result) as JsonObject
                } catch (je: JsonParseException) {
                    JsonObject()
                }
                val originObj: JsonElement? = if (responseJson.has("data")) responseJson.get("data") else null
                val jsonDataStr = originObj.toString()
                val classFromJson = GsonHelper.getClassFromJsonString(jsonDataStr, NetAppHost::class.java)
                classFromJson?.let { classFromJason ->
                    classFromJason.localMetaData = originObj
                    Result.success(classFromJason)
                } ?: Result.failure<NetAppHost>(Throwable("AppHost object is Null,please check initHost request"))
            } else {
                val throwable =  appHostMete.errorBody()?.string()
                Result.failure<NetAppHost>(Throwable(throwable))
            }
        } catch (e: Exception) {
            Result.failure<NetAppHost>(Throwable(e.toString()))
        }
    }

}
