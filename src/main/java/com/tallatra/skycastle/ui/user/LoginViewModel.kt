/*
 * Drives an account-login screen: it validates the typed account and password, hashes the password
 * with an appended constant and calls the user repository inside viewModelScope. Results reach the
 * UI through three LiveData streams: the last used username for prefilling, a wrapped login result
 * holding either the user or an error message, and a one-shot event raised when the server answers
 * with the ban error code. A successful login saves the login type and username to app preferences
 * before the result is posted, and attempts and outcomes are reported to Tracker.
 */
package com.tallatra.skycastle.ui.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.SERVICE_BAN_ERROR_CODE
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.utilities.LoginMethod
import com.tallatra.skycastle.utilities.Md5SaltEncode
import com.tallatra.skycastle.utilities.SingleEvent
import com.tallatra.skycastle.utilities.VerificationAccount
import com.dallafen.track.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appPreferencesRepository: AppPreferencesRepository
) : ViewModel() {
    private val _loginResult = MutableLiveData<SingleEvent<LoginResult>>()
    val loginResult: LiveData<SingleEvent<LoginResult>> = _loginResult

    private val _initUiState = MutableLiveData<InitUiState>()
    val initUiState: LiveData<InitUiState> = _initUiState

    /**
     * Carries only the value true, and is set only for the ban error code; the UI learns of that
     * case here rather than through loginResult.
     */
    private val _onShotEvent = MutableLiveData<SingleEvent<Any>>()
    val onShotEvent: LiveData<SingleEvent<Any>> = _onShotEvent

    fun init() {
        Tracker.reportLogExt("ea_1012", LoginMethod.ACCOUNT_LOGIN.value.toString())
        showLastLoginTips()
    }

    /**
     * Reads the stored username asynchronously, so initUiState is posted some time after init
     * returns.
     */
    private fun showLastLoginTips() {
        viewModelScope.launch {
            val lastLoginUserName = appPreferencesRepository.getLastLoginUserName()
            _initUiState.value = InitUiState(lastLoginUserName)
        }
    }

    /**
     * 用户登录
     */
    fun login(username: String, password: String) {
        Tracker.reportLogExt("ea_1013")
        // Validation runs synchronously on the caller's thread; the network call starts only if
        // every check passes.
        checkAccountPassword(username, password) {
            // The first lambda is the caching step and runs only on success; the trailing lambda
            // performs the actual request.
            doUserLogin({
                appPreferencesRepository.updateLoginType("account_login")
                appPreferencesRepository.updateLastLoginUserName(username)
            }) {
                // The repository receives only the MD5 digest of the password with the constant
                // appended, never the raw password.
                val userPass = Md5SaltEncode.getMD5(password + PASSWORD_APPEND_LAST_CODE)
                userRepository.login(username, userPass)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            userRepository.logout()
        }
    }

    /**
     * Launches in viewModelScope, so a request still running when the ViewModel is cleared is
     * cancelled and posts nothing.
     */
    private fun doUserLogin(
        cacheLoginInfo: suspend () -> Unit = {},
        block: suspend () -> Result<LoginUser>
    ) = viewModelScope.launch {
        val loginResultData = block.invoke()
        if (loginResultData.isFailure) {
            loginResultData.exceptionOrNull()?.let {
                val codeException = it as? AppHttpException
                // this error code is reported through the one-shot event instead of a login result
                if (codeException?.code == SERVICE_BAN_ERROR_CODE) {
                    _onShotEvent.value = SingleEvent(true)
                } else {
                    _loginResult.value = SingleEvent(
                        LoginResult(
                            error = loginResultData.exceptionOrNull()?.message
                                ?: StringUtils.getString(R.string.login_failed)
                        )
                    )
                }
            }
            // Runs for every failure, including the ban code, and sends "0" plus the error
            // message; success sends "1" instead.
            Tracker.reportLogExt(
                "ea_1014",
                LoginMethod.ACCOUNT_LOGIN.value.toString(),
                "0",
                loginResultData.exceptionOrNull()?.message ?: StringUtils.getString(R.string.login_failed)
            )
        } else {
            // Awaited before the success result is posted, so preferences already hold the new
            // username when observers react.
            cacheLoginInfo()
            _loginResult.value =
                SingleEvent(LoginResult(success = loginResultData.getOrNull()))
            Tracker.reportLogExt("ea_1014", LoginMethod.ACCOUNT_LOGIN.value.toString(), "1")
        }
    }

    private fun checkAccountPassword(phoneStr: String, password: String, doLogin: () -> Unit) {
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort(StringUtils.getString(R.string.input_username_or_email))
            return
        }
        // Returns with no toast from this method, unlike the other checks.
        if (!VerificationAccount.checkPasswordLogin(password, null)) {
            return
        }
        // An account containing "@" is treated as an email: "a@b" fails isEmail here and shows the
        // email format error, while "alice" skips to the username rule below.
        if (phoneStr.contains("@") && !VerificationAccount.isEmail(phoneStr)) {
            ToastUtils.showShort(StringUtils.getString(R.string.component_email_format_error))
            return
        }
        if (!phoneStr.contains("@") && !VerificationAccount.checkUserNameCondition(phoneStr)) {
            ToastUtils.showShort(StringUtils.getString(R.string.component_user_format_error))
            return
        }
        doLogin()
    }

    companion object {
        private const val PASSWORD_APPEND_LAST_CODE = "PASSWORD_SALT_PLACEHOLDER"
    }
}
