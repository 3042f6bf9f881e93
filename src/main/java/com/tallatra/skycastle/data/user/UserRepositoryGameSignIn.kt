/*
 * Finishes a Game Play sign-in: the callback code picks auto login or Play token login, the
 * loading dialog is hidden, and the waiting coroutine is resumed with the user or a failure.
 */
package com.tallatra.skycastle.data.user

import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.plugin.third.GamePlayServiceHelper
import com.tallatra.skycastle.plugin.third.PlayerInfo
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Game Play 登录回调收敛：统一处理自动登录 / 第三方登录结果分发并恢复协程。 */
internal suspend fun UserRepository.onGameSignInSuccess(
    code: Int,
    playerInfo: PlayerInfo,
    helper: GamePlayServiceHelper,
    cancellableContinuation: CancellableContinuation<Result<LoginUser>>
) {
    // 1002：已有登录用户，走自动登录
    val loginUserResult = if (code == 1002) {
        autoLogin()
    } else {
        googlePlayLogin(playerInfo.playerId, playerInfo.authServiceToken)
    }

    // Hidden on both the success and failure paths, before the coroutine resumes.
    LoadingDialogHelper.hideLoadingDialog()

    if (loginUserResult.isSuccess) {
        helper.setViewForPopups()
        // Guarded so that a cancelled or already finished continuation is not resumed.
        if (cancellableContinuation.isActive) {
            cancellableContinuation.resume(loginUserResult)
        }
    } else {
        // A failure without an exception is still resumed, with a generic error.
        cancellableContinuation.resumeIfActive(
            Result.failure(loginUserResult.exceptionOrNull() ?: Throwable("third_login error"))
        )
    }
}
