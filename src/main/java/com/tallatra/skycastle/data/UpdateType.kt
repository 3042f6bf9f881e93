package com.tallatra.skycastle.data

/**
 * 更新类型
 */
enum class UpdateType {
    /** 强更新. */
    Force,
    /** 弱更新 */
    Weak,
    /** 不更新. */
    No
}
