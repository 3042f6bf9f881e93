/*
 * Holds read and disturb constants and builds session ids by joining two user ids with an
 * underscore.
 */
@file:JvmName("MessageSessionUserCaseKt")

package com.tallatra.skycastle.domain

/**
 * 未读
 */
const val UNREAD = 0

/**
 * 已读
 */
const val READ = 1
const val SCOPE_DISTURB = "1"
const val SCOPE_DISTURB_NORMAL = "0"

//创建 _ 格式字符串
fun linkUnderLine(currentUserId: String, targetUserId: String): String {
    return currentUserId + "_" + targetUserId
}
