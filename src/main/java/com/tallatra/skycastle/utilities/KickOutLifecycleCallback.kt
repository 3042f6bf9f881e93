/*
 * Ties a kick-out event listener to the activity that was started most recently. It registers a
 * KickOutReceiver on EventBus when an activity starts and unregisters it when that activity stops,
 * keeping only one receiver at a time in kickOutReceiver. On the event, the receiver finishes its
 * activity unless it is a GameMainActivity. It then asks the newest GameMainActivity to show the
 * kick-out dialog and logs the user out if one is logged in.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tallatra.libcore.utilities.ActivityUtils
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.dallafen.track.utilities.applicationScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

class KickOutLifecycleCallback : SimpleActivityLifecycleCallbacks() {
    private var kickOutReceiver: KickOutReceiver? = null

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        if (kickOutReceiver != null) {
            EventBus.unregister(kickOutReceiver!!)
        }
        kickOutReceiver = KickOutReceiver(activity)
        EventBus.register(kickOutReceiver!!, "EVENT_COMM_ACTION_KICK_OUT")
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        // A new activity starts before the previous one stops, so this check keeps the old
        // activity's stop from removing the newer receiver.
        if (kickOutReceiver?.activity == activity) {
            EventBus.unregister(kickOutReceiver!!)
            kickOutReceiver = null
        }
    }

    @AndroidEntryPoint(BroadcastReceiver::class)
    class KickOutReceiver(val activity: Activity) : Hilt_KickOutLifecycleCallback_KickOutReceiver() {
        //通过hilt获取到
        @Inject
        lateinit var userRepository: UserRepository

        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)

            // GameMainActivity stays open and tells the user; every other activity is finished.
            if (activity !is GameMainActivity) {
                activity.finish()
            }
            ActivityUtils.getActivityList().filterIsInstance<GameMainActivity>().lastOrNull()?.showKickOutDialog()

            if (userRepository.loginUser.value != null) {
                val application = activity.application
                // Runs on the application scope, so the logout outlives the activity just
                // finished.
                application.applicationScope.launch {
                    userRepository.logoutImmediate()
                }
            }
        }
    }
}
