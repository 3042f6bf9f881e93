package com.tallatra.skycastle.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The logged-in account as the server returns it, also kept in `login_user` (one row per
 * userCode). Column order and types follow user/LoginUserDao_Impl. Every field has a default, so
 * Gson builds it through the no-argument constructor.
 */
@Entity(tableName = "login_user")
data class LoginUser(
    var nick: String? = null,
    var accountId: String? = null,
    var account: String? = null,
    var headUrl: String? = null,
    var token: String? = null,
    var gender: String? = null,
    @PrimaryKey
    var userCode: String = "",
    var openId: String? = null,
    var email: String? = null,
    var isBindMobile: Boolean? = null,
    var isBindEmail: Boolean? = null,
    var tourist: Boolean? = null,
    var forumId: String? = null,
    var id: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var birth: String? = null,
    var deviceId: String? = null,
    var introduction: String? = null,
    var cover: String? = null,
    var score: Double? = null,
    var scoreTotal: Double? = null,
    var nickDress: String? = null,
    var headUrlDress: String? = null,
    var imAppClientId: String? = null,
    var imToken: String? = null,
    var imUserId: String? = null,
    var coverFlag: Boolean? = null,
    var isNew: Boolean? = null,
    var registerDays: Int? = null,
    var loginTime: Long = 0
)
