/*
 * Wraps the remote service's account calls (password, token, tourist, third-party and Google Play
 * Games login, plus binding, email codes, profile and password changes) and keeps the signed-in
 * user in a LiveData. Every login path goes through doLogin, which runs the call inside the
 * wrapper and, on success, hands the user to setLoggedInUser. That method saves token and user
 * code, opens the per-user database, stamps the login time and posts the user. A forever observer
 * copies each posted value into a companion field, so static callers can check login state without
 * the repository. A logout flag set by logoutImmediate and cleared by updateUser makes autoLogin
 * fail until the next explicit login.
 */
package com.tallatra.skycastle.data.user

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.api.UserDefinitionException
import com.tallatra.skycastle.data.CommonEntity
import com.tallatra.skycastle.data.IResultWrapper
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.NullEntity
import com.tallatra.skycastle.data.PasswordEntity
import com.tallatra.skycastle.data.ProfileBo
import com.tallatra.skycastle.data.ResultWrapper
import com.tallatra.skycastle.data.SendCodeEntity
import com.tallatra.skycastle.data.ThirdAccountEntity
import com.tallatra.skycastle.data.VerifyEmailEntity
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.data.config.PreferencesDataSource
import com.tallatra.skycastle.data.im.ILocalDataSource
import com.tallatra.skycastle.di.DbManager
import com.tallatra.skycastle.plugin.third.GamePlayLoginListener
import com.tallatra.skycastle.plugin.third.GamePlayServiceHelper
import com.tallatra.skycastle.plugin.third.IocCallBack
import com.tallatra.skycastle.plugin.third.PlayerInfo
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.getApplicationScope
import com.tallatra.skycastle.utilities.LoginMethod
import com.tallatra.skycastle.utilities.resumeIfActive
import com.dallafen.track.Tracker

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Hilt keeps one instance per application component, so the LiveData, the logout flag and the
 * language flag are shared by every screen that injects it.
 */
