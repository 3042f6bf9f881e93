/*
 * OkHttp interceptor that turns any exception from the rest of the chain into a synthetic
 * response, so upload callers get a Response back instead of a thrown error.
 */
package com.dallafen.track.utilities

import com.dallafen.track.data.remote.EventUploadResponse
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class EventNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            response = getCustomResponse(e.toString(), request)
        }

        return response
    }


    /**
     * Builds that response with status 51201, the exception text as its message, HTTP/1.0 as its
     * protocol and a body holding the EventUploadResponse's toString under a JSON media type.
     */
    fun getCustomResponse(message: String, request: Request): Response {
        val error = EventUploadResponse(
            code = 51201,
            message = message
        )
        return Response.Builder()
            .code(51201)
            .request(request)
            .message(message)
            .protocol(Protocol.HTTP_1_0)
            .body(
                ResponseBody.create(
                    "application/json".toMediaTypeOrNull(),
                    error.toString()
                )
            )
            .build()

    }

}
