/*
 * Hosts the game view and connects the game, reached through UnityBridge and the IGameBridge
 * callbacks, to GameBridgeViewModel. onViewCreated registers observers on the view model's
 * LiveData. Login-user and auto-login results feed onUserChange, which sends user info to the game
 * and starts or stops IM. The same observers drive the bind and purchase-refresh dialogs, billing
 * results, the loading view and ban events. The IGameBridge overrides are calls coming from the
 * game side, and most of them delegate to the view model. lastLoginUser makes IM setup and
 * purchase refresh run once for each distinct user code.
 */
package com.tallatra.skycastle.ui.game

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.databinding.FragmentGameBridgeBinding
import com.tallatra.skycastle.plugin.third.GamePlayServiceHelper
import com.tallatra.skycastle.route.IFragmentContainer
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.createBindDialog
import com.tallatra.skycastle.utilities.createPurchaseRefreshDialog
import com.tallatra.skycastle.utilities.observeEvent
import com.tallatra.skycastle.utilities.showBanDialog
import com.tallatra.skycastle.utilities.toMap
import com.tallatra.skycastle.utilities.viewBindings
import com.dallafen.track.Tracker
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GameBridgeFragment : Hilt_GameBridgeFragment(), IGameBridge {
    private val viewModel by viewModels<GameBridgeViewModel>()
    private val binding by viewBindings { FragmentGameBridgeBinding.bind(it) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game_bridge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The billing observer is tied to the fragment's own lifecycle, not the view's, so it
        // follows the fragment's create and destroy events rather than each view recreation.
        lifecycle.addObserver(viewModel.billingLifecycleObserver)
        viewModel.loginUser.observe(viewLifecycleOwner) {
            Logger.d("login user name = ${it?.nick}")
            // 在为空的情况下不需要处理
            if (viewModel.autoLoginResult.value != null) {
                onUserChange(it)
            }
        }
        viewModel.autoLoginResult.observe(viewLifecycleOwner) {
            // On success the current loginUser value, not the result's payload, is pushed through
            // onUserChange.
            if (it.isSuccess) {
                val user = it.getOrNull()
                onUserChange(viewModel.loginUser.value)
            } else {
                // todo 弹框确定是否跳转绑定
                viewModel.isBindTourist(requireActivity())
            }
        }
        // The dialog is built once per view and reused, shown or dismissed by showBindDialog. Both
        // buttons clear the bind-dialog state first so the observer dismisses it rather than
        // showing it again.
        val dialog = requireActivity().createBindDialog { d, w ->
            if (w == DialogInterface.BUTTON_POSITIVE) {
                Tracker.reportLogExt("ea_1019")
                viewModel.updateBindDialogState(false)
                Router.navigateWithAction(requireActivity(), "/page/user/touristBind")
            } else {
                // 不绑定的情况下需要再次登陆一次
                viewModel.updateBindDialogState(false)
                viewModel.updateAutoLoginResult(viewModel.loginUser.value)
            }
        }
        viewModel.showBindDialog.observe(viewLifecycleOwner) {
            if (it) {
                Tracker.reportLogExt("ea_1018")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }

        viewModel.refreshPurchases.observe(viewLifecycleOwner) {
            // A null or empty list means there is nothing to refresh. Otherwise only the positive
            // button submits that same list.
            if (!it.isNullOrEmpty()) {
                requireActivity().createPurchaseRefreshDialog { d, w ->
                    if (w == DialogInterface.BUTTON_POSITIVE) {
                        d.dismiss()
                        viewModel.submitPurchase(it)
                    }
                }.show()
            }
        }

        viewModel.initHostResult.observe(viewLifecycleOwner) {
            // Device info is reported and init info sent for every host result; a failure reaches
            // the game as an init_host error (code 1, or 2 on a timeout).
            if (it != null) {
                viewModel.reportDeviceInfo()
                UnityBridge.toUnityForInitInfo(it)
            }
        }

        // Every message ends the loading indicator before it is toasted, so a failure reported
        // this way doesn't leave the loading view visible.
        viewModel.messages.observe(viewLifecycleOwner) {
            viewModel.updateLoadingState(false)
            ToastUtils.showShort(it)
        }

        viewModel.billingResult.observe(viewLifecycleOwner) {
            // Only a result not yet handled reaches the game. A result that was already consumed
            // comes back as null and is skipped, so a re-delivered event doesn't resend the pay
            // result.
            val res = it.contentIfNotHandled
            if (res != null) {
                viewModel.updateLoadingState(false)
                UnityBridge.toUnityForPayResult(res)
            }
        }

        viewModel.showLoading.observe(viewLifecycleOwner) {
            binding.viewLoading.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeEvent(viewModel.onShotEvent) {
            if (it.contentIfNotHandled != null) {
                requireActivity().showBanDialog()
            }
        }
        // 处理这种极端情况：当Application在后台回收，再次启动且存在至少2个Activity。
        // 当前Activity启动，会直接加载游戏Fragment。而无法确定Application前台时，前一个Activity是否已经执行了登陆逻辑
        val fragmentManager = requireActivity().supportFragmentManager
        val backStackListener = FragmentManager.OnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount == 0 && viewModel.autoLoginResult.value == null) {
                // 此时前一个Activity还未启动游戏Fragment，而当前页面是至少第二顺位的，需要再触发一次自动登陆。即执行一次登陆，回退。再执行一次登陆。
                viewModel.updateAutoLoginResult(viewModel.loginUser.value)
            }
        }
        // The listener lives on the activity's fragment manager, which outlives this view, so it
        // is removed when the view lifecycle is destroyed.
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fragmentManager.removeOnBackStackChangedListener(backStackListener)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to the play-services helper before the default fragment handling.
        GamePlayServiceHelper.get().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var lastLoginUser: LoginUser? = null
    /**
     * The user info is sent to the game on every call. Example: null to A connects IM for A,
     * refreshes purchases and stores A. A to another object with A's userCode only replaces the
     * reference. A to null disconnects IM and clears lastLoginUser.
     */
    private fun onUserChange(user: LoginUser?) {
        UnityBridge.toUnityForUserInfo(user)
        if (user != null && user.userCode != lastLoginUser?.userCode) {
            viewModel.initConnectIM(user)
            viewModel.refreshPurchases()
            lastLoginUser = user
            return
        }
        if (user == null) {
            viewModel.disconnectIM()
        }
        lastLoginUser = user
    }

    override fun rawCallApp(routePath: String) {
        UnityBridge.callApp(requireActivity(), routePath)
    }

    override fun init() {
        // The launch image stays until the game calls init.
        binding.ivLaunch.visibility = View.GONE
        viewModel.init()
    }

    override fun sendCommParams() {
        UnityBridge.toUnityForCommonParams()
    }

    override fun gameStartCheck() {
        // 这里需要校验？
        viewModel.checkStartGameEnable()
    }

    override fun autoLogin() {
        // 处理unity回收后，再次加载之后。进行相对于新unity的同步
        UnityBridge.updateLastSyncUser(null)
        viewModel.autoLogin()
    }

    override fun handlePush() {
        val extra = activity?.intent?.extras
        // Only intents that carry isFromPush=true forward their extras, converted to a map, to the
        // game.
        if (extra != null && extra.getBoolean("isFromPush")) {
            val params = extra.toMap()
            UnityBridge.toUnityForPush(params)
        }
    }

    override fun doBack(isForce: Boolean) {
        // Back is handed to the host activity when it implements IFragmentContainer; otherwise the
        // call does nothing.
        val activity = activity as? IFragmentContainer
        activity?.processBack()
    }

    override fun toAppForIMPublish(topic: String, message: String) {
        viewModel.fromUnityImPublish(topic, message)
    }

    override fun payment(productId: String?) {
        // The loading view shown here is cleared by the billingResult or messages observer. A null
        // product id only logs.
        if (productId != null) {
            viewModel.updateLoadingState(true)
            viewModel.paymentWithCheck(requireActivity(), productId)
        } else Logger.e("")
    }

    override fun setLanguage(language: String?) {
        // A null language leaves the current setting unchanged.
        if (language != null)
            viewModel.updateLanguage(language)
    }

    override fun toAppForIMHaveRead(currentUserId: String, targetUserId: String) {
        viewModel.toAppMsgRead(currentUserId, targetUserId)
    }

    override fun displayReviewPanel() {
        viewModel.displayReviewPanel(requireActivity())
    }

    override fun setPaymentId(ids: String?) {
        viewModel.paymentId(ids)
    }
}
