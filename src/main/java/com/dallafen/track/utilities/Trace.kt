/*
 * Every method has an empty body and no return value, so calls such as network() from WorkerUtil
 * when offline do nothing and return at once.
 */
package com.dallafen.track.utilities

object Trace {
    private const val TAG = "Trace"


    fun beginSection(section: String){
    }

    fun endSection(){
    }

    fun endSection(section: String) {
    }


    fun writeEventId(filename: String,eventId:String){
    }
    fun byteToPointParamsString(bytes: ByteArray,isPrivate: Boolean,intValue: Int,readValue: Int){
    }

    fun network(){
    }

    fun params(key: String,value:String) {
    }
    fun event(filename: String,eventSize: Int) {
    }
    fun response(response: String,name: String) {
    }

}
