package com.tallatra.skycastle.api.converter

import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.CODE_HTTP_ERROR

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods be declared as `suspend fun ...: Result<T>`. Retrofit asks for
 * `Call<Result<T>>`; the returned call never fails: a transport error, an HTTP error or a
 * non-success envelope code (thrown by AppDataConverterFactory) becomes
 * `Result.failure(AppHttpException(code, message))` whose cause is the original throwable, so
 * callers can read `.code` on the exception or on its `.cause`.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    companion object {
        /**
         * A `suspend fun ...: Result<T>` that returns without suspending must hand its caller the
         * unboxed value, but Retrofit's await gives the boxed Result either way, so an answer that
         * arrives before the call suspends would reach the caller wrapped twice. The service made
         * here delivers such an answer by resuming the caller instead, as a later answer is.
         */
        @Suppress("UNCHECKED_CAST")
        fun <S : Any> resumeDirectResults(service: S, type: Class<S>): S =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                val value = try {
                    method.invoke(service, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                val continuation = args?.lastOrNull() as? Continuation<Any?>
                if (continuation == null || value !is Result<*>) {
                    value
                } else {
                    continuation.intercepted().resume(value)
                    COROUTINE_SUSPENDED
                }
            } as S
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) {
            return null
        }
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any?, Call<Result<Any?>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any?>): Call<Result<Any?>> = ResultCall(call)
        }
    }

    private class ResultCall<T>(private val delegate: Call<T>) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(toAppHttpException(t))))
                }
            })
        }

        override fun execute(): Response<Result<T>> {
            val result = try {
                toResult(delegate.execute())
            } catch (t: Throwable) {
                Result.failure(toAppHttpException(t))
            }
            return Response.success(result)
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): Result<T> =
            if (response.isSuccessful) {
                Result.success(response.body() as T)
            } else {
                Result.failure(AppHttpException(response.code(), response.message()))
            }

        private fun toAppHttpException(t: Throwable): AppHttpException {
            val code = if (t is AppHttpException) t.code else CODE_HTTP_ERROR
            return AppHttpException(code, t.message).apply { initCause(t) }
        }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
