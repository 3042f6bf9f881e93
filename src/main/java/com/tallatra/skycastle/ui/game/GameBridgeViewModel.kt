/*
 * Connects the game's Unity side to the app's login, host, IM and billing repositories, publishing
 * each outcome as LiveData and running each request in viewModelScope so it is cancelled when the
 * ViewModel is cleared. IM traffic goes both ways: arrived messages and connection changes are
 * pushed to Unity through UnityBridge, while fromUnityImPublish sends Unity's publishes to the IM
 * use case. Unity's "LINK" publish marks the repository as Unity-ready and answers with the
 * current connection state. Buying goes from paymentWithCheck through refreshPurchases to either
 * buyProduct or refreshPurchases LiveData, whose list the screen can hand back to submitPurchase.
 */
package com.tallatra.skycastle.ui.game

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.CODE_LOGIN_KICK_OUT
import com.tallatra.skycastle.api.SERVICE_BAN_ERROR_CODE
import com.tallatra.skycastle.api.UserDefinitionException
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.NetAppHost
import com.tallatra.skycastle.data.billing.BillingRepository
import com.tallatra.skycastle.data.billing.PaymentIds
import com.tallatra.skycastle.data.billing.orderCompleteError
import com.tallatra.skycastle.data.billing.orderCompleteSuccess
import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.host.AppHostRepository
import com.tallatra.skycastle.data.im.ImUnityRepository
import com.tallatra.skycastle.data.im.TopicPayload
import com.tallatra.skycastle.data.review.ReViewRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.domain.IMArriveOperateUseCase
import com.tallatra.skycastle.domain.ImUnityUserCase
import com.tallatra.skycastle.domain.TouristLimitDialogUserCase
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.CallBack
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.SingleEvent
import com.tallatra.skycastle.utilities.TimerUtil
import com.tallatra.skycastle.utilities.TrackCommonImpl
import com.tallatra.skycastle.utilities.UrlConstants
import com.dallafen.track.Tracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class GameBridgeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val hostRepository: AppHostRepository,
    private val touristLimitDialogUserCase: TouristLimitDialogUserCase,
    private val imUnityRepository: ImUnityRepository,
    private val billingRepository: BillingRepository,
    private val preferencesRepository: AppPreferencesRepository,
    private val reViewRepository: ReViewRepository,
    private val imUnityUserCase: ImUnityUserCase,
    // Injected for its init, which handles the incoming IM (Room tables) from then on.
    private val imArriveOperateUseCase: IMArriveOperateUseCase
) :
    ViewModel() {
    /**
     * The billing flows become LiveData, so they are collected only while an observer is active.
     */
    val billingResult = billingRepository.billingResult.asLiveData()
    val messages = billingRepository.getMessage().asLiveData()
    /**
     * A lifecycle observer from the billing repository, exposed here so the screen can register
     * it.
     */
    val billingLifecycleObserver = billingRepository.getBillingLifecycleObserver()
    private val connectStateFlow = imUnityRepository.connectStateFlow
    val loginUser = userRepository.loginUser
    /**
     * Holds a success with the user or a failure; set by autoLogin and updateAutoLoginResult.
     */
    private val _autoLoginResult = MutableLiveData<Result<LoginUser>>()
    val autoLoginResult: LiveData<Result<LoginUser>> = _autoLoginResult
    private val _showBindDialog = MutableLiveData<Boolean>()
    val showBindDialog: LiveData<Boolean> = _showBindDialog
    /**
     * Set only by autoLogin on a service ban, with the value true wrapped in SingleEvent.
     */
    private val _onShotEvent = MutableLiveData<SingleEvent<Any>>()
    val onShotEvent: LiveData<SingleEvent<Any>> = _onShotEvent
    private val _initHostResult = MutableLiveData<Result<NetAppHost>>()
    val initHostResult: LiveData<Result<NetAppHost>> = _initHostResult
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading
    /**
     * Null means nothing to show; paymentWithCheck sets a non-empty list and submitPurchase resets
     * it to null.
     */
    private val _refreshPurchases = MutableLiveData<List<Purchase>?>()
    val refreshPurchases: LiveData<List<Purchase>?> = _refreshPurchases

    init {
        viewModelScope.launch {
            // Every arrived IM message is forwarded to Unity for as long as the ViewModel lives.
            imUnityRepository.messageArrived().collect { UnityBridge.toUnityForIM(it) }
        }
        viewModelScope.launch {
            // The first emitted value is skipped; Unity gets the current state when it publishes
            // "LINK", so only later changes are pushed from here.
            connectStateFlow.drop(1).collect { toUnityForIMConnectState(it) }
        }

    }

    fun autoLogin() {
        viewModelScope.launch {
            // Loading covers only the network call and is hidden before the result is handled.
            updateLoadingState(true)
            val autoLoginResult = userRepository.autoLogin()
            updateLoadingState(false)
            // A ban code sends a one-shot event and no result; a kick-out signs out of the game
            // and publishes the failure; a UserDefinitionException publishes the failure. Success
            // and any other failure go on to the bind check, so an unrelated HTTP error still
            // reaches autoLoginResult when the account is bound.
            when (val e = autoLoginResult.exceptionOrNull()) {
                is AppHttpException -> {
                    if (e.code == SERVICE_BAN_ERROR_CODE) {
                        _onShotEvent.value = SingleEvent(true)
                        return@launch
                    } else if (e.code == CODE_LOGIN_KICK_OUT) {
                        userRepository.gameSignOut()
                        _autoLoginResult.value = autoLoginResult
                        return@launch
                    }
                }

                is UserDefinitionException -> {
                    _autoLoginResult.value = autoLoginResult
                    return@launch
                }
            }

            val bindResult = touristLimitDialogUserCase.checkTouristIsBindAccount()
            // An unbound account shows the bind dialog and leaves autoLoginResult unset;
            // updateAutoLoginResult can publish it later.
            if (bindResult.isAccountBind.not()) {
                updateBindDialogState(true)
            } else {
                _autoLoginResult.value = autoLoginResult
            }
        }

    }

    fun checkStartGameEnable() {
        viewModelScope.launch {
            val bindResult = touristLimitDialogUserCase.checkTouristIsBindAccount()
            // Also hides the dialog when the account is bound, since the value is the negation of
            // isAccountBind.
            _showBindDialog.value = bindResult.isAccountBind.not()
        }
    }

    fun updateUsername(username: String) {
        viewModelScope.launch {
            // The bind call's result is not published to any LiveData here.
            userRepository.bindUsername(username)
        }
    }

    fun init() {
        viewModelScope.launch {
            updateLoadingState(true)
            val result = hostRepository.getNetHost()
            // Only a successful, non-null host switches the URL constants, notifies the tracker
            // and restarts the heartbeat; initHostResult is published either way, after loading is
            // hidden.
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    UrlConstants.dynamic(it)
                    Tracker.noticeHostRequest()
                    heartbeatInOneMinute()
                }
            }
            updateLoadingState(false)
            _initHostResult.value = result
        }
    }

    private fun heartbeatInOneMinute() {
        TimerUtil.apply {
            // Removing the old listener and resetting the delay flag before adding a new one keeps
            // repeated init calls from stacking heartbeat listeners.
            removeHeartBeatListener()
            resetDelayFlag()
            listenerHeartBeat(
                object : CallBack {
                    override fun callBack() {
                        Tracker.reportLog("ea_108")
                    }
                })
        }
    }

    fun updateBindDialogState(isShown: Boolean) {
        _showBindDialog.value = isShown
    }

    fun updateAutoLoginResult(loginUser: LoginUser?) {
        // A null user becomes a failure with the message "need login", so observers take the same
        // path as a failed auto login.
        _autoLoginResult.value =
            loginUser?.let { Result.success(it) } ?: Result.failure(RuntimeException("need login"))
    }

    fun updateLoadingState(isShown: Boolean) {
        _showLoading.value = isShown
    }

    fun fromUnityImPublish(topic: String, message: String) {

        // "LINK" is reserved for Unity's handshake; every other topic is passed to the publish use
        // case.
        if (topic == "LINK") {
            //Unity侧监听消息初始化完成，app才可以向Unity发送消息。
            imUnityRepository.isUnityReady = true
            viewModelScope.launch {
                // If the flow completes without a value, false is used, so Unity is told "1".
                toUnityForIMConnectState(connectStateFlow.firstOrNull() ?: false)
            }
        } else {
            viewModelScope.launch {
                imUnityUserCase.toPublishCase(
                    topic,
                    message
                )
            }
        }
    }

    private fun toUnityForIMConnectState(isConnect: Boolean) {
        val connectStateTopic = "LINK"
        // For example, a connected state sends payload "0", a disconnected state sends "1".
        val messageData = if (isConnect) "0" else "1"
        UnityBridge.toUnityForIM(
            TopicPayload(
                topic = connectStateTopic,
                payload = messageData
            )
        )
    }

    fun updateLanguage(language: String) {
        viewModelScope.launch {
            // The change-language flag is cleared before the new language is saved.
            userRepository.cacheChangeLanguageFlag(false)
            preferencesRepository.updateLanguage(language)
        }
    }

    fun paymentWithCheck(activity: FragmentActivity, productId: String) {
        // An empty purchase list starts a new purchase; a non-empty list hides loading and is
        // exposed through refreshPurchases so the screen can submit it instead.
        refreshPurchases {
            if (it.isEmpty()) {
                payment(activity, productId)
            } else {
                updateLoadingState(false)
                _refreshPurchases.value = it
            }
        }
    }

    fun submitPurchase(purchases: List<Purchase>) {
        // The list is cleared to null first so observers do not handle the same purchases again.
        // Loading is shown here; the billingResult of each purchase hides it.
        _refreshPurchases.value = null
        _showLoading.value = true
        viewModelScope.launch {
            // Purchases are completed one after another in a single coroutine, each with its own
            // error and success callback and an empty string as the first argument.
            purchases.forEach {
                billingRepository.orderComplete("", it,
                    { e -> billingRepository.orderCompleteError(it, e) }, { billingRepository.orderCompleteSuccess(it) })
            }
        }
    }

    private fun payment(activity: FragmentActivity, productId: String) {
        viewModelScope.launch {
            billingRepository.buyProduct(activity, productId)
        }

    }

    /**
     * onComplete may be null when only a refresh is wanted; it is passed to the repository
     * unchanged.
     */
    fun refreshPurchases(onComplete: ((List<Purchase>) -> Unit)? = null) {
        viewModelScope.launch {
            billingRepository.refreshPurchases(onComplete)
        }
    }

    fun initConnectIM(loginUser: LoginUser) {
        viewModelScope.launch {
            imUnityRepository.initIMConnect(loginUser)
        }

    }

    fun disconnectIM() {
        viewModelScope.launch {
            imUnityRepository.disconnect()
        }
    }

    fun toAppMsgRead(currentUserId: String, targetUserId: String) {
        viewModelScope.launch {
            // The read is recorded in the repository first, then the stored message state for the
            // session is updated.
            imUnityRepository.readMessage(currentUserId, targetUserId, null)
            imUnityUserCase.toUpdateMessageStateBySessionIdCase(currentUserId, targetUserId)
        }
    }

    fun reportDeviceInfo() {
        // The common tracking map is spread as the only extra argument after the true flag.
        Tracker.reportLogExt(
            "ea_0009",
            true,
            *arrayOf(
                TrackCommonImpl.trackCommon2Map()
            )
        )
    }

    fun displayReviewPanel(requireActivity: FragmentActivity) {
        viewModelScope.launch {
            reViewRepository.showReview(requireActivity)
        }
    }

    fun paymentId(ids: String?) {
        viewModelScope.launch {
            // Null or empty ids are ignored; a parse failure is logged and swallowed, so
            // setPaymentIds is not called.
            if (!ids.isNullOrEmpty()) {
                try {
                    val paymentIds = GsonHelper.getGsonInstance().fromJson(
                        ids,
                        PaymentIds::class.java
                    )
                    Logger.d(paymentIds.toString())
                    billingRepository.setPaymentIds(paymentIds.ids)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e(e.message)
                }
            }
        }
    }

    fun isBindTourist(requireActivity: FragmentActivity) {
        viewModelScope.launch {
            userRepository.touristLoginBtnState()
            // touristLoginBtnState completes before the quick-login page is opened on the UI
            // thread.
            requireActivity.runOnUiThread {
                Router.navigateWithAction(
                    requireActivity, "/page/user/quicklogin"
                )
            }
        }
    }
}
