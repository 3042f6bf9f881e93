/*
 * Acts as the single entry point that fans each reported event out to every registered IAnalytics.
 * init must run before any report: it sets UrlHelper's callback, which reportLog needs to build
 * parameters, and rebuilds analyticsList from ANALYTICS. Each report merges public parameters with
 * the caller's data and hands every analytics both a map form and a Bundle form. The remaining
 * methods broadcast upload or host-request signals to every analytics.
 */
package com.dallafen.track

import android.app.Application
import android.os.Bundle
import com.dallafen.track.data.IApplicationCallback
import com.dallafen.track.utilities.EventNetUtil
import com.dallafen.track.utilities.MmkvUtil

object Tracker {
    private val ANALYTICS = listOf(
        OsAnalytics::class.java,
        FacebookAnalytic::class.java,
        FirebaseAnalytic::class.java
    )

    private val analyticsList = mutableSetOf<IAnalytics>()
    /**
     * Holds the event ids reported with isSync true when the caller doesn't specify it; it starts
     * with EA_108.
     */
    private val realTimePointMap = mutableSetOf(EA_108)

    @JvmStatic
    fun init(application: Application, eventCallback: IApplicationCallback) {
        // Clearing first also drops analytics added through addIAnalytics before a repeated init.
        analyticsList.clear()
        EventNetUtil.initContext(application)
        UrlHelper.initUrl(eventCallback)
        MmkvUtil.init(application)
        ANALYTICS.forEach {
            analyticsList.add(IAnalytics.init(application, it))
        }

    }

    fun addIAnalytics(listener: IAnalytics) {
        analyticsList.add(listener)
    }

    fun addRealTimePoint(vararg points: String) {
        realTimePointMap.addAll(points)
    }


    @JvmStatic
    fun reportLog(eventId: String) {
        reportLog(eventId, null)
    }

    @JvmStatic
    fun reportLog(eventId: String, data: Map<String, String>?) {
        reportLog(eventId, data, realTimePointMap.contains(eventId))
    }

    @JvmStatic
    fun reportLog(eventId: String, isSync: Boolean) {
        reportLog(eventId, null, isSync)
    }


    @JvmStatic
    fun reportLog(eventId: String, data: Map<String, String>?, isSync: Boolean) {
        log("eventId =" + eventId + " parameters=[" + data + "]")
        val eventParams = UrlHelper.getEventParams(eventId,data)
        val bundle = eventParams.toBundle()
        analyticsList.forEach {
            it.onEvent(eventId, eventParams, isSync)
            it.onEvent(eventId, bundle, isSync)
        }
    }


    @JvmStatic
    fun reportLogExt(eventType: String, vararg params: String) {
        // Keys are built as "ext0" plus a 1-based index, so nine params give ext01 to ext09; for
        // example, ("a","b") becomes ext01=a, ext02=b. This check keeps every key in that
        // two-digit form.
        if (params.size > 9){
            throw RuntimeException("function reportLogExt params accept max length is 9")
        }
        val data = HashMap<String, String>()
        for (i in params.indices) {
            val key = "ext0" + (i + 1)
            data[key] = params[i]
        }
        reportLog(eventType, data)
    }

    @JvmStatic
    fun reportLogExt(eventType: String, isSync: Boolean, vararg params: String) {
        if (params.size > 9){
            throw RuntimeException("function reportLogExt params accept max length is 9")
        }
        val data = HashMap<String, String>()
        for (i in params.indices) {
            val key = "ext0" + (i + 1)
            data[key] = params[i]
        }
        reportLog(eventType, data, isSync)
    }

    @JvmStatic
    fun networkChange(isUploadEven: Boolean) {
        if (isUploadEven) {
            analyticsList.forEach { it.uploadEvent("network_change") }
        }
    }

    @JvmStatic
    fun exitGame() {
        analyticsList.forEach {
            it.uploadEvent("game_exit")
        }
    }

    @JvmStatic
    fun  exitLogin(){
        analyticsList.forEach {
            it.uploadEvent("exit_login")
        }
    }
    @JvmStatic
    fun loginSuccess(){
        analyticsList.forEach {
            // Login success only retries failed events; OsAnalytics schedules that only after
            // finishHostRequest.
            it.uploadFailEvent()
        }
    }


    @JvmStatic
    fun noticeHostRequest(){
        analyticsList.forEach {
            // In OsAnalytics this enables the upload workers that were gated until now.
            it.finishHostRequest()
        }
    }



    /**
     * Copies every entry as a string extra; the values come from a map with non-null values.
     */
    fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        for (key in this.keys) {
            bundle.putString(key, this[key])
        }
        return bundle
    }


}
