/*
 * Sends analytics events to Facebook App Events. init must run first because it initializes the
 * SDK, creates the AppEventsLogger, enables app-event logging and auto-init, and then fully
 * initializes the SDK. Only the Bundle overload of onEvent logs anything; the other interface
 * methods do nothing.
 */
package com.dallafen.track

import android.app.Application
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

class FacebookAnalytic : IAnalytics {
    private var mStaticFaceBook: AppEventsLogger? = null
    override fun init(application: Application) {
        FacebookSdk.sdkInitialize(application)
        mStaticFaceBook = AppEventsLogger.newLogger(application)
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }

    override fun uploadEvent(uploadTimingType: String) {

    }

    override fun uploadFailEvent() {

    }

    override fun finishHostRequest() {

    }

    override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) {

    }


    override fun onEvent(eventId: String, data: Bundle?, isSync: Boolean) {
        // Before init the logger is null, so the safe call drops the event; isSync is ignored.
        mStaticFaceBook?.logEvent(eventId, data)
    }


}
