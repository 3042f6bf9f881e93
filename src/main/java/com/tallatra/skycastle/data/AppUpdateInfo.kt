/*
 * Mutable update details; updateType starts as UpdateType.No, other fields null.
 */
package com.tallatra.skycastle.data

class AppUpdateInfo {
    @JvmField
    var currentVersion:String?=null
    @JvmField
    var url:String?=null
    @JvmField
    var content:String?=null
    var updateType =UpdateType.No
}
