/*
 * Requests e-mail verification codes and binds an account to an e-mail through the remote service,
 * then marks the latest locally stored login user as bound. bindAccount runs its work inside
 * wrapper, which hands both lambdas to a shared ResultWrapper. The local update happens only when
 * the remote call succeeds. The remote result is returned unchanged either way.
 */
package com.tallatra.skycastle.data.verificationCode

import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.IResultWrapper
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.ResultWrapper
import com.tallatra.skycastle.data.SendCodeEntity
import com.tallatra.skycastle.data.im.ILocalDataSource
import com.tallatra.skycastle.data.user.LoginUserDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VerificationRepository @Inject constructor(
    private val skyCastleService: SkyCastleService,
    private val localDataSource: ILocalDataSource
) : IResultWrapper {

    /**
     * The DAO is fetched from the local data source on every call rather than cached in a field.
     */
    private fun Dao(): LoginUserDao = localDataSource.loginUserDao()

    private val resultWrapper = ResultWrapper()

    /**
     * Not routed through wrapper, so the service result comes back exactly as returned.
     */
    suspend fun requestRegisterEmail(email: String): Result<SendCodeEntity> =
        skyCastleService.requestEmailVerifyCode(email)

    suspend fun bindAccount(username: String, code: String, password: String): Result<LoginUser> {
        return wrapper {
            val result = skyCastleService.registerEmail(username, code, password)
            if (result.isSuccess) {
                // Mark the stored user as bound to an e-mail account
                Dao().getLatestLoginUser()?.also {
                    it.isBindEmail = true
                    it.tourist = false
                    // If no login user is stored, the safe call skips this write entirely.
                    Dao().insertUser(it)
                }
            }
            // The remote result is returned whether or not a local user was updated.
            result
        }
    }

    /**
     * Delegates to resultWrapper, so every wrapped call in this repository shares its handling.
     */
    override suspend fun <T> wrapper(errorHandler: suspend (Throwable) -> Unit, handler: suspend () -> Result<T>): Result<T> {
        return resultWrapper.wrapper(errorHandler, handler)
    }
}
