/*
 * Times each call with the wall clock and logs one debug line per call under SkyCastleHttp.
 */
package com.tallatra.skycastle.api.interceptor

import android.util.Log

import com.tallatra.skycastle.data.config.AppConfigRepository

import okhttp3.Interceptor
import okhttp3.Response

/**
 * While AppConfigRepository.DEBUG is on, logs each call's method, url, HTTP code and duration.
 */
class DebugLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // DEBUG is read on every request, so changing it takes effect from the next call.
        if (!AppConfigRepository.DEBUG) {
            return chain.proceed(request)
        }
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // The time runs only until chain.proceed returns the response, before anything reads its
        // body.
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start} ms)")
        return response
    }

    private companion object {
        const val TAG = "SkyCastleHttp"
    }
}
