/*
 * Carries messages between the Android app and the Unity player in both directions. Outbound
 * methods wrap app data in a Result2Unity tagged with a UnityResponseType. They send its JSON
 * through callUnity and runOnUiThread to UnityPlayer.UnitySendMessage, by default to
 * GameManager.NativeCallBack. Inbound, Unity passes a route URL to callApp, which logs it and
 * hands it to Router. The only state is the last user synced, which decides how user syncs are
 * reported.
 */
package com.tallatra.skycastle.ui.game

import android.app.Activity
import android.util.Log
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.NetAppHost
import com.tallatra.skycastle.data.billing.BillingRespondResult
import com.tallatra.skycastle.data.im.TopicPayload
import com.tallatra.skycastle.plugin.socialize.UnityShareMedia
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.LanguageUtil
import com.tallatra.skycastle.utilities.LogFormat
import com.google.gson.JsonParser
import com.unity3d.player.UnityPlayer
import java.net.SocketTimeoutException
import kotlin.jvm.JvmStatic

object UnityBridge : UnityLogScope {

    private const val TAG = "UnityHelper"

    // --- App -> Unity 方法调用 ---

    /**
     * 向 Unity 发送公共参数
     */
    fun toUnityForCommonParams() {
        // The system language is added first, then the keys in REMOVE_KEYS are filtered out, so
        // the token and the self user identifiers never reach Unity.
        val params = SkyCastleService.getCommonParams()
            .apply { put("sysLang", LanguageUtil.sysLanguage) }
            .toMap()
            .filterKeys { !REMOVE_KEYS.contains(it) }
        // 使用 GsonHelper 统一配置进行序列化
        val jsonStr = GsonHelper.getGsonInstance().toJson(params)
        val paramsElement = JsonParser.parseString(jsonStr)
        callUnity(Result2Unity.Success(UnityResponseType.PARAMS, paramsElement))
    }

    /**
     * 向 Unity 告知游戏可启动
     */
    @Deprecated(
        message = "",
        replaceWith = ReplaceWith(
            ""
        )
    )
    fun toUnityStartGame() {
        callUnity(Result2Unity.Success(UnityResponseType.GAME_START, Unit))
    }

    // 最近一次同步给 Unity 的用户
    private var _lastSyncUser: LoginUser? = null

    /**
     * 手动刷新记录最后同步的用户信息
     */
    fun updateLastSyncUser(user: LoginUser? = null) {
        // Resets the baseline used by toUnityForUserInfo without sending anything to Unity;
        // passing null makes the next null sync silent.
        _lastSyncUser = user
    }

    /**
     * 向 Unity 同步游戏用户信息
     */
    @JvmStatic
    fun toUnityForUserInfo(user: LoginUser? = null) {
        // Traced: last null and user null sends nothing; last code A and user null sends
        // USER_LOGOUT; last A and user A sends USER_UPDATE; last A or null and user B sends USER.
        // The user is then stored in every case, so the next call compares against it.
        if (null == user) {
            _lastSyncUser?.let {
                // 原用户信息不为空, 需发送退出登录事件
                callUnity(Result2Unity.Success(UnityResponseType.USER_LOGOUT, Unit))
            }
        } else {
            if (_lastSyncUser?.userCode == user.userCode) {
                // 和原用户信息一致, 发送信息更新通知
                callUnity(Result2Unity.Success(UnityResponseType.USER_UPDATE, user))
            } else {
                // 用户切换, 发送新的用户信息
                callUnity(Result2Unity.Success(UnityResponseType.USER, user))
            }
        }
        _lastSyncUser = user
    }

    /**
     * 向 Unity 同步初始化信息
     */
    fun toUnityForInitInfo(it: Result<NetAppHost>) {
        if (it.isSuccess) {
            val response = Result2Unity.Success(UnityResponseType.INIT_HOST, it.getOrThrow().localMetaData)
            callUnity(response)
        } else {
            // A SocketTimeoutException maps to code 2 (timeout) and any other failure maps to 1.
            // The exception message goes along with it and may be null.
            val code = if (it.exceptionOrNull() is SocketTimeoutException) UNITY_RESULT_CODE_TIMEOUT else UNITY_RESULT_CODE_ERROR
            val msg = it.exceptionOrNull()?.message
            val response = Result2Unity.Error(UnityResponseType.INIT_HOST, code, msg)
            callUnity(response)
        }
    }

