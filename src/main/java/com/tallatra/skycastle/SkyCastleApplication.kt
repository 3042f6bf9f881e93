package com.tallatra.skycastle

import android.app.Application
import androidx.work.Configuration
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
}
