/*
 * Forwards events to Firebase Analytics through the Bundle overload of onEvent; the other
 * interface methods, including the Map overload, do nothing.
 */
package com.dallafen.track

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalytic : IAnalytics {

    /**
     * Declared lateinit, so calling onEvent before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    override fun init(application: Application) {
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(application)
    }

    override fun onEvent(eventId: String, data: Bundle?, isSync: Boolean) {
        mFirebaseAnalytics.logEvent(eventId, data)
    }

    override fun uploadEvent(uploadTimingType: String) {

    }

    override fun uploadFailEvent() {

    }

    override fun finishHostRequest() {

    }

    override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) {

    }

}
