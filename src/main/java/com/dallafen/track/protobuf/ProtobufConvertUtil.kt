/*
 * Turns string maps of tracking parameters into serialized protobuf messages: a per-event private
 * message and a per-device public message. writePrivateParams first rebuilds the shared extMap
 * from keys containing "ext0", then copies known keys into the builder and attaches extMap as
 * event attributes. writePublicParams does the same for device fields without extra attributes.
 */
package com.dallafen.track.protobuf

import com.dallafen.analysis.PointParams
import java.util.concurrent.ConcurrentHashMap

object ProtobufConvertUtil {
    /**
     * Holds only the ext entries of the most recent writePrivateParams call, because that call
     * clears it first.
     */
    var extMap = ConcurrentHashMap<String, String>()

    fun writePrivateParams(id: String, params: Map<String, String>): ByteArray {
        extMap.clear()
        for ((k, v) in params) {
            // This is a substring match, so "myext0x" qualifies too; blank values are dropped.
            if (k.contains("ext0") && v.isNotBlank()) {
                extMap[k] = v
            }
        }
        val builder = PointParams.PrivateParams.newBuilder()
        builder.type = id
        builder.flag = "3"
        // lang and ts are assigned without the null check that the optional keys below get.
        builder.lang = params["lang"]
        builder.ts = params["ts"]
        params["_sid"]?.let {
            builder.sid = it
        }
        params["selfUserCode"]?.let {
            builder.userCode = it
        }
        params["mac"]?.let {
            builder.mac = it
        }
        params["token"]?.let {
            builder.token = it
        }
        params["unity_sdk_ver"]?.let {
            builder.unitySdkVer = it
        }
        // The same selfUserCode value also fills userCode above.
        params["selfUserCode"]?.let {
            builder.selfUserCode = it
        }
        params["selfOpenid"]?.let {
            builder.selfOpenid = it
        }
        params["mapId"]?.let {
            builder.mapId = it
        }
        if (extMap.isNotEmpty()) {
            builder.putAllEventAttributes(extMap)
        }
        return builder.build().toByteArray()
    }

    fun writePublicParams(params: Map<String, String>): ByteArray {
        val builder = PointParams.PublicParams.newBuilder()
        // These six core fields default to "" when absent; the optional fields below stay unset
        // instead.
        builder.deviceId = params["deviceId"] ?: ""
        builder.appVer = params["appVer"] ?: ""
        builder.osType = params["osType"] ?: ""
        builder.osVer = params["osVer"] ?: ""
        builder.deviceName = params["deviceName"] ?: ""
        builder.uuid = params["uuid"] ?: ""
        params["adId"]?.let {
            builder.adId = it
        }
        params["imei"]?.let {
            builder.imei = it
        }
        params["oaid"]?.let {
            builder.oaid = it
        }
        params["adsId"]?.let {
            builder.adsId = it
        }
        params["umengDeviceToken"]?.let {
            builder.umengDeviceToken = it
        }
        params["androidId"]?.let {
            builder.androidId = it
        }
        return builder.build().toByteArray()
    }
}