    /**
     * 向Unity发送支付结果
     */
    fun toUnityForPayResult(result: BillingRespondResult) {
        result.let {
            // Code 0 means success. Both branches copy the result with code and msg set to null,
            // so they are not repeated inside the data; on failure msg travels as errorMessage
            // instead.
            if (UNITY_RESULT_CODE_SUCCESS == it.code) {
                callUnity(Result2Unity.Success(UnityResponseType.PAYMENT, it.copy(code = null, msg = null)))
            } else {
                callUnity(Result2Unity.Error2(UnityResponseType.PAYMENT, errorMessage = it.msg, data = it.copy(code = null, msg = null)))
            }
        }
    }

    @JvmStatic
    fun toUnityForIM(topicPayload: TopicPayload) {
        // IM payloads go to IMObj.IMPubackForApp instead of the GameManager.NativeCallBack
        // default.
        callUnity(
            response = Result2Unity.Success(UnityResponseType.IM, topicPayload),
            unityObject = "IMObj",
            unityFunction = "IMPubackForApp"
        )
    }

    /**
     * 向Unity发送分享结果
     */
    fun toUnityForShare(isSuccess: Boolean, shareMedia: UnityShareMedia, errMsg: String? = "") {
        val response = if (isSuccess) {
            Result2Unity.Success(UnityResponseType.SHARE, mapOf("share_media" to shareMedia.key))
        } else {
            Result2Unity.Error(UnityResponseType.SHARE, errorMessage = errMsg)
        }
        callUnity(response)
    }

    /**
     * 向Unity发送通知推送
     */
    fun toUnityForPush(arguments: Map<String, String?>) {
        callUnity(Result2Unity.Success(UnityResponseType.PUSH, arguments))
    }

    /**
     * 调用Unity方法
     */
    @JvmStatic
    private fun <T> callUnity(
        response: Result2Unity<T>,
        unityObject: String = "GameManager",
        unityFunction: String = "NativeCallBack",
    ) {
        // 生成json字符串
        val json = response.toJsonStr()
        // 调用
        runOnUiThread {
            // The JSON is already built on the caller's thread; only this send is posted, so it
            // may run after callUnity returns.
            UnityPlayer.UnitySendMessage(unityObject, unityFunction, json)
        }
    }

    /**
     * 日志输出
     */
    fun toUnityForPrintLog(msg: String = "", unityObject: String = "GameManager", unityFunction: String = "NativeLog") {
        runOnUiThread {
            UnityPlayer.UnitySendMessage(unityObject, unityFunction, msg)
        }
    }

    /**
     * Posts to the current Unity activity's UI thread; with no activity the runnable runs at once
     * on the calling thread.
     */
    private fun runOnUiThread(runnable: Runnable) {
        if (null != UnityPlayer.currentActivity) {
            UnityPlayer.currentActivity?.runOnUiThread(runnable)
        } else {
            runnable.run()
        }
    }


    // --- Unity -> App 方法调用 ---

    /**
     * Unity 调用 App 方法 (由Unity客户端调用)
     */
    @JvmStatic
    fun callApp(context: Activity, routeUrl: String) {
        // 日志
        logCallApp(routeUrl)
        // The URL is logged to Logcat and also, via loggerD, back into Unity as a formatted app
        // log before Router acts on it.
        logCallAppExt(routeUrl)
        // 调用
        Router.navigateWithAction(context, routeUrl)
    }

    private val delegate = UnityLog()
    private fun logCallUnity(msg: String) {
        log("callUnity", msg)
    }

    private fun <T> logCallUnity(toUnityJson: String, result: Result2Unity<T>) {
        // Success logs at debug level and Error at error level, both formatted by LogFormat with
        // the response type; any other variant is not logged.
        when (result) {
            is Result2Unity.Success -> {
                val msg = LogFormat.toUnityLogFormat(result.type, toUnityJson)
                loggerD(msg)
            }

            is Result2Unity.Error -> {
                val msg = LogFormat.toUnityLogFormat(result.type, toUnityJson)
                loggerE(msg)
            }

            else -> {}
        }
    }

    @JvmStatic
    fun logCallApp(msg: String) {
        log("callApp", msg)
    }

    private fun logCallAppExt(routeUrl: String) {
        val msg = LogFormat.toAppLogFormat(routeUrl)
        loggerD(msg)
    }

    private fun log(flag: String, msg: String) {
        Log.d(TAG, "$flag: $msg")
    }

    // --- 日志打印 ---

    override fun loggerD(msg: String) {
        delegate.loggerD(msg)
    }

    override fun loggerW(msg: String) {
        delegate.loggerW(msg)
    }

    override fun loggerE(msg: String) {
        delegate.loggerE(msg)
    }

    const val GAME_SWITCH = true
}
