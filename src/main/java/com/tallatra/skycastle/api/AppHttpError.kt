package com.tallatra.skycastle.api

/**
 * 接口返回码
 */
/**
 * 服务器有问题
 */
const val CODE_HTTP_ERROR = 500
/**
 * 被踢下线
 */
const val CODE_LOGIN_KICK_OUT = 25013

/**
 * 账户已被封停
 */
const val SERVICE_BAN_ERROR_CODE = 11003
