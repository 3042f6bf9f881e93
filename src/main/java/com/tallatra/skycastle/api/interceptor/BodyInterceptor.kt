package com.tallatra.skycastle.api.interceptor

import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.utilities.SignUtil

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Service methods declare their arguments as @Query on a bodiless POST. For such a POST (or a
 * form POST) the common params, the query params and any form fields are merged (the request's
 * own values win over the common ones), signed with SignUtil under "sign" and sent as an
 * x-www-form-urlencoded body; the query string is dropped. Other requests pass unchanged.
 */
class BodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (request.method != "POST" || !(body == null || body is FormBody || body.contentLength() == 0L)) {
            return chain.proceed(request)
        }
        val params = SkyCastleService.getCommonParams()
        val url = request.url
        for (i in 0 until url.querySize) {
            params[url.queryParameterName(i)] = url.queryParameterValue(i) ?: ""
        }
        if (body is FormBody) {
            for (i in 0 until body.size) {
                params[body.name(i)] = body.value(i)
            }
        }
        params["sign"] = SignUtil.generateSign(params)
        val form = FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value) }
        }.build()
        return chain.proceed(
            request.newBuilder()
                .url(url.newBuilder().query(null).build())
                .post(form)
                .build()
        )
    }
}
