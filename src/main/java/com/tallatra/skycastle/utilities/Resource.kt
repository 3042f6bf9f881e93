/*
 * Wraps a result as Success with data, Loading with optional data, or Error with a code and
 * message and no data.
 */
package com.tallatra.skycastle.utilities

import com.tallatra.skycastle.api.SERVICE_BAN_ERROR_CODE

sealed class Resource<out T : Any>(val data: T?,  private val errorCode : Int?) {
    class Success<out T : Any>(data: T) : Resource<T>(data, null)
    class Loading<out T : Any>(data: T? = null) : Resource<T>(data, null)
    class Error<out T : Any>(val errorCode: Int? = null, val errorMsg: String? = null) : Resource<T>(null, errorCode) {
        /**
         * Only an Error whose code equals SERVICE_BAN_ERROR_CODE counts as an account ban; a null
         * code never does.
         */
        fun isAccountBan() = errorCode != null && errorCode == SERVICE_BAN_ERROR_CODE
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=" + this.errorCode + "]"
            is Loading -> "Loading"
        }
    }
}
