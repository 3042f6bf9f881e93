/*
 * This is a view model for a quick-login screen. It starts tourist, Google Play game and
 * third-party OAuth sign-ins through UserRepository. On success it clears the stored user name,
 * records the login type, and then posts results as one-shot LiveData events. Every login except
 * the tourist one goes through doUserLogin, which sends each failure to one of three outputs: a
 * bind request, a ban event or an error LoginResult. loginThird only works after
 * loginThirdWithCheck's callback has stored an OAuthUser. init starts three coroutines that each
 * replace initUiState, carrying over parts of whatever state is current.
 */
package com.tallatra.skycastle.ui.user

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.SERVICE_BAN_ERROR_CODE
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.socialize.OAuthUser
import com.tallatra.skycastle.plugin.socialize.ThirdLoginUtils
import com.tallatra.skycastle.plugin.third.IocCallBack
import com.tallatra.skycastle.utilities.LoginMethod
import com.tallatra.skycastle.utilities.SingleEvent
import com.dallafen.track.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class QuickLoginModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appPreferencesRepository: AppPreferencesRepository
) : ViewModel() {

    /**
     * This is set only by the third-party callback in loginThirdWithCheck and read by loginThird,
     * which does nothing while it is null.
     */
    private var oAuthUser: OAuthUser? = null

    private val _loginResult = MutableLiveData<SingleEvent<LoginResult>>()
    val loginResult: LiveData<SingleEvent<LoginResult>> = _loginResult

    private val _bindOAuthType = MutableLiveData<SingleEvent<String>>()
    val bindOAuthType: LiveData<SingleEvent<String>> = _bindOAuthType

    /**
     * Three init coroutines each write a new object here. The final combination depends on the
     * order in which they finish.
     */
    private val _initUiState = MutableLiveData<QuickLoginInitUiState>()
    val initUiState: LiveData<QuickLoginInitUiState> = _initUiState

    private val _onShotEvent = MutableLiveData<SingleEvent<Any>>()
    val onShotEvent: LiveData<SingleEvent<Any>> = _onShotEvent

    fun logout() {
        viewModelScope.launch {
            userRepository.logout()
        }
    }

    /**
     * Launches loginAction in viewModelScope and returns that Job. cacheLoginInfo runs only on
     * success, before the success result is posted, so the preferences are written before
     * observers see the logged-in user.
     */
    private fun doUserLogin(
        cacheLoginInfo: suspend () -> Unit = { },
        loginAction: suspend () -> Result<LoginUser>
    ): Job = viewModelScope.launch {
        val result = loginAction()
        result.onFailure {
            when (it) {
                is UserRepository.ThirdNeedBindException -> {
                    // A one-shot event, so the same type reported again is shown again, and a
                    // recreated view does not show it a second time.
                    _bindOAuthType.value = SingleEvent(it.type)
                }

                else -> {
                    // A ban error code posts only a bare one-shot event and no LoginResult, so
                    // observers of loginResult see nothing for this case.
                    if ((it as? AppHttpException)?.code == SERVICE_BAN_ERROR_CODE) {
                        _onShotEvent.value = SingleEvent(true)
                    } else {
                        // Exceptions without a message fall back to the generic login-failed
                        // string.
                        val message = it.message ?: StringUtils.getString(R.string.login_failed)
                        _loginResult.value = SingleEvent(LoginResult(null, message))
                    }
                }
            }
        }.onSuccess {
            cacheLoginInfo()
            _loginResult.value = SingleEvent(LoginResult(it, null))
        }
    }

    @Deprecated("废弃")
    fun loginThirdWithCheck(activity: FragmentActivity, oAuthType: String) {
        ThirdLoginUtils.getInstance().login(activity, oAuthType, object :
            ThirdLoginUtils.IGetUserCallback {
            override fun onComplete(oAuthUser: OAuthUser) {
                this@QuickLoginModel.oAuthUser = oAuthUser
                doUserLogin(cacheLoginInfo = {
                    appPreferencesRepository.updateLastLoginUserName("")
                    appPreferencesRepository.updateLoginType(oAuthType)
                }, loginAction = {
                    userRepository.thirdLoginWithCheck(
                        oAuthType,
                        oAuthUser.openId,
                        oAuthUser.nick,
                        oAuthUser.gender,
                        oAuthUser.accessToken
                    )
                })
            }

            override fun onError(throwable: Throwable) {
                // Unlike doUserLogin, this path has no fallback text, so the posted message may be
                // null.
                _loginResult.value = SingleEvent(LoginResult(null, throwable.message))
            }
        })
    }

    fun loginGamePlay(activity: Activity) {
        // A repeated tap in quick succession returns here, before tracking or any sign-in starts.
        if (FastDoubleUtil.isFastDoubleClick()) {
            return
        }
        Tracker.reportLogExt("ea_1012", LoginMethod.Third_LOGIN_GOOGLE.value.toString())
        viewModelScope.launch {
            // The repository receives the activity only through call(), so this object holds the
            // activity reference until the sign-in finishes.
            val getIocCallBack = object : IocCallBack<Activity> {
                override fun call(): Activity {
                    return activity
                }

            }
            // The change-language flag is cleared before the sign-in starts, whether or not the
            // sign-in succeeds.
            userRepository.cacheChangeLanguageFlag(false)
            // doUserLogin starts its own job in viewModelScope, so this outer coroutine does not
            // wait for the sign-in to finish.
            doUserLogin(cacheLoginInfo = {
                appPreferencesRepository.updateLoginType("googlePlay")
                appPreferencesRepository.updateLastLoginUserName("")
            }, loginAction = {
                userRepository.gameSignIn(getIocCallBack)
            })
        }
    }

    fun loginThird(oAuthType: String) {
        // If no OAuth user is stored, no request is made and no result is posted.
        oAuthUser?.let {
            doUserLogin(cacheLoginInfo = {
                appPreferencesRepository.updateLoginType(oAuthType)
                appPreferencesRepository.updateLastLoginUserName("")
            }, loginAction = {
                userRepository.thirdLogin(
                    oAuthType,
                    it.openId,
                    it.nick,
                    it.gender,
                    it.accessToken
                )
            })
        }
    }

    /**
     * All three steps launch coroutines and return at once. Each step reads initUiState only when
     * it writes, so a later write can overwrite the login type set by an earlier one.
     */
    fun init() {
        Tracker.reportLog("ea_1011")
        checkDeviceBindTourist()
        showLastLoginTips()
        recommendGooglePlayTips()
    }

    private fun recommendGooglePlayTips() {
        viewModelScope.launch {
            val lastLoginType = appPreferencesRepository.getLastLoginType()
            // With no recorded login type, the state is rebuilt with only the current tourist
            // flag. For example, a current (null, true) becomes a state whose displayTouristBtn is
            // true.
            if (lastLoginType.isNullOrEmpty()) {
                _initUiState.value =
                    QuickLoginInitUiState(displayTouristBtn = _initUiState.value?.displayTouristBtn)
            }
        }
    }

    private fun checkDeviceBindTourist() {
        viewModelScope.launch {
            val touristBtnVisible = userRepository.touristBtnVisible()
            // Replaces the whole state, so the last login type is read again and kept.
            _initUiState.value = QuickLoginInitUiState(
                appPreferencesRepository.getLastLoginType(),
                touristBtnVisible
            )
        }
    }

    private fun showLastLoginTips() {
        viewModelScope.launch {
            val loginType = appPreferencesRepository.getLastLoginType()
            // Keeps whatever tourist flag is current at this moment, which is null if
            // checkDeviceBindTourist has not written yet.
            _initUiState.value =
                QuickLoginInitUiState(loginType, _initUiState.value?.displayTouristBtn)
        }
    }

    fun touristLogin() {
        Tracker.reportLogExt("ea_1012", LoginMethod.TOURIST_LOGIN.value.toString())
        viewModelScope.launch {
            val result = userRepository.touristLogin()
            // Tourist failures skip the bind and ban routing in doUserLogin: every failure becomes
            // an error LoginResult.
            result.onFailure {
                val message = it.message ?: StringUtils.getString(R.string.login_failed)
                _loginResult.value = SingleEvent(LoginResult(null, message))
                // The failure report sends 0 plus the message, while the success report below
                // sends 1.
                Tracker.reportLogExt(
                    "ea_1014",
                    LoginMethod.TOURIST_LOGIN.value.toString(),
                    0.toString(),
                    message
                )
            }.onSuccess {
                // The preferences are updated before the result is posted, in the same order
                // doUserLogin uses.
                appPreferencesRepository.updateLastLoginUserName("")
                appPreferencesRepository.updateLoginType("tourist_login")
                _loginResult.value = SingleEvent(LoginResult(it, null))
                Tracker.reportLogExt("ea_1014", LoginMethod.TOURIST_LOGIN.value.toString(), 1.toString())
            }
        }
    }

}
