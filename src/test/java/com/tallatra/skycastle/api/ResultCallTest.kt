/*
 * Builds a Retrofit interface over the stub server with the app's Result call adapter and data
 * converter, once with the plain OkHttp call and once with a call whose enqueue answers on the
 * spot. The same two requests run through both builds: a tourist login that must yield data and a
 * token login that must fail with the server's code.
 */
package com.tallatra.skycastle.api

import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.api.converter.AppDataConverterFactory
import com.tallatra.skycastle.api.converter.ResultCallAdapterFactory
import com.tallatra.skycastle.data.LoginUser
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The HTTP layer: `suspend fun ...: Result<T>` gives the envelope's data on success and the server's
 * code as AppHttpException on failure, also when the answer comes before the call suspends.
 */
@RunWith(RobolectricTestRunner::class)
class ResultCallTest {
    interface Api {
        @POST("acc/pub/v1/login/tourist")
        suspend fun tourist(@Query("deviceId") deviceId: String): Result<LoginUser>

        @POST("acc/v1/login/token")
        suspend fun tokenLogin(@Query("token") token: String): Result<LoginUser>
    }

    private fun api(synchronous: Boolean): Api {
        val client = OkHttpClient()
        // Answers inside enqueue, so Retrofit's await returns without suspending.
        val calls = Call.Factory { request ->
            val call = client.newCall(request)
            // Delegating with `Call by call` changes only enqueue; execute blocks on the calling
            // thread, so the callback has fired before enqueue returns.
            if (!synchronous) call else object : Call by call {
                override fun enqueue(responseCallback: Callback) = try {
                    responseCallback.onResponse(this, call.execute())
                } catch (e: IOException) {
                    responseCallback.onFailure(this, e)
                }
            }
        }
        val retrofit = Retrofit.Builder().baseUrl(TestEnv.server!!.baseUrl()).callFactory(calls)
            .addCallAdapterFactory(ResultCallAdapterFactory()).addConverterFactory(AppDataConverterFactory.create()).build()
        // The created proxy goes through resumeDirectResults before use; the synchronous pass
        // checks that results delivered inside enqueue still reach the caller.
        return ResultCallAdapterFactory.resumeDirectResults(retrofit.create(Api::class.java), Api::class.java)
    }

    @Test
    fun resultCarriesDataOrServerCode() = runBlocking {
        for (synchronous in listOf(false, true)) {
            // getOrThrow makes a failed login fail the test with its own exception rather than a
            // null user; the device id differs between the two passes.
            val user = api(synchronous).tourist("device-$synchronous").getOrThrow()
            assertTrue(user.userCode.isNotEmpty())
            val failure = api(synchronous).tokenLogin("no-such-token").exceptionOrNull()
            // The cast fails the test if the failure is any other exception or null; 25013 is the
            // code the test expects the server to send for this token.
            assertEquals(25013, (failure as AppHttpException).code)
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