@Singleton
class UserRepository @Inject constructor(
    @ApplicationContext val context: Context,
    internal val skyCastleService: SkyCastleService,
    private val localDataSource: ILocalDataSource,
    private val preferencesDataSource: PreferencesDataSource
) : IResultWrapper {

    /**
     * All wrapper calls in this class are delegated to this single instance.
     */
    private val resultWrapper = ResultWrapper()

    companion object {

        // Written only by the observer registered in init, so it always holds the last value
        // posted to _loginUser and can be read statically.
        private var _currentLoginUser: LoginUser? = null
        val currentLoginUser: LoginUser?
            get() = _currentLoginUser

        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Becomes false as soon as logoutImmediate posts null, and true again after the next
            // setLoggedInUser.
            return _currentLoginUser != null
        }
    }

    /**
     * Values are assigned through .value, which LiveData only accepts on the main thread;
     * logoutImmediate switches to Main explicitly, but updateUser and touristLoginBtnState do not,
     * so their callers must already be on it.
     */
    internal val _loginUser = MutableLiveData<LoginUser>()
    val loginUser: LiveData<LoginUser> = _loginUser

    init {
        // The observer is never removed, which suits a singleton; because setValue dispatches
        // synchronously, the companion field is updated before the assignment returns.
        _loginUser.observeForever {
            _currentLoginUser = it
        }
    }


    /**
     * Set by logoutImmediate and reset by updateUser; while true, autoLogin returns a failure so
     * the login page is shown instead of silently signing in again.
     */
    private var loginOutFlag = false

    /**
     * 标记是否改变了语言
     */
    private var mCacheChangeLanguageFlag = false

    /**
     * Local state is cleared only when the server call succeeds and a user is present, so a failed
     * server logout leaves the session intact.
     */
    suspend fun logout(): Result<NullEntity> {
        val result = skyCastleService.logout()
        if (result.isSuccess && _loginUser.value != null) {
            logoutImmediate()
        }
        return result
    }

    /**
     * The flag is raised before anything else, so an autoLogin racing with this call already
     * refuses. The token and code are overwritten with empty strings, and Google Play is signed
     * out before null is posted on the main thread.
     */
    suspend fun logoutImmediate() = wrapper(handler = {
        loginOutFlag = true
        preferencesDataSource.updateUserTokenAndCode("", "")
        GamePlayServiceHelper.get().logout()
        withContext(Dispatchers.Main) {
            _loginUser.value = null
        }
        Result.success(Unit)
    })

    suspend fun login(username: String, password: String) = doLogin {
        skyCastleService.login(username, password)
    }

    /**
     * The last stored user code is sent along with the token.
     */
    suspend fun tokenLogin(token: String): Result<LoginUser> {
        val lastUserCode = preferencesDataSource.providerUserCode()
        return doLogin {
            skyCastleService.tokenLogin(token, lastUserCode)
        }
    }

    /**
     * 自动登录
     */
    suspend fun autoLogin(): Result<LoginUser> {
        // The logout flag is checked before the stored token, so even a valid saved token is
        // ignored after an explicit logout.
        if (loginOutFlag) return Result.failure(UserDefinitionException(msg = "enforce login page"))

        val token = preferencesDataSource.providerToken()
        // A non-empty saved token always takes priority over tourist login.
        if (!token.isNullOrEmpty()) {
            return tokenLogin(token)
        }

        val allowLogin = skyCastleService.isAllowTouristLogin()

        val throwable = allowLogin.exceptionOrNull()

        // Any failure of the tourist-permission check is reported as "tourist is bind", whatever
        // the server's actual error was.
        if (throwable != null) {
            return Result.failure(RuntimeException("tourist is bind"))
        }

        val isTouristAllow = allowLogin.getOrThrow()

        val result = touristLogin()
        // A failed tourist login is returned unchanged, so the last-login preferences below are
        // written only on success.
        if (result.isFailure) {
            return result
        } else {
            result.getOrThrow()
        }

        // An empty user name together with the "tourist_login" type records that the last session
        // was a tourist one.
        preferencesDataSource.updateLastLoginUserName("")
        preferencesDataSource.updateLastLoginType("tourist_login")
        return result
    }

    suspend fun lastGameLoginTokenNotBlank(): Boolean {
        val token = preferencesDataSource.providerToken()
        // isNotBlank treats a token of only spaces as missing, so for example " " gives false.
        val tokenNotBlank = (token != null && token.isNotBlank())
        val lastType = preferencesDataSource.getLastLoginType()
        // True only when both hold; for example, a valid token whose last type is "tourist_login"
        // gives false.
        return lastType == "googlePlay" && tokenNotBlank
    }

    /**
     * 游客登录
     */
    suspend fun touristLogin() = doLogin {
        skyCastleService.touristLogin()
    }

    /**
     * 判断游客登录按钮是否可见
     */
    internal val _touristBtnVisible = MutableLiveData<Boolean>()
    suspend fun touristLoginBtnState() {
        // The check runs once; after the first answer the cached value is kept for the
        // repository's lifetime.
        if (_touristBtnVisible.value != null) return
        val result = skyCastleService.isAllowTouristLogin()
        // Only whether the call succeeded matters; the returned value is not read.
        _touristBtnVisible.value = result.isSuccess
    }

    /**
     * Returns false until touristLoginBtnState has stored an answer.
     */
    fun touristBtnVisible(): Boolean = _touristBtnVisible.value ?: false


    /**
     * 第三方登录未注册，需要跳转到第三方绑定页
     */
    private suspend fun isThirdUnRegister(type: String, openId: String): Boolean {
        val registered = skyCastleService.checkRegistered(type, openId, "")
        // A successful checkRegistered result is treated as "not registered", as
        // thirdLoginWithCheck's condition shows.
        return registered.isSuccess
    }

    private suspend fun isThirdUnRegisterExt(
        type: String,
        openId: String
    ): Result<NullEntity> {
        return skyCastleService.checkRegistered(type, openId, "")
    }

    suspend fun checkThirdRegister(type: String, openId: String): Result<NullEntity> {
        return skyCastleService.checkRegistered(type, openId, "")
    }

    /**
     * 第三方登录 如果游客登录了，需要检查，如果第三方未绑定的话，
     * 需要提示跳转到登录页绑定
     */
    suspend fun thirdLoginWithCheck(
        type: String,
        openId: String,
        nick: String,
        genderRaw: String,
        accessToken: String
    ): Result<LoginUser> {
        // A user counts as a tourist only if the current user exists and its tourist field is
        // true; a null user gives false.
        val register = loginUser.value?.tourist == true
        val unRegister = isThirdUnRegister(type, openId)
        // The raw gender is mapped to a code, for example "女" becomes "f"; any other text becomes
        // an empty string.
        val gender = when (genderRaw) {
            "男" -> "m"
            "女" -> "f"
            else -> ""
        }
        // Only a tourist trying a third account that is not yet registered is stopped with
        // ThirdNeedBindException; every other case proceeds to thirdLogin.
        if (register && unRegister) {
            return Result.failure(
                ThirdNeedBindException(
                    type,
                    StringUtils.getString(R.string.third_no_register_hint)
                )
            )
        }
        return thirdLogin(type, openId, nick, gender, accessToken)
    }

    internal suspend fun googlePlayLogin(
        playerId: String,
        signature: String
    ) = doLogin {
        skyCastleService.googlePlayLogin(
            signature, "googlePlay", playerId
        )
    }

    suspend fun thirdBindWithCheck(type: String, openId: String, nick: String): Result<LoginUser> {
        val register = loginUser.value?.tourist == true
        val result = isThirdUnRegisterExt(type, openId)
        // As in thirdLoginWithCheck, a successful check means unregistered, so a tourist in that
        // case gets the bind exception instead of a bind call.
        if (register && result.isSuccess) {
            return Result.failure(
                ThirdNeedBindException(
                    type,
                    StringUtils.getString(R.string.third_no_register_hint)
                )
            )
        }

        // A failed check is rewrapped as a plain Throwable carrying only the original message,
        // which drops the exception type.
        return if (result.isFailure) {
            val throwable = result.exceptionOrNull()
            Result.failure(Throwable(throwable?.message))
        } else thirdBind(type, openId, nick)
    }

    suspend fun thirdLogin(
        type: String,
        openId: String,
        nick: String,
        gender: String,
        accessToken: String
    ) = doLogin {
        skyCastleService.thirdLogin(type, openId, nick, gender,
            googleToken = accessToken)
    }

    suspend fun thirdBind(type: String, openId: String, nick: String): Result<LoginUser> {
        // Uses the current user's token; a missing user or token falls through to the "need login"
        // failure.
        loginUser.value?.token?.run {
            return skyCastleService.bindThird(this, type, openId, nick)
        }
        return Result.failure(RuntimeException("need login"))
    }

    suspend fun thirdUnbind(type: String): Result<NullEntity> {
        loginUser.value?.token?.run {
            return skyCastleService.unbindThird(this, type)
        }
        return Result.failure(RuntimeException("need login"))
    }

    /**
     * Goes through wrapper but not doLogin, so the returned user is never saved or posted, unlike
     * registerEmailAccount.
     */
    suspend fun bindAccount(
        username: String,
        code: String,
        password: String
    ): Result<LoginUser> = wrapper(handler = {
        skyCastleService.registerEmail(username, code, password)
    })


    suspend fun requestForgetPwdEmailCode(email: String): Result<SendCodeEntity> {
        return skyCastleService.forgetPasswordSmsEmail(email)
    }

    suspend fun resetForgetPwd(email: String, emailCode: String, password: String): Result<NullEntity> {

        return skyCastleService.resetPwdEmail(email, emailCode, password)
    }


    /**
     * The action's result is returned as is; setLoggedInUser runs only when it holds a user, so a
     * failure leaves the current session untouched.
     */
    private suspend fun doLogin(loginAction: suspend () -> Result<LoginUser>) = wrapper(handler = {
        val result = loginAction()
        result.getOrNull()?.let { setLoggedInUser(it) }
        result
    })

    internal suspend fun setLoggedInUser(loginUser: LoginUser) {
        // If the user was authenticated...
        preferencesDataSource.updateUserTokenAndCode(loginUser.token, loginUser.userCode)
        // Opened after the token and code are saved and before the user is posted, so observers
        // reacting to the new user find that user's database ready.
        DbManager.getInstance(context, loginUser.userCode)
        // Stamped before updateUser, so observers already see the login time.
        loginUser.loginTime = System.currentTimeMillis()
        updateUser(loginUser)
        // The device's push token is bound to the user now logged in.
        AppConfigRepository.instance.initPushToken(context as Application)

    }

    suspend fun requestProfileSet(
        nick: String? = null,
        gender: String? = null,
        birth: String? = null,
        introduction: String? = null,
        province: String? = null,
        city: String? = null
    ): Result<CommonEntity> {
        return skyCastleService.requestProfileSet(
            nick, gender, birth, introduction, province, city
        )
    }

    suspend fun bindUsername(
        username: String,
        password: String = ""
    ): Result<CommonEntity> = skyCastleService.bindingUserName(username, password)

    suspend fun registerUsername(
        username: String,
        password: String
    ): Result<LoginUser> = doLogin {
        // The same password is passed for both password arguments.
        skyCastleService.registerUserName(username, password, password)
    }

    suspend fun updateUser(user: LoginUser) {
        // Any successful login clears the logout flag, re-enabling autoLogin.
        loginOutFlag = false
        _loginUser.value = user
    }

    suspend fun registerEmailAccount(
        email: String,
        code: String,
        password: String
    ): Result<LoginUser> = doLogin { skyCastleService.registerEmail(email, code, password) }

    suspend fun bindEmail(
        email: String,
        code: String,
        password: String?
    ): Result<CommonEntity> {
        return skyCastleService.bindEmail(email, code, password)
    }

    /**
     * 验证原密码
     */
    suspend fun checkPassword(
        password: String
    ): Result<CommonEntity> {
        return skyCastleService.checkPassword(password)
    }

    /**
     * 请求注册邮箱验证码
     */
    suspend fun requestRegisterEmail(
        email: String
    ): Result<SendCodeEntity> {
        return skyCastleService.requestEmailVerifyCode(email)
    }

    /**
     * 绑定三方邮箱验证码
     */
    suspend fun bindingTripartiteAuthCode(
        email: String
    ): Result<SendCodeEntity> {
        return skyCastleService.bindEmailCode(email)
    }

    /**
     * 验证邮箱验证码
     */
    suspend fun verifyEmailCode(
        email: String
    ): Result<SendCodeEntity> {
        return skyCastleService.verifyEmailCode(email)
    }

    suspend fun modifyEmail(
        emailStr: String,
        inputCode: String,
        checkId: String
    ): Result<CommonEntity> {
        return skyCastleService.modifyEmail(emailStr, inputCode, checkId)
    }

    /**
     * 邮箱绑定/更新邮箱，邮件验证
     */
    suspend fun verifyEmail(
        emailStr: String,
        inputCode: String
    ): Result<VerifyEmailEntity> {
        return skyCastleService.verifyEmail(emailStr, inputCode)
    }

    suspend fun modifyPassword(
        oldPassword: String,
        newPassword: String
    ): Result<PasswordEntity> {
        return skyCastleService.modifyPassword(oldPassword, newPassword)
    }


    suspend fun getUserInfo(): Result<ProfileBo> {
        return skyCastleService.getProfile()
    }

    suspend fun getThirdInfo(): Result<ThirdAccountEntity> {
        return skyCastleService.getThird()
    }

    suspend fun unregisterAccount(reason: String, reasonDetail: String): Result<NullEntity> {
        return skyCastleService.requestLogoutAccount(reason, reasonDetail)
    }

    /**
     * Turns the callback-based Google Play sign-in into a suspend call that resumes exactly once
     * through one of three paths: language-change autoLogin, the listener, or service
     * unavailability.
     */
    suspend fun gameSignIn(iocCallBack: IocCallBack<Activity>): Result<LoginUser> {
        return suspendCancellableCoroutine { c ->
            Tracker.reportLog("ea_1008")
            if (mCacheChangeLanguageFlag) {
                Utils.getApp().getApplicationScope().launch(Dispatchers.Main) {
                    // Cleared before autoLogin, so the next gameSignIn goes back to the Google
                    // Play flow.
                    mCacheChangeLanguageFlag = false
                    val work = autoLogin()
                    // The continuation is resumed only if it is still active, so a cancelled
                    // caller is not resumed.
                    if (c.isActive) c.resume(work)
                }
            } else {
                val helper = GamePlayServiceHelper.get()
                //设备是否安装
                if (helper.isGoogleServiceAvailable()) {
                    // Both the callback and the listener are registered before signIn, so the
                    // result has somewhere to arrive.
                    helper.setIocCallBack(iocCallBack)
                    helper.addGamePlayLoginListener(object :
                        GamePlayLoginListener {
                        override fun onSuccess(code: Int, playerInfo: PlayerInfo) {
                            Tracker.reportLogExt("ea_1009", "1")
                            Tracker.reportLogExt("ea_1014", LoginMethod.Third_LOGIN_GOOGLE.value.toString(), "1")
                            Utils.getApp().getApplicationScope().launch(Dispatchers.Main) {
                                // The listener is not a coroutine, so the server login runs in the
                                // application scope on Main, which is what updateUser's direct
                                // LiveData assignment needs.
                                val result = googlePlayLogin(playerInfo.playerId, playerInfo.authServiceToken)
                                // The sign-in's loading dialog (GamePlayServiceHelper.onActivityResult) ends with the login.
                                LoadingDialogHelper.hideLoadingDialog()
                                if (result.isSuccess) {
                                    // The Google Play type is recorded only on success;
                                    // lastGameLoginTokenNotBlank later depends on it.
                                    preferencesDataSource.updateLastLoginType("googlePlay")
                                }
                                c.resumeIfActive(result)
                            }
                        }

                        override fun onError(code: Int, methodError: String) {
                            Tracker.reportLogExt("ea_1009", "0", methodError.toString())
                            var errorMessage = StringUtils.getString(R.string.login_googleplay_tips)
                            // Code 12501 shows the cancel text instead of the generic Google Play
                            // tip.
                            if (code == 12501) {
                                errorMessage = StringUtils.getString(R.string.cancel_text)
                            }
                            Tracker.reportLogExt(
                                "ea_1014",
                                LoginMethod.Third_LOGIN_GOOGLE.value.toString(),
                                "0",
                                methodError.toString()
                            )
                            Logger.e(methodError.toString())
                            // Only the user-facing message is passed on; the original method error
                            // goes to the log and the tracker.
                            c.resumeIfActive(Result.failure(Throwable(errorMessage)))
                        }
                    })
                    helper.signIn()
                } else {
                    c.resumeIfActive(
                        Result.failure(Throwable("Google Play service not available"))
                    )
                }
            }
        }
    }

    /**
     * Calling it with no argument sets the flag to true.
     */
    fun cacheChangeLanguageFlag(flag: Boolean = true) {
        mCacheChangeLanguageFlag = flag
    }

    /**
     * Clears only local state and Google Play; no server logout call is made.
     */
    suspend fun gameSignOut() {
        logoutImmediate()
    }

    /**
     * Both handlers are passed straight to the shared resultWrapper.
     */
    override suspend fun <T> wrapper(
        errorHandler: suspend (Throwable) -> Unit,
        handler: suspend () -> Result<T>
    ): Result<T> = resultWrapper.wrapper(errorHandler, handler)

    /**
     * Carries the third-party type alongside the hint message, so whoever catches it knows which
     * account type needs binding.
     */
    class ThirdNeedBindException(val type: String = "", msg: String) : java.lang.RuntimeException(msg)

}
