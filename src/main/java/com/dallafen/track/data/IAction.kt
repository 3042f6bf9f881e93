/*
 * Contract for anything sent as an action: it names its platform and encodes its payload as a
 * string.
 */
package com.dallafen.track.data

interface IAction {
    fun platformName(): String
    /***
     * 具体数据类的数据报文体数据实体
     */
    fun encodePayload(): String
    companion object{
        var OP_CREATE = "create"
        var OP_UPDATE = "update"
        var OP_DELETE = "delete"
        val OS_PLATFORM = "os"
        val UM_PLATFORM = "um"
    }
}
