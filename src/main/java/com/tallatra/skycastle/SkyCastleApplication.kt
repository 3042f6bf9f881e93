package com.tallatra.skycastle

import android.app.Application
import androidx.work.Configuration
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dallafen.track.Tracker
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.utilities.HeartBeatLifecycleCallback
import com.tallatra.skycastle.utilities.KickOutLifecycleCallback
import com.tallatra.skycastle.utilities.LanguageUtil
import com.tallatra.skycastle.utilities.NetworkStateLifecycleCallback
import com.tallatra.skycastle.utilities.TrackCommonImpl
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt's root. super.onCreate builds the singleton component, which AppConfigRepository reads
 * through its entry point, so everything below runs after it.
 */
@HiltAndroidApp(Application::class)
class SkyCastleApplication : Hilt_SkyCastleApplication(), Configuration.Provider {

    // The tracker's workers need WorkManager; without the library manifests' start-up provider it
    // initialises on demand from here.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Utils.getApp() and the activity list are read by almost everything below.
        Utils.init(this)
        registerRouteTables()
        ARouter.init(this)
        registerActivityLifecycleCallbacks(KickOutLifecycleCallback())
        registerActivityLifecycleCallbacks(HeartBeatLifecycleCallback(null))
        registerActivityLifecycleCallbacks(NetworkStateLifecycleCallback())
        // uuid/deviceId must exist before the first event or request reads the common params.
        AppConfigRepository.instance.init(this)
        Tracker.init(this, TrackCommonImpl)
        AppConfigRepository.instance.initPushToken(this)
        LanguageUtil.setLocale(this)
    }

    /**
     * ARouter's register plugin writes these calls into LogisticsCenter.loadRouterMap at build time, so
     * that no dex has to be scanned for the route tables. This build has no such plugin, so the app
     * makes the same calls through that private register method before ARouter.init.
     */
    private fun registerRouteTables() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
    }
}
