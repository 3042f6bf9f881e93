/*
 * Fetches update details from the service and picks a forced, weak or no update by comparing the
 * fixed version 1.2.0 with the server's minimum and current versions. Weak updates are throttled
 * through stored preferences: the count and time that saveUpdateStatus writes are read back by
 * isNeedWeakUpdate, and a changed server version resets both. The throttle only advances when
 * saveUpdateStatus is called.
 */
package com.tallatra.skycastle.data.config

import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.AppUpdateInfo
import com.tallatra.skycastle.data.NetUpdateInfo
import com.tallatra.skycastle.data.UpdateType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min
import kotlinx.coroutines.flow.firstOrNull

/**
 * Matches dot-separated digit groups such as "1.2.10"; a "v" prefix or a trailing dot fails the
 * match.
 */
private const val REGEX_VERSION = "[0-9]+(\\.[0-9]+)*"
@Singleton
class AppUpdateRepository @Inject constructor(
    private val skyCastleService: SkyCastleService,
    private val preferencesDataSource: PreferencesDataSource
) {

    suspend fun getAppUpdateInfo(): Result<AppUpdateInfo> {
        val result = skyCastleService.getAppUpdateInfo()
        if (result.isFailure){
            return Result.failure(result.exceptionOrNull()?:RuntimeException(""))
        }
        val data = result.getOrNull()
        if (data==null){
            return Result.failure(RuntimeException(""))
        }
        return Result.success(AppUpdateInfo().apply {
            url = data.url
            content = data.content
            currentVersion = data.currentVersion
            updateType = getUpdateType(data)
        })
    }


    private suspend fun getUpdateType(updateInfo: NetUpdateInfo): UpdateType {
        val currentVersion = updateInfo.currentVersion

        var updateType = getPureUpdateType(updateInfo.miniVersion,currentVersion)

        // Only Weak is throttled; Force is returned whatever the stored count or time.
        if (updateType == UpdateType.Weak){
            val isNeedWeakUpdate = isNeedWeakUpdate(currentVersion)
            if (!isNeedWeakUpdate){
                updateType = UpdateType.No
            }
        }
        return updateType

    }


    private suspend fun isNeedWeakUpdate(serviceVersion:String?):Boolean{
        val updateInfoOrigin = preferencesDataSource.appPreferencesFlow.firstOrNull()?.updateInfo
        val updateVersion: String? = updateInfoOrigin?.updateVersion
        val updateCount:Int = updateInfoOrigin?.updateCount?:0
        val updateTime: Long = updateInfoOrigin?.updateTime?:0L
        // A newly seen server version clears the count and time, so the first check for it always
        // returns true.
        if (updateVersion != serviceVersion){
            //如果版本号更新 则重制所有状态
            preferencesDataSource.updateUpdateInfo(version = serviceVersion, count = 0, time = 0L)
            return true
        }
        // For example, a count of 2 with the last prompt 25 hours ago gives true, while a count of
        // 3 gives false at any age.
        return updateCount < 3 && System.currentTimeMillis() - updateTime >= 1000 * 3600 * 24//两次更新间隔24小时
    }

    private fun getPureUpdateType(miniVersion:String?,serviceVersion:String?):UpdateType{
        return if (miniVersion.isNullOrEmpty() || serviceVersion.isNullOrEmpty()){
            UpdateType.No
        }else if (compareVersion("1.2.0",miniVersion)>0){
            UpdateType.Force
        }else if (compareVersion("1.2.0",serviceVersion)>0){
            UpdateType.Weak
        }else UpdateType.No
    }

    /**
     * Returns the sign of compareVersion minus localVersion; "1.2.0" against "1.2.1" gives 1, and
     * either string failing the regex gives 0, so no update is chosen.
     */
    private fun compareVersion(localVersion:String,compareVersion:String):Int{
        val local = localVersion.trim()
        val compare = compareVersion.trim()
        var diff:Int=0
        if (local.matches(Regex(REGEX_VERSION)) && compare.matches(Regex(REGEX_VERSION))){
            //将两个版本号拆解为数字
            val v1 = local.split(Regex("\\."))
            val v2 = compare.split(Regex("\\."))
            val minVersionLength = min(v1.size, v2.size)
            for (i in 0 until minVersionLength){
                //将字符串版本号转换为整型
                val v1i = Integer.parseInt(v1[i])
                val v2i = Integer.parseInt(v2[i])
                diff = v2i - v1i
                //如果当前位版本号不一致 则后续版本号无需比较
                if (diff != 0) break
            }
            // With an equal shared prefix the longer string counts as newer, so "1.2.0" against
            // "1.2" gives 2 - 3 = -1.
            if (diff == 0) diff = v2.size - v1.size
        }
        return diff
    }

    /**
     * Adds one to the stored count and stamps the current time, which is what isNeedWeakUpdate
     * compares against.
     */
    suspend fun saveUpdateStatus(){
        val updateInfoOrigin = preferencesDataSource.appPreferencesFlow.firstOrNull()?.updateInfo
        val count = updateInfoOrigin?.updateCount?:0
        preferencesDataSource.updateUpdateInfo(count = count + 1, time = System.currentTimeMillis())
    }


}
