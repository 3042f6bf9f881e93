/*
 * Holds device identity, build constants and the current language for the app as one shared
 * instance. Building the instance starts a coroutine on the application scope that watches stored
 * preferences and, when the language changes, applies the parsed locale to every open activity and
 * to the application context. init must run before uuid or deviceId are read; until then both stay
 * empty. initPushToken fetches the FCM token asynchronously and sends it to the server only for a
 * logged-in user. sessionId and argoId are read from the analytics agent on each access.
 */
package com.tallatra.skycastle.data.config

import android.app.Application
import android.content.Context
import android.os.Build
import com.analysys.AnalysysAgent
import com.analysys.utils.InternalAgent
import com.tallatra.libcore.utilities.ActivityUtils
import com.tallatra.libcore.utilities.DeviceUtils
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.utilities.LanguageUtil
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.MD5
import com.tallatra.skycastle.utilities.UUIDUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.meituan.android.walle.WalleChannelReader
import com.dallafen.socialize.UMShareAPI
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.tallatra.skycastle.utilities.getApplicationScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class AppConfigRepository {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppConfigRepositoryEntryPoint {
        fun skyCastleService(): SkyCastleService
        fun preferencesDataSource(): PreferencesDataSource
    }

    companion object {
        val DEBUG = false

        val PROJECT_NAME = StringUtils.getString(R.string.app_name)

        const val VERSION_CODE: Int = 21

        const val VERSION_NAME: String = "1.2.0"


        const val Client = "08"

        const val Platform = 1

        /**
         * Channel that Walle reads from the installed APK, falling back to the given default when
         * no channel is written.
         */
        val MARKET: String = WalleChannelReader.getChannel(Utils.getApp(), "9001A0000001")

        /**
         * Created eagerly with the companion, and the constructor calls Utils.getApp() and the
         * Hilt entry point, so first access must come after the application is set up.
         */
        private val INSTANCE = AppConfigRepository()

        @JvmStatic
        val instance: AppConfigRepository
            get() = INSTANCE

        @JvmStatic
        fun isEnableGoogleService(): Boolean {
            // True only when the share SDK reports the Google app as installed.
            return UMShareAPI.get(Utils.getApp()).isInstall(Utils.getApp(), SHARE_MEDIA.GOOGLE)
        }

        private const val umengDeviceToken = ""
    }

    private var _language: String? = null

    private var _unityVersion: String? = null
    private val _osName = Build.MODEL
    private val _osVersion = Build.VERSION.RELEASE

    private var _oaid: String? = null
    /**
     * A null Android ID becomes an empty string, so the uuid derivation in init always gets a
     * non-null input.
     */
    private val _androidId: String by lazy {
        DeviceUtils.getAndroidID() ?: ""
    }
    private var _uuid: String = ""
    private var _deviceId: String = ""
    private var _pushToken: String = ""

    init {
        val context = Utils.getApp()
        val entryPoint = EntryPointAccessors.fromApplication(context, AppConfigRepositoryEntryPoint::class.java)
        context.getApplicationScope().launch {
            entryPoint.preferencesDataSource()
                .appPreferencesFlow
                .map { it.language }
                .collect { language ->
                    if (language != _language) {
                        _language = language
                        val locale = LanguageUtil.parseLocal(language)
                        // Activities already on screen and the application context both get the
                        // new locale, so existing screens and later resource lookups agree.
                        ActivityUtils.getActivityList().forEach { LanguageUtil.setLocale(it, locale) }
                        LanguageUtil.setLocale(context.applicationContext, locale)
                    }
                }
        }
    }


    fun init(context: Context) {
        val androidId = _androidId
        _uuid = UUIDUtils.getUUID(androidId)
        // Derived from _uuid right after it is set, so deviceId is always the lowercased MD5 of
        // the current uuid.
        _deviceId = MD5.md5(_uuid).lowercase(Locale.getDefault())
    }

    fun initPushToken(context: Application) {
        getPushToken {
            // Stored even when empty, so a failed fetch clears any earlier token.
            _pushToken = it
            val entryPoint = EntryPointAccessors.fromApplication(context, AppConfigRepositoryEntryPoint::class.java)
            // An empty token (the failure path) or a logged-out user means nothing is bound on the
            // server.
            if (it.isNotEmpty() && UserRepository.isLoggedIn()) {
                context.getApplicationScope().launch {
                    entryPoint.skyCastleService().bindPushToken(it)
                }
            }
        }
    }

    private fun getPushToken(onComplete: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.d("Fetching FCM registration token failed", task.exception?.message ?: "")
                // Failure still calls back, with an empty string, so the caller's code always
                // runs.
                onComplete("")
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            onComplete(token)
            Logger.d("token is = $token")
        }
    }

    var unityVersion: String?
        get() = _unityVersion
        set(version) {
            _unityVersion = version
        }

    val osName: String
        get() = _osName

    val osVersion: String
        get() = _osVersion

    val sessionId: String?
        get() = InternalAgent.getSessionId(Utils.getApp())

    val oaid: String?
        get() = _oaid

    val androidId: String
        get() = _androidId

    val uuid: String
        get() = _uuid

    val argoId: String?
        get() = AnalysysAgent.getDistinctId(Utils.getApp())

    val deviceId: String
        get() = _deviceId

    val pushToken: String
        get() = _pushToken

    /**
     * Returns "en_US" until the first preferences emission sets _language.
     */
    val language: String
        get() = _language ?: "en_US"

}
