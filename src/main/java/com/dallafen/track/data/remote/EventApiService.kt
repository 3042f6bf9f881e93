/*
 * Declares Retrofit endpoints as suspend functions: a tag lookup by owner and repository, a form
 * upload of event fields, a raw-body upload with query parameters, and a multipart upload to the
 * "image" path. It also holds the base address and the network timeout.
 */
package com.dallafen.track.data.remote

import com.dallafen.track.data.GitTag
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EventApiService {

    /**
     * The relative path resolves against the base URL that the Retrofit instance is built with.
     */
    @GET("repos/{owner}/{repo}/tags")
    suspend fun getTags(@Path("owner") owner:String,@Path("repo") repo:String):List<GitTag>

    // 上传埋点数据
    @FormUrlEncoded
    @POST
    suspend fun uploadEvent(
        @Url url: String,
        @FieldMap map: Map<String, String>
    ): Response<Unit>

    /**
     * The full address comes from url, and the Response wrapper lets callers check the HTTP status
     * before reading EventUploadResponse.
     */
    @POST
    suspend fun uploadEventFile(
        @Url url: String,
        @QueryMap map: Map<String, String>,
        @Body body: RequestBody
    ): Response<EventUploadResponse>

    // 上传埋点数据文件
    @Multipart
    @POST("image")
    suspend fun uploadEventFile(@Part image: MultipartBody.Part): EventUploadResponse


    companion object {
        const val BASE_URL="https://uatdataapi.track.example/"
        const val NET_TIMEOUT_SECOND = 30L
    }
}
