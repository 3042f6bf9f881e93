package com.tallatra.skycastle.api.converter

import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.CODE_LOGIN_KICK_OUT
import com.tallatra.skycastle.data.BaseResponse
import com.tallatra.skycastle.data.NullEntity
import com.tallatra.skycastle.utilities.EVENT_COMM_ACTION_KICK_OUT
import com.tallatra.skycastle.utilities.EventBus
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the server envelope `{code, message, data}`. A code other than SUCCESS_CODE throws
 * AppHttpException(code, message), which ResultCallAdapterFactory turns into a failed Result.
 * NullEntity, BaseResponse subclasses and types with their own `data` field (BuddyBean,
 * ChatUserStateBo) are read from the whole envelope; every other type from its `data`.
 * ResponseBody is left to Retrofit's built-in converter and passes through unread.
 */
class AppDataConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * Body-level success code of this server family (see track's EventUploadResponse).
         */
        const val SUCCESS_CODE = 1

        fun create(): AppDataConverterFactory = create(Gson())

        fun create(gson: Gson): AppDataConverterFactory = AppDataConverterFactory(gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type == ResponseBody::class.java) {
            return null
        }
        val rawType = getRawType(type)
        val wholeEnvelope = rawType == NullEntity::class.java ||
                BaseResponse::class.java.isAssignableFrom(rawType) ||
                rawType.declaredFields.any { it.name == "data" }
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val envelope = JsonParser.parseReader(it.charStream()).asJsonObject
                val code = envelope.get("code")?.takeIf { c -> c.isJsonPrimitive }?.asInt
                if (code != SUCCESS_CODE) {
                    // The session ended elsewhere: the open pages hear it (KickOutLifecycleCallback).
                    if (code == CODE_LOGIN_KICK_OUT) EventBus.post(EVENT_COMM_ACTION_KICK_OUT)
                    throw AppHttpException(code, envelope.get("message").asStringOrNull())
                }
                adapter.fromJsonTree(if (wholeEnvelope) envelope else envelope.get("data") ?: JsonNull.INSTANCE)
            }
        }
    }

    private fun JsonElement?.asStringOrNull(): String? =
        if (this != null && isJsonPrimitive) asString else null
}
