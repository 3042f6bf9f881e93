package com.tallatra.skycastle.api

/**
 * 接口返回码非成功的异常
 */
class AppHttpException(val code: Int? = CODE_HTTP_ERROR, msg: String? = "") : RuntimeException(msg)
