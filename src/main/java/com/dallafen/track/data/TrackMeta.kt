/*
 * Groups device, app and session metadata fields. Each field is a val initialised to an empty
 * string, and nothing in the class assigns another value.
 */
package com.dallafen.track.data

class TrackMeta {
     val deviceId = ""
     val lang = ""
     val sign = ""
     val adId = ""
     val appVer: String = ""
     val osType: String = ""
     val osVer = ""
     val deviceName: String = ""
     val token = ""
     val uuid = ""
     val unity_sdk_ver: String = ""
     val imei: String = ""
     val mac: String = ""
     val selfUseCode: String = ""
     val selfOpenid: String = ""
     val ts: String = ""
     val _sid: String = ""
     val oaid: String = ""
     val adsId: String = ""
}
