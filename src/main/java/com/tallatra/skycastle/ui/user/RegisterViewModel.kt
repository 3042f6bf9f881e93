/*
 * Drives a screen that registers a new email account, or binds one to a tourist user, and also
 * checks and logs in third-party OAuth accounts. Results are published through two LiveData
 * streams: registration and binding state in registerBindingUiState, and third-party state in
 * bindOAuthType. fetch sets isRegisterPage from the login state, and later calls read that flag to
 * choose tracking event ids and messages. Third-party login takes two steps: loginThirdWithCheck
 * authorizes and caches the OAuth user, and only after that can loginThird log in with it.
 */
package com.tallatra.skycastle.ui.user

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.data.verificationCode.VerificationRepository
import com.tallatra.skycastle.domain.TouristLimitDialogUserCase
import com.tallatra.skycastle.plugin.socialize.OAuthUser
import com.tallatra.skycastle.plugin.socialize.ThirdLoginUtils
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.LoginMethod
import com.tallatra.skycastle.utilities.Md5SaltEncode
import com.tallatra.skycastle.utilities.VerificationAccount
import com.dallafen.track.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val verificationRepository: VerificationRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val touristLimitDialogUserCase: TouristLimitDialogUserCase,
    ) :
    ViewModel() {
    /**
     * Each update posts a new state object built only from the values that call names, replacing
     * the previous state instead of merging into it.
     */
    private val _registerBindingUiState = MutableLiveData<AccountRegisterBindingUiState>()

    /**
     * Starts as true and is reset by fetch. doRegisterOrBindAccount reads it for tracking ids, and
     * getNoRegisterWithAuthorSuccessMessage and tipsWithRegisterOrBind read it for message text.
     */
    internal var isRegisterPage: Boolean
    val registerBindingUiState: LiveData<AccountRegisterBindingUiState> = _registerBindingUiState
    /**
     * Written by doUserLogin and loginThirdWithCheck to report third-party check and login
     * outcomes.
     */
    internal val _bindOAuthType = MutableLiveData<ThirdBindRegisterUiState>()
    /**
     * Set only in the onComplete callback of oAuthThirdLogin and kept across calls, so loginThird
     * reuses the last authorized user and does nothing while this is null.
     */
    private var oAuthUser: OAuthUser? = null
    val bindOAuthType: LiveData<ThirdBindRegisterUiState> = _bindOAuthType

    init {
        isRegisterPage = true
    }

    /**
     * Only a failure is published here; a successful request leaves the state unchanged, so the
     * screen gets no success signal from this call.
     */
    fun sendVerificationCode(email: String) {
        viewModelScope.launch {
            val result = verificationRepository.requestRegisterEmail(email)
            if (result.isFailure) {
                val exception = result.exceptionOrNull()
                _registerBindingUiState.setValue(
                    AccountRegisterBindingUiState(
                        responseError = exception?.message
                    )
                )
            }
        }
    }

    /**
     * Validation runs synchronously, and the network request starts only when both checks pass.
     * For example, a valid email with a rejected password posts the password error and reports the
     * failure event, and no request is made.
     */
    fun doRegisterOrBindAccount(
        account: String,
        code: String,
        password: String,
    ) {
        if (isRegisterPage) {
            Tracker.reportLogExt("ea_1016")
        } else {
            Tracker.reportLogExt("ea_1021")
        }
        val isEmail = VerificationAccount.isEmail(account)
        // A true value means the password failed the rule check, not that two inputs differ.
        val isPasswordNotMatch = VerificationAccount.isPasswordNotMatch(password)
        if (!isEmail) {
            _registerBindingUiState.setValue(
                AccountRegisterBindingUiState(
                    responseError = StringUtils.getString(R.string.component_user_format_error)))
        } else if (isPasswordNotMatch) {
            _registerBindingUiState.setValue(
                AccountRegisterBindingUiState(
                    responseError = StringUtils.getString(R.string.c6_16password)))
        } else {
            // The choice between binding and registering comes from the current user rather than
            // isRegisterPage: a logged-in tourist binds, and anyone else, logged out or logged in
            // as a full user, registers.
            val isTourist = UserRepository.isLoggedIn() && UserRepository.currentLoginUser?.tourist == true
            // The salt is appended after the password and only the resulting hash reaches the
            // repository.
            val hashPassword = Md5SaltEncode.getMD5(password + MD5_SALT)
            if (isTourist) {
                bindAccount(account, code, hashPassword)
            } else {
                registerAccount(account, code, hashPassword)
            }
        }

        // setValue is synchronous, so the value read here is the validation message just posted.
        // When validation passes, the return skips this report because registerAccount or
        // bindAccount reports the outcome once the request finishes.
        val eventId = if(isRegisterPage) "ea_1017" else "ea_1022"
        val responseError = _registerBindingUiState.value?.responseError ?: ""
        if (isEmail && !isPasswordNotMatch) {
            return
        }
        Tracker.reportLogExt(eventId,"0", responseError)
    }

    /**
     * On success, the login type and last user name are saved before the success state is posted,
     * so observers reacting to it see the updated preferences.
     */
    private fun registerAccount(email: String, verificationCode: String,hashPSW: String) {
        viewModelScope.launch {
            val result = userRepository.registerEmailAccount(email , verificationCode, hashPSW)
            if (result.isFailure) {
                _registerBindingUiState.setValue(
                    AccountRegisterBindingUiState(
                        responseError = result.exceptionOrNull()?.message
                    )
                )
                Tracker.reportLogExt("ea_1017","0", result.exceptionOrNull()?.message ?: "")
                return@launch
            }
            appPreferencesRepository.updateLoginType("account_login")
            appPreferencesRepository.updateLastLoginUserName(email)
            // The positional arguments are a true success flag and the value carried by the
            // successful result.
            _registerBindingUiState.setValue(
                AccountRegisterBindingUiState(
                    true,
                    result.getOrNull()
                )
            )
            Tracker.reportLogExt("ea_1017","1")

        }
    }

    /**
     * On failure, the message falls back to an empty string. On success, the state is posted
     * before the preferences are updated, which is the reverse of the order in registerAccount.
     */
    private fun bindAccount(email: String, verificationCode: String, hashPassword: String) {
        viewModelScope.launch {
            val result = userRepository.bindAccount(email, verificationCode, hashPassword)
            if (result.isFailure) {
                val message = result.exceptionOrNull()?.message ?: ""
                _registerBindingUiState.setValue(
                    AccountRegisterBindingUiState(
                        responseError = message
                    )
                )
                Tracker.reportLogExt(
                    "ea_1022",
                    LoginMethod.ACCOUNT_LOGIN.value.toString(), "0", message
                )
                return@launch
            }
            _registerBindingUiState.setValue(
                AccountRegisterBindingUiState(
                    accountBindingSuccess = true
                )
            )
            appPreferencesRepository.updateLastLoginUserName(email)
            appPreferencesRepository.updateLoginType("account_login")
            Tracker.reportLogExt(
                "ea_1022",
                LoginMethod.ACCOUNT_LOGIN.value.toString(), "1"
            )
        }
    }

    /**
     * Logged-in users get binding mode; logged-out users get registration mode plus the entry
     * tracking event. This should run before submissions so that the tracking ids and messages
     * match the page.
     */
    fun fetch() {
        viewModelScope.launch {
            when {
                UserRepository.isLoggedIn() -> {
                    isRegisterPage = false
                    _registerBindingUiState.setValue(
                        AccountRegisterBindingUiState(
                            isRegisterPage = false
                        )
                    )
                }
                else -> {
                    Tracker.reportLogExt("ea_1015")
                    isRegisterPage = true
                    _registerBindingUiState.setValue(
                        AccountRegisterBindingUiState(
                            isRegisterPage = true
                        )
                    )
                }
            }
        }
    }


    /**
     * Returns the launched Job. On failure, it posts the exception message or a generic
     * login-failed text. On success, it runs the caching callback first and then posts a success
     * message, which is null in binding mode.
     */
    private fun doUserLogin(
        successToCacheLoginType: suspend () -> Unit = {},
        loginAction: suspend () -> kotlin.Result<LoginUser>,
    ) = viewModelScope.launch {
        val loginResult = loginAction()
        if (loginResult.isFailure) {
            val exception = loginResult.exceptionOrNull()
            _bindOAuthType.setValue(ThirdBindRegisterUiState(
                isRegisterPage = isRegisterPage,
                msg = exception?.message
                    ?: StringUtils.getString(R.string.login_failed)
            ))
            return@launch
        }
        successToCacheLoginType()
        _bindOAuthType.setValue(ThirdBindRegisterUiState(
            isRegisterPage = isRegisterPage,
            msg = getNoRegisterWithAuthorSuccessMessage()
        ))
    }

    /**
     * Returns a success text only in registration mode; in binding mode the result is null.
     */
    internal fun getNoRegisterWithAuthorSuccessMessage(): String? {
        return if (isRegisterPage) StringUtils.getString(R.string.registerbind_success) else null
    }

    /**
     * Authorizes with the provider, then asks the server whether that openId is already known. A
     * successful check means the account is not yet registered, so it is posted with isRegistered
     * set to false.
     */
    fun loginThirdWithCheck(activity: FragmentActivity, oAuthType: String) {
        viewModelScope.launch {
            try {
                val oAuthUser = oAuthThirdLogin(activity, oAuthType)
                val loginResult = userRepository.checkThirdRegister(oAuthType, oAuthUser.openId)
                if (loginResult.isSuccess) {
                    _bindOAuthType.setValue(ThirdBindRegisterUiState(
                        bindOauthUiState = BindOauthUiState(
                            oAuthType = oAuthType,
                            isRegistered = false,
                            msg = StringUtils.getString(R.string.third_no_register_hint)
                    )))
                } else {
                    val exception = loginResult.exceptionOrNull()
                    if (exception != null) {
                        // The server code is read from the exception's cause, not from the
                        // exception itself; any other failure is shown as otherErrorMsg.
                        if ((exception.cause as? AppHttpException)?.code == 11009) {
                            // Third-party account is already registered or bound
                            _bindOAuthType.setValue(ThirdBindRegisterUiState(
                                bindOauthUiState = BindOauthUiState(
                                    oAuthType = oAuthType,
                                    isRegistered = true,
                                    msg = tipsWithRegisterOrBind(),
                                )))
                        } else {
                            _bindOAuthType.setValue(ThirdBindRegisterUiState(
                                bindOauthUiState = BindOauthUiState(
                                    oAuthType = oAuthType,
                                    otherErrorMsg = exception.message
                                )))
                        }
                    } else {
                        // When the check fails without an exception, nothing is posted and the
                        // screen state stays as it was.
                        Logger.e("error")
                    }
                }
            } catch (e: RuntimeException) {
                // Only RuntimeException subclasses are caught, including those rethrown from the
                // provider callback; other throwables escape this block.
                Logger.e(e.message)
                _bindOAuthType.setValue(ThirdBindRegisterUiState(
                    bindOauthUiState = BindOauthUiState(
                        oAuthType = oAuthType,
                        otherErrorMsg = e.message
                            ?: StringUtils.getString(R.string.login_failed)
                    )))
            }
        }
    }

    /**
     * Chooses the already-registered text on the registration page and the already-bound text on
     * the binding page.
     */
    private fun tipsWithRegisterOrBind(): String {
        return if (isRegisterPage) StringUtils.getString(R.string.third_account_registered)
        else StringUtils.getString(R.string.third_account_binded)
    }

    /**
     * Turns the callback-based provider login into a suspending call; onError resumes with the
     * throwable, so it is thrown at the await point in loginThirdWithCheck.
     */
    private suspend fun oAuthThirdLogin(
        fragmentActivity: FragmentActivity,
        oAuthType: String,
    ): OAuthUser =
        suspendCancellableCoroutine { continuation ->
            ThirdLoginUtils.getInstance().login(fragmentActivity, oAuthType,
                object : ThirdLoginUtils.IGetUserCallback {
                    override fun onComplete(oAuthUser: OAuthUser) {
                        // The user is cached before resuming so that loginThird can use it once
                        // the check step has finished.
                        this@RegisterViewModel.oAuthUser = oAuthUser
                        continuation.resume(oAuthUser)
                    }

                    override fun onError(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }

                })
        }

    /**
     * The provider type is saved as the login type and the last user name is cleared, because
     * third-party logins have no email to remember.
     */
    fun loginThird(oAuthType: String) {
        oAuthUser?.let { oAuthUser ->
            doUserLogin(successToCacheLoginType = {
                appPreferencesRepository.updateLoginType(oAuthType)
                appPreferencesRepository.updateLastLoginUserName("")
            }) {
                userRepository.thirdLogin(
                    type = oAuthType, oAuthUser.openId, oAuthUser.nick,
                    oAuthUser.gender, oAuthUser.accessToken
                )
            }
        }
    }

    /**
     * Delegates to the tourist-limit use case to record that the tourist binding flow has
     * completed.
     */
    fun updateBindWindowState() {
        viewModelScope.launch {
            touristLimitDialogUserCase.updateTouristBindStateWithComplete()
        }
    }
    companion object {
        /**
         * Appended to every password before hashing; changing it changes every hash this class
         * produces.
         */
        private const val MD5_SALT = "PASSWORD_SALT_PLACEHOLDER"
    }
}
