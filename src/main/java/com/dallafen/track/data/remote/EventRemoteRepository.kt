/*
 * Sends tracking events to a remote API through Retrofit, over an OkHttp client whose TLS checks
 * are delegated to the platform's default trust manager. saveEvent sends a single event at once
 * and hands any non-200 reply to FailEvent as a copy of the event's parameters, while
 * uploadFailEvent resends such a map and returns the raw response to its caller.
 * uploadEventFile(List) collects event files in fileQueue, and noticeUploadFile then drains that
 * queue, posting each file as multipart form data with signed public parameters plus the file size
 * and name. After an HTTP 200, a file is deleted if the body reports success and is otherwise
 * moved to an error_file folder; on other HTTP statuses it stays in place.
 */
package com.dallafen.track.data.remote

import android.content.Context
import com.dallafen.track.UrlHelper
import com.dallafen.track.data.FailEvent
import com.dallafen.track.data.IEventStore
import com.dallafen.track.data.TrackEvent
import com.dallafen.track.data.local.Event
import com.dallafen.track.utilities.EventNetworkInterceptor
import com.dallafen.track.utilities.Trace
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EventRemoteRepository(
    private val context: Context
) : IEventStore {

    /**
     * Built once in init, and every upload in this class goes through it.
     */
    private val apiService: EventApiService
    /**
     * Pending event files, shared by uploadEventFile and noticeUploadFile; each file leaves the
     * queue as soon as it is taken for upload, whatever the outcome.
     */
    private val fileQueue = LinkedList<File>()

    init {
        // Interceptors run in the order they are added, so EventNetworkInterceptor sees each
        // request before HttpLoggingInterceptor; the connect, write and read timeouts all use
        // NET_TIMEOUT_SECOND.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                EventNetworkInterceptor()
            )
            .addInterceptor(HttpLoggingInterceptor())
            .sslSocketFactory(
                getSSLContext().socketFactory,
                AppX509TrustManager()
            )
            .connectTimeout(EventApiService.NET_TIMEOUT_SECOND, TimeUnit.SECONDS)
            .writeTimeout(EventApiService.NET_TIMEOUT_SECOND, TimeUnit.SECONDS)
            .readTimeout(EventApiService.NET_TIMEOUT_SECOND, TimeUnit.SECONDS)
            .build()

        // Gson converts the request and response bodies for EventApiService.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://uatdataapi.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The service instance must exist before any upload, so it is created in init rather than
        // on first use.
        apiService = retrofit.create(EventApiService::class.java)
    }

    /**
     * Returns without sending anything when event.params is null; otherwise the parameters are
     * signed and sent directly, with no local copy kept.
     */
    override suspend fun saveEvent(event: TrackEvent, isFinishHostRequest: Boolean) {
        //事件实体
        val eventJson = event.params ?: return
        //请求URL
        val url = UrlHelper.syncTraceUrl()
        //添加签名
        val sign = UrlHelper.setSign(eventJson)

        //保存无本地缓存，直接上报
        val response = apiService.uploadEvent(url, sign)
        // Any status other than 200, including other 2xx codes, queues a mutable copy of the
        // parameters in FailEvent together with the status and message.
        val code = response.code()
        if (code != 200) {
            FailEvent.addQueueJson(eventJson.toMutableMap(), response.code(), response.message())
        }
    }

    override suspend fun getAllEvent(): List<Event> {
        return emptyList()
    }

    override suspend fun deleteEvent(vararg events: Event) {}

    override suspend fun getAllFile(): List<File> {
        return emptyList()
    }

    //重传事件专用
    suspend fun uploadFailEvent(eventJson: Map<String, String>): Response<Unit> {
        // Signs and sends the given map the same way saveEvent does, but returns the response to
        // the caller instead of queuing a failure.
        val url = UrlHelper.syncTraceUrl()
        val sign = UrlHelper.setSign(eventJson)
        return apiService.uploadEvent(url, sign)
    }

    /**
     * Wraps the platform default X509 trust manager, so client checks, server checks and the
     * accepted issuer list are exactly those of the default.
     */
    class AppX509TrustManager : X509TrustManager {

        // 委托给系统默认的证书校验
        private val defaultTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                // A null KeyStore makes the factory use the system's default trusted certificates.
                init(null as KeyStore?)
                // first() throws NoSuchElementException if the factory yields no X509TrustManager.
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            x509Certificates: Array<X509Certificate>,
            authType: String
        ) {
            defaultTrustManager.checkClientTrusted(x509Certificates, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            x509Certificates: Array<X509Certificate>,
            authType: String
        ) {
            defaultTrustManager.checkServerTrusted(x509Certificates, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }

    /**
     * Builds a fresh SSLContext around a new AppX509TrustManager; init passes a second instance to
     * sslSocketFactory, and both delegate to the same default checks.
     */
    private fun getSSLContext(): SSLContext {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf(AppX509TrustManager()), SecureRandom())
        return sslContext
    }

    suspend fun uploadEventFile(fileByteArray: ByteArray): EventUploadResponse {
        return EventUploadResponse(EventUploadResponse.SUCCESS_CODE, null)
    }

    /**
     * 上传异步事件文件
     */
    suspend fun uploadEventFile(files: List<File>) {

        // When the queue is empty, all files are added as given, duplicates included; otherwise
        // only files not already queued are appended, so a queue of [a] plus [a, b] becomes [a,
        // b].
        if (fileQueue.isEmpty()) {
            fileQueue.addAll(files)
        } else {
            files.forEach {
                if (!fileQueue.contains(it)) fileQueue.offer(it)
            }
        }

        // Drains the queue in the same coroutine before returning.
        noticeUploadFile()
    }

    private suspend fun noticeUploadFile() {
        if (fileQueue.isEmpty()) { return }

        // Each file is removed from the queue before its upload, so a failed upload is not retried
        // from the queue.
        val delIterator = fileQueue.iterator()
        while (delIterator.hasNext()) {
            val errorFile = delIterator.next()
            delIterator.remove()
            // Missing or empty files are deleted without sending a request.
            if (errorFile.exists() && errorFile.length() > 0) {
                Trace.event(errorFile.name, errorFile.length().toInt())

                //公共参数
                @Suppress("UNCHECKED_CAST")
                val paramMap = UrlHelper.getPublicParams() as MutableMap<String, String>
                // Size and name are added before signing, so the signature covers them.
                paramMap["fileSize"] = errorFile.length().toString()
                paramMap["fileName"] = errorFile.name

                //请求体
                val requestFile = errorFile.asRequestBody("text/*".toMediaType())
                // Builds a form body that carries the file under the part name "file".
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("file", errorFile.name, requestFile)
                val requestBody = builder.build()

                //请求URL
                val url = UrlHelper.asyncTraceUrl()
                //添加签名
                val sign = UrlHelper.setSign(paramMap)

                //请求事件上报
                val response = apiService.uploadEventFile(url, sign, requestBody)

                // An HTTP 200 whose body code is SUCCESS_CODE deletes the file; a null body or any
                // other code moves the file to error_file.
                if (response.code() == 200) {

                    response.body().apply {
                        if (this?.code == EventUploadResponse.SUCCESS_CODE) {

                            //1.1 删除文件
                            errorFile.delete()
                        } else {

                            Trace.beginSection("parseError:" + this?.code + ",message:" + this?.message)
                            moveErrorFile(errorFile)
                        }
                    }
                } else {

                    // A non-200 reply leaves the file where it is and only records the status.
                    Trace.beginSection("responseError:" + response.code())
                }
            } else {

                // Removes a file that is missing or empty.
                errorFile.delete()
            }
        }
    }

    /**
     * 转储异常文件
     */
    private fun moveErrorFile(errorFile: File) {
        // The file keeps its name inside filesDir/error_file, and the folder is created on first
        // use.
        val destDir = File(context.filesDir, "error_file")
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        errorFile.renameTo(File(destDir, errorFile.name))
    }
}
