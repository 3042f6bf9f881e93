/*
 * Backs the account settings screens: each public action launches a coroutine in viewModelScope,
 * calls UserRepository, shows any failure through FailResultHint and reports the outcome through
 * LiveData. Successful profile changes are copied onto the cached login user and saved by the
 * syncUser overloads. Results go to one channel per kind: syncResult for most actions, emailEntity
 * for verifyEmail, thirdInfo, bindResult, and changeEmailState. The flows keep state between
 * calls: bindThirdAccount stores the OAuth user that thirdBind needs, and verifyEmail publishes a
 * checkId of the kind modifyEmail takes.
 */
package com.tallatra.skycastle.ui.user.settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.SendCodeEntity
import com.tallatra.skycastle.data.ThirdAccountEntity
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.socialize.OAuthUser
import com.tallatra.skycastle.plugin.socialize.ThirdLoginUtils
import com.tallatra.skycastle.ui.user.BindResult
import com.tallatra.skycastle.utilities.FailResultHint
import com.tallatra.skycastle.utilities.SignUtil
import com.tallatra.skycastle.utilities.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appPreferencesRepository: AppPreferencesRepository
) : ViewModel() {
    /**
     * Set only in bindThirdAccount's onComplete and read by thirdBind, which does nothing while it
     * is still null.
     */
    private var oAuthUser: OAuthUser? = null

    /**
     * Many actions share this one channel, so an observer cannot tell from the value alone which
     * call produced it.
     */
    private val _syncResult = MutableLiveData<Boolean>()
    val syncResult: LiveData<Boolean> = _syncResult
    /**
     * Posted only by modifyEmail, when the server answers with error code 11027.
     */
    private val _changeEmailState = MutableLiveData<SingleEvent<ChangeEmailState>>()
    val changeEmailState: LiveData<SingleEvent<ChangeEmailState>> = _changeEmailState

    /**
     * Receives the checkId from a successful verifyEmail.
     */
    val emailEntity = MutableLiveData<String>()
    val thirdInfo = MutableLiveData<ThirdAccountEntity>()
    /**
     * Carries the BindTYPE name, the success flag and the third-party type for bind and unbind
     * outcomes.
     */
    val bindResult = MutableLiveData<BindResult>()

    /**
     * Nullable; when it is null, both syncUser overloads and getUserInfo skip the local update.
     */
    fun currentUser() = UserRepository.currentLoginUser

    /**
     * syncUser runs before syncResult is posted, so an observer that gets true already sees the
     * new gender on the cached user.
     */
    fun editGender(sexStr: String) {
        this.viewModelScope.launch {
            val result = userRepository.requestProfileSet(gender = sexStr)
            syncUser(UserProperties.SEX, sexStr, result.isSuccess)
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    fun editBirth(birth: String) {
        this.viewModelScope.launch {
            val result = userRepository.requestProfileSet(birth = birth)
            syncUser(UserProperties.BIRTH, birth, result.isSuccess)
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    /**
     * The cached user's account becomes the given name only when the bind succeeds.
     */
    fun bindUsername(name: String, password: String) {
        this.viewModelScope.launch {
            val result = userRepository.bindUsername(name, SignUtil.encodePassword(password))
            syncUser(UserProperties.ACCOUNT, name, result.isSuccess)
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    /**
     * Unlike bindUsername, this does not write the name onto the cached user.
     */
    fun registerUsername(name: String, password: String) {
        this.viewModelScope.launch {
            val result = userRepository.registerUsername(name, SignUtil.encodePassword(password))
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
            // setValue is synchronous, so this reads back result.isSuccess. The login type is cleared
            // only after a successful registration.
            if (syncResult.value == true) {
                // 当用户注册成功后，清楚游客信息
                appPreferencesRepository.updateLoginType("")
            }
        }
    }

    fun checkPassword(password: String) {
        this.viewModelScope.launch {
            val result = userRepository.checkPassword(SignUtil.encodePassword(password))
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    /**
     * The login type is cleared before syncUser, and only on success.
     */
    fun registerEmailAccount(email: String, code: String, password: String) {
        this.viewModelScope.launch {
            val result = userRepository.registerEmailAccount(
                email,
                code,
                SignUtil.encodePassword(password)
            )
            //清除游客信息
            if (result.isSuccess) appPreferencesRepository.updateLoginType("")
            syncUser(UserProperties.EMAIL, email, result.isSuccess)
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    fun bindEmail(email: String, code: String, password: String) {
        this.viewModelScope.launch {
            val result = userRepository.bindEmail(email, code, SignUtil.encodePassword(password))
            syncUser(UserProperties.EMAIL, email, result.isSuccess)
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    /**
     * The Boolean from verifyCode is dropped here, so the only feedback is the failure hint.
     */
    fun requestRegisterEmail(email: String) {
        this.viewModelScope.launch {
            verifyCode { userRepository.requestRegisterEmail(email) }
        }
    }

    fun bindingTripartiteAuthCode(email: String) {
        this.viewModelScope.launch {
            verifyCode { userRepository.bindingTripartiteAuthCode(email) }
        }
    }

    fun verifyEmailCode(email: String) {
        this.viewModelScope.launch {
            verifyCode { userRepository.verifyEmailCode(email) }
        }
    }

    //验证邮箱
    fun verifyEmail(emailStr: String, inputCode: String) {
        // On success only emailEntity is set, and syncResult is left untouched. On failure
        // syncResult becomes false. If the result succeeds but holds null, nothing is published.
        this.viewModelScope.launch {
            val result = userRepository.verifyEmail(emailStr, inputCode)
            if (result.isSuccess) {
                val resultEmail = result.getOrNull()
                resultEmail?.let {
                    emailEntity.value = it.checkId
                }
            } else {
                _syncResult.value = result.isSuccess
            }
            FailResultHint.failHint(result)
        }
    }

    //修改邮箱
    fun modifyEmail(emailStr: String, inputCode: String, checkId: String) {
        this.viewModelScope.launch {
            val result = userRepository.modifyEmail(emailStr, inputCode, checkId)
            syncUser(UserProperties.EMAIL, emailStr, result.isSuccess)
            FailResultHint.failHint(result)
            // error code 11027 switches to the change-email state
            if (result.isFailure && result.exceptionOrNull() is AppHttpException) {
                val exception = (result.exceptionOrNull() as AppHttpException)
                // On this code, changeEmailState fires first and syncResult(false) follows it in
                // the same coroutine.
                if (exception.code == 11027)
                    _changeEmailState.value = SingleEvent(ChangeEmailState(true))
            }
            _syncResult.value = result.isSuccess
        }
    }

    fun modifyPassword(passwordStr: String, passwordNewStr: String) {
        this.viewModelScope.launch {
            val result = userRepository.modifyPassword(
                SignUtil.encodePassword(passwordStr),
                SignUtil.encodePassword(passwordNewStr)
            )
            // The hint is shown only on failure. On success the token from the response replaces
            // the cached token.
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    syncUser(UserProperties.TOKEN, it.token, result.isSuccess)
                }
            } else {
                FailResultHint.failHint(result)
            }

            _syncResult.value = result.isSuccess
        }
    }

    //获取用户信息
    fun getUserInfo() {
        this.viewModelScope.launch {
            val result = userRepository.getUserInfo()
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked.
                val profile = result.getOrThrow().profile
                currentUser()?.let {
                    it.birth = profile.birth
                    it.city = profile.city
                    it.province = profile.province
                    it.deviceId = profile.deviceId
                    it.nickDress = profile.nickDress
                    it.cover = profile.cover
                    it.headUrlDress = profile.headUrlDress
                    it.email = profile.email
                    // A null account becomes "". isBindEmail follows the email, so null, "" or " "
                    // all give false.
                    it.account = profile.account ?: ""
                    it.isBindEmail = !profile.email.isNullOrBlank()
                    // This is the non-suspending overload, which launches its own coroutine, so
                    // saving may finish after syncResult is posted.
                    syncUser(it)
                }
            } else {
                FailResultHint.failHint(result)
            }
            _syncResult.value = result.isSuccess
        }
    }

    //获取已绑定的第三方账号信息
    fun getThirdInfo() {
        this.viewModelScope.launch {
            val result = userRepository.getThirdInfo()
            if (result.isSuccess) {
                thirdInfo.value = result.getOrThrow()
            }
            FailResultHint.failHint(result)
        }
    }

    //绑定第三方账号
    fun bindThirdAccount(activity: FragmentActivity, oAuthType: String) {
        // onComplete runs outside any coroutine, so the check-and-bind request is launched from
        // inside it.
        ThirdLoginUtils.getInstance().login(activity, oAuthType, object : ThirdLoginUtils.IGetUserCallback {
            override fun onComplete(oAuthUser: OAuthUser) {
                this@AccountViewModel.oAuthUser = oAuthUser
                viewModelScope.launch {
                    val result = userRepository.thirdBindWithCheck(oAuthType, oAuthUser.openId, oAuthUser.nick)
                    // ThirdNeedBindException is not treated as an error. It falls to the else
                    // branch and posts bindResult with success false, just as a success posts
                    // true. Any other failure only shows a hint.
                    if (!result.isSuccess && result.exceptionOrNull()
                                !is UserRepository.ThirdNeedBindException) {
                        FailResultHint.failHint(result)
                    } else {
                        bindResult.value = BindResult(BindTYPE.BIND.name, result.isSuccess, oAuthType)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                // Shows the message, falling back to localizedMessage when the message is null.
                ToastUtils.showShort(throwable.message ?: throwable.localizedMessage)
            }
        }, true)
    }

    fun thirdBind(type: String) {
        this.viewModelScope.launch {
            // Without a prior bindThirdAccount completion, this returns and nothing is posted.
            val user = oAuthUser ?: return@launch
            val result = userRepository.thirdBind(type, user.openId, user.nick)
            if (result.isSuccess) {
                // 绑定第三方成功
                bindResult.value = BindResult(BindTYPE.BIND.name, result.isSuccess, type)
            } else {
                FailResultHint.failHint(result)
            }
        }
    }

    //解绑第三方账号
    fun unbindThirdAccount(type: String) {
        this.viewModelScope.launch {
            val result = userRepository.thirdUnbind(type)
            if (result.isSuccess) {
                // Only successes post bindResult, so an observer never receives a failed UNBIND.
                bindResult.value = BindResult(BindTYPE.UNBIND.name, result.isSuccess, type)
                //解绑成功
            } else {
                FailResultHint.failHint(result)
            }
        }
    }

    fun logout() {
        this.viewModelScope.launch {
            // Only syncResult is published; the cached user is not changed here.
            var result = userRepository.logout()
            FailResultHint.failHint(result)
            _syncResult.value = result.isSuccess
        }
    }

    /**
     * Runs a code-sending request, shows its failure hint and returns whether it succeeded.
     */
    private suspend fun verifyCode(doAction: suspend () -> Result<SendCodeEntity>): Boolean {
        val result = doAction()
        FailResultHint.failHint(result)
        return result.isSuccess
    }

    /**
     * 同步用户数据
     */
    private suspend fun syncUser(userProperties: UserProperties, inputStr: String, isResult: Boolean) {
        // Does nothing when there is no current user or isResult is false. updateUser suspends in
        // the caller's coroutine, so saving finishes before the caller posts syncResult.
        currentUser()?.let {
            if (isResult) {
                when (userProperties) {
                    UserProperties.SEX -> it.gender = inputStr
                    UserProperties.BIRTH -> it.birth = inputStr
                    UserProperties.ACCOUNT -> it.account = inputStr
                    // Storing an email also marks it bound and the user as no longer a tourist.
                    // Every call that passes EMAIL goes through this branch.
                    UserProperties.EMAIL -> {
                        it.email = inputStr
                        it.isBindEmail = true
                        it.tourist = false
                    }
                    UserProperties.TOKEN -> it.token = inputStr
                }
                userRepository.updateUser(it)
            }
        }
    }

    /**
     * Saves the whole user in a separate coroutine instead of suspending the caller.
     */
    private fun syncUser(user: LoginUser) {
        this.viewModelScope.launch {
            userRepository.updateUser(user)
        }
    }

    /**
     * Chooses which LoginUser field syncUser overwrites.
     */
    enum class UserProperties {
        SEX, BIRTH, ACCOUNT, EMAIL, TOKEN
    }

    /**
     * Its name is sent in BindResult to tell bind outcomes from unbind outcomes.
     */
    enum class BindTYPE {
        BIND, UNBIND
    }
}
