package com.tallatra.skycastle.api.interceptor

import com.tallatra.skycastle.utilities.UrlConstants

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retrofit's baseUrl is fixed when the service is created, so every request is sent to the
 * scheme, host and port of the host that UrlConstants.dynamic() set last.
 */
class HostSelectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = UrlConstants.BASE_URL.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(host.scheme)
            .host(host.host)
            .port(host.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
