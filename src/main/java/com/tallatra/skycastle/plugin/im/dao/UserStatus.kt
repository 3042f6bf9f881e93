/*
 * Maps stored integer status codes to named user states.
 */
package com.tallatra.skycastle.plugin.im.dao

enum class UserStatus(var type:Int) {
    //正常
    NORMAL(0),
    //删除
    DELETE(1),
    //拉黑
    BLACK(2),
    //注销
    LOGOFF(3);

    companion object{
        fun valueOfType(type:Int):UserStatus{
            for (value in values()) {
                if(value.type == type){
                    return value
                }
            }
            // Unknown codes fall back to NORMAL, so valueOfType(7) gives NORMAL.
            return NORMAL
        }
    }
                    }
