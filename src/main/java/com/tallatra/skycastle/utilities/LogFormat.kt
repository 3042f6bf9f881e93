/*
 * Builds bracketed log lines tagged by direction, with each argument placed verbatim in its own
 * brackets, e.g. netWorkLogFormat("u", "p", "r") gives "[NetWork] [u] [p] [r]".
 */
package com.tallatra.skycastle.utilities

object LogFormat {

    fun netWorkLogFormat(url: String, params: String, respondMsg: String ): String {
        return "[NetWork] [${url}] [${params}] [${respondMsg}]"
    }

    fun toUnityLogFormat(routerPath: String, parameter: String): String {
        return "[ToUnity] [${routerPath}] [${parameter}]"
    }

    fun toAppLogFormat(routerPath: String): String {
        return "[ToApp] [${routerPath}]"
    }
}
