/*
 * Host-supplied hooks: the operator short prefix, the sync and async trace URLs, the public
 * params, and signing of a param map.
 */
package com.dallafen.track.data

import java.util.TreeMap

interface IApplicationCallback {
    /**
     * 获取运营商的短前缀
     */
    fun getOperatorName():String
    fun getSyncTraceUrl():String
    fun getAsyncTraceUrl():String
    /**
     * 获取公共参数
     */
    fun getPublicParams(): TreeMap<String, String>

    fun setSign(params: Map<String, String>): Map<String, String>
}
