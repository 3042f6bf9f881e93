/*
 * Logs in through the service with a token and the user code, and returns its result unchanged.
 */
package com.tallatra.skycastle.data.user

import com.tallatra.skycastle.data.LoginUser

/** 通过 Token 调用服务端免登接口。 */
internal suspend fun UserRepository.tokenLogin(token: String, selfUserCode: String): Result<LoginUser> {
    return skyCastleService.tokenLogin(token, selfUserCode)
}
