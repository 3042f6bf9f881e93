/*
 * Runs tourist third-party login and reports each outcome as a one-shot event. loginThirdWithCheck
 * starts the platform OAuth flow through ThirdLoginUtils, keeps the returned OAuthUser, then sends
 * the checked login request through doUserLogin. loginThird later reuses that kept user for the
 * unchecked request, so it must come after a completed loginThirdWithCheck. doUserLogin routes the
 * Result to one of three streams: loginResult, bindOAuthType or onShotEvent.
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
import com.tallatra.skycastle.api.SERVICE_BAN_ERROR_CODE
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.socialize.OAuthUser
import com.tallatra.skycastle.plugin.socialize.ThirdLoginUtils
import com.tallatra.skycastle.utilities.BindingMethod
import com.tallatra.skycastle.utilities.SingleEvent
import com.dallafen.track.Tracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class TouristViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
) : ViewModel() {

    /**
     * Holds both successes and error messages, each wrapped in SingleEvent so an observer consumes
     * it once.
     */
    private val _loginResult: MutableLiveData<SingleEvent<LoginResult>> =
        MutableLiveData<SingleEvent<LoginResult>>()
    val loginResult: LiveData<SingleEvent<LoginResult>> = _loginResult


    private val _bindOAuthType = MutableLiveData<SingleEvent<String>>()
    val bindOAuthType: LiveData<SingleEvent<String>> = _bindOAuthType

    /**
     * Receives true only when a failed login is an AppHttpException whose code equals
     * SERVICE_BAN_ERROR_CODE.
     */
    private val _onShotEvent = MutableLiveData<SingleEvent<Any>>()
    val onShotEvent: LiveData<SingleEvent<Any>> = _onShotEvent

    /**
     * Set in the OAuth onComplete callback and kept for the ViewModel's lifetime, so loginThird
     * can repeat the login without a new OAuth flow.
     */
    private var oAuthUser: OAuthUser? = null


    /**
     * Launches in viewModelScope, so clearing the ViewModel cancels a pending request;
     * cacheLoginInfo runs only on success and before loginResult is posted, so the login type is
     * stored first.
     */
    private fun doUserLogin(
        cacheLoginInfo: suspend () -> Unit = {},
        loginAction: suspend () -> Result<LoginUser>,
    ) = viewModelScope.launch {
        val result = loginAction()
        if (result.isSuccess) {
            // 更新登录方式
            cacheLoginInfo()
            //更新用户信息
            _loginResult.value = SingleEvent(LoginResult(success = result.getOrNull()))
        } else {
            result.exceptionOrNull()?.let {
                // Failures are checked in order: a binding request goes to bindOAuthType, then a
                // ban code goes to onShotEvent, then anything else goes to loginResult as a
                // message.
                if (it is UserRepository.ThirdNeedBindException) {
                    val type = it.type
                    // A one-shot event, so the same type reported again is shown again, and a
                    // recreated view does not show it a second time.
                    _bindOAuthType.value = SingleEvent(type)
                } else {
                    // The safe cast sends any non-HTTP failure to the generic branch; if the
                    // exception has no message, the login_failed string is used instead.
                    if ((it as? AppHttpException)?.code == SERVICE_BAN_ERROR_CODE) {
                        _onShotEvent.value = SingleEvent(true)
                    } else {
                        _loginResult.value =
                            SingleEvent(LoginResult(error = it.message
                                ?: StringUtils.getString(R.string.login_failed)))
                    }
                }
            }
        }
    }

    /**
     * 用户第三方登录认证
     */
    fun loginThirdWithCheck(activity: FragmentActivity, oAuthType: String) {
        // Only the "googlePlay" type is reported here, tagged GOOGLE_BIND, and this happens before
        // the OAuth flow starts.
        if (oAuthType == "googlePlay") {
            Tracker.reportLogExt("ea_1020", BindingMethod.GOOGLE_BIND.value.toString())
        }
        ThirdLoginUtils.getInstance()
            .login(activity, oAuthType, callback = object : ThirdLoginUtils.IGetUserCallback {
                override fun onComplete(oAuthUser: OAuthUser) {
                    this@TouristViewModel.oAuthUser = oAuthUser
                    doUserLogin(
                        cacheLoginInfo = {
                            appPreferencesRepository.updateLoginType(lastLoginType = oAuthType)
                        },
                        loginAction = {
                            userRepository.thirdLoginWithCheck(
                                oAuthType,
                                oAuthUser.openId,
                                oAuthUser.nick,
                                oAuthUser.gender,
                                oAuthUser.accessToken
                            )
                        }
                    )
                }

                // OAuth failures never reach doUserLogin, so no login_failed fallback applies and
                // the posted error may be null.
                override fun onError(throwable: Throwable) {
                    _loginResult.value = SingleEvent(LoginResult(error = throwable.message))
                }
            })
    }

    /**
     * 用户第三方登录不认证
     */
    fun loginThird(oAuthType: String) {
        // If no OAuthUser is kept from loginThirdWithCheck, the call does nothing and emits no
        // event.
        oAuthUser?.let {
            doUserLogin(
                cacheLoginInfo = {
                    appPreferencesRepository.updateLoginType(lastLoginType = oAuthType)
                },
                loginAction = {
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
     * Reports the same event id as the Google path in loginThirdWithCheck, tagged ACCOUNT_BIND
     * instead.
     */
    fun tracker() {
        Tracker.reportLogExt("ea_1020", BindingMethod.ACCOUNT_BIND.value.toString())
    }
}
