/*
 * Resets both observable login fields to null, clearing the user and tourist-button state.
 */
package com.tallatra.skycastle.data.user

/** 登出时清理本地登录态。 */
internal fun UserRepository.clearLoginState() {
    _touristBtnVisible.value = null
    _loginUser.value = null
}
