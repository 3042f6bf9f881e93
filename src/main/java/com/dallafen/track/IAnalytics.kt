package com.dallafen.track

import android.app.Application
import android.os.Bundle

import org.json.JSONException

interface IAnalytics {
    companion object {
        /**
         * Needs a public no-argument constructor, as both implementations have. Reflection
         * failures propagate. The returned instance has already run init.
         */
        inline fun init(application: Application,analyticsClass: Class<out IAnalytics>): IAnalytics {
            val analytics=analyticsClass.newInstance()
            analytics.init(application)
           return analytics
        }
    }

    /**
     * 控件曝光点
     */
    fun uploadEvent(uploadTimingType: String)

    /**
     * 其它事件可重写回调事件
     */
    fun uploadFailEvent()

    /**
     * activity finish or onDestroy callback
     */
    fun finishHostRequest()

    /**
     * Must run before any onEvent call.
     */
    @Throws(JSONException::class)
    fun init(application: Application)

    /**
     * 通用事件项 单项点击事件
     *
     * @param data 需要上报的内容
     * @param isSync  有些地方需要立即切换继续操作，且业务层对事件成功不敏感，那么就不需要等待同步接口的返回
     */
    fun onEvent(eventId: String, data: Bundle? = null, isSync: Boolean)

    /**
     * 通用事件项 单项点击事件
     *
     * @param data 需要上报的内容
     * @param isSync  有些地方需要立即切换继续操作，且业务层对事件成功不敏感，那么就不需要等待同步接口的返回
     */
    fun onEvent(eventId: String, data: Map<String, String>? = null, isSync: Boolean)
}
