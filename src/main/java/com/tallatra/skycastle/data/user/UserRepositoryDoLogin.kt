/*
 * Runs the given login request; only on success does it record the login event and store the
 * returned user, then it returns the same result unchanged.
 */
package com.tallatra.skycastle.data.user

import com.tallatra.skycastle.data.LoginUser
import com.dallafen.track.Tracker

/** 归一化登录流程：不同登录方式请求服务端成功后，再统一执行登录埋点与用户态落库。 */
internal suspend fun UserRepository.doLogin(
    loginAction: suspend () -> Result<LoginUser>
): Result<LoginUser> {
    val result = loginAction()
    if (result.isSuccess) {
        Tracker.loginSuccess()
        setLoggedInUser(result.getOrThrow())
    }
    return result
}
