/*
 * Decides whether a tourist login user should see the bind-account prompt, using a per-user flag
 * kept in AppPreferencesRepository through ScheduledExecutionTime. checkTouristIsBindAccount reads
 * the flag, may write an updated one, and returns isAccountBind = false only when the prompt
 * should be shown. updateTouristBindStateWithComplete saves the flag after the prompt has been
 * shown.
 */
package com.tallatra.skycastle.domain

import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.utilities.ScheduledExecutionTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 游客登陆限制弹窗的用例
 */
@Singleton
class TouristLimitDialogUserCase @Inject constructor(
    internal val preferencesRepository: AppPreferencesRepository
) {

    // Read on each access, so a later change of login user is picked up here.
    private val currentUser: LoginUser?
        get() = UserRepository.currentLoginUser

    /**
     * 检查当前用户是游客 并且游客登陆的弹窗超过限制
     */
    suspend fun checkTouristIsBindAccount() : CheckTouristBindResult {
        // isTourist is false when there is no login user, so a null user also returns as bound
        // here.
        if (isTourist() == false) {
            //如果不是游客,允许正常登陆
            return CheckTouristBindResult(isAccountBind = true)
        }

        // The check above found a non-null user, so this second read of the getter is expected to
        // succeed.
        val innerUser = currentUser!!

        val scheduledExecutionTime = ScheduledExecutionTime(userCode = innerUser.userCode)

        // The saved flag is looked up by userCode; an empty string means nothing was stored yet
        // for this user.
        val restoreShownCountFlag = scheduledExecutionTime.restoreShownCountFlag(
            getValue = { userCode ->
                preferencesRepository.getTouristBindAccountLastTime(userCode)
            }
        )

        if (restoreShownCountFlag.isNotEmpty()) {
            //不是第一次执行

            if (scheduledExecutionTime.isTodayShown(restoreShownCountFlag)) {
                //游客限制今天已经弹过.所以不需要显示.
                return CheckTouristBindResult(isAccountBind = true)
            }

            //今天还没弹过.存储缓存
            scheduledExecutionTime.storeShownCountFlag(
                save = { userCode, lastShownCount ->
                    preferencesRepository.updateTouristIsBindAccountState(
                        userCode,
                        lastShownCount
                    )
                }
            )

            // Only this path returns false, telling the caller to show the prompt.
            return CheckTouristBindResult(isAccountBind = false)
        } else {
            //是第一次执行
            scheduledExecutionTime.preStoreShowCount(
                save = { userCode, lastShownCount ->
                    preferencesRepository.updateTouristIsBindAccountState(
                        userCode,
                        lastShownCount
                    )
                }
            )
            // The first run saves an initial count but does not prompt.
            return CheckTouristBindResult(isAccountBind = true)
        }
    }


    /**
     * 在显示弹窗完成后更新游客登陆的时间
     */
    suspend fun updateTouristBindStateWithComplete() {
        val innerUser = currentUser!!
        // Throws a NullPointerException if no user is logged in.
        ScheduledExecutionTime(userCode = innerUser.userCode).completeStoreShowCount(
            save = { userCode, lastShownCount ->
                preferencesRepository.updateTouristIsBindAccountState(
                    userCode,
                    lastShownCount
                )
            }
        )
    }


    /**
     * 是否是游客
     */
    private fun isTourist() = currentUser?.tourist ?: false
}
