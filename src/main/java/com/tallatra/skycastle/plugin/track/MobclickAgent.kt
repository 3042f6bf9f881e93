/*
 * Sets up Facebook and Firebase logging and registers a Tracker adapter that relays each Map-form
 * event to both. initSdk must run before any event arrives, because the adapter reads the lateinit
 * Firebase field on every call. The lifecycle and page hooks do nothing.
 */
package com.tallatra.skycastle.plugin.track

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tallatra.skycastle.utilities.toBundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dallafen.track.ThirdAnalytics
import com.dallafen.track.Tracker
import kotlin.jvm.JvmStatic

object MobclickAgent {
    private var mStaticFaceBook: AppEventsLogger? = null
    /**
     * Reading this before initSdk assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun onResume(context: Context?) {
    }

    @JvmStatic
    fun onPause(context: Context?) {
    }

    @JvmStatic
    fun onPageEnd(pageId: String?) {

    }

    @JvmStatic
    fun onPageStart(pageId: String?) {

    }
    @JvmStatic
    fun initSdk(application: Application) {
        FacebookSdk.sdkInitialize(application)
        mStaticFaceBook = AppEventsLogger.newLogger(application)
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // Assigned before the adapter is registered, so no relayed event can reach it unset.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // Forwards every tracked event to both Facebook and Firebase
        val facebookAdapt = object : ThirdAnalytics() {
            override fun onEvent(eventId: String, data: Map<String, String>?) {
                super.onEvent(eventId, data)
                // Null data gives a null bundle, which goes to both loggers as is.
                val bundle: Bundle? = data?.toBundle()
                mStaticFaceBook?.logEvent(eventId, bundle)
                mFirebaseAnalytics.logEvent(eventId, bundle)
            }
        }
        Tracker.addIAnalytics(facebookAdapt)
    }

}
