/*
 * Quick-login screen offering Google, Facebook, email and guest sign-in; it hands each login to
 * QuickLoginModel and reacts to that model's LiveData. onViewCreated maps each button to its tip
 * label, subscribes to the initial UI state, login results, third-party registration prompts and
 * ban events, registers this fragment as the click listener, then calls init. A click on any
 * button except email calls setClickableExt(false) on the Google and guest buttons, and every
 * login result calls setClickableExt(true) on them again.
 */
package com.tallatra.skycastle.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentQuickloginBinding
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.observeEvent
import com.tallatra.skycastle.utilities.showBanDialog
import com.tallatra.skycastle.utilities.showNormalDialog
import com.tallatra.skycastle.utilities.SingleEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_QUICKLOGIN_PAGE
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 快速登录Fragment
 */
@Route(path = ROUTE_APP_QUICKLOGIN_PAGE)
@AndroidEntryPoint(Fragment::class)
class QuickLoginFragment @Inject constructor() : Hilt_QuickLoginFragment(),
    View.OnClickListener {
    private val quickLoginModel by viewModels<QuickLoginModel>()
    private lateinit var binding: FragmentQuickloginBinding
    /**
     * Maps each login button to the tip label shown beside it; showAnchorViewTips reads tips
     * through this map, so it is empty until onViewCreated fills it.
     */
    private val views = mutableMapOf<TextView, TextView>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with this themed context applies the DefaultFontFamily style to
        // every view in the inflated layout.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.DefaultFontFamily)
        binding = FragmentQuickloginBinding.inflate(inflater.cloneInContext(contextThemeWrapper))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before quickLoginModel.init() is called, so any state init produces can find a
        // matching tip.
        views[binding.btnGoogle] = binding.tvGoogleTips
        views[binding.btnFacebook] = binding.tvFacebookTips
        views[binding.btnEmail] = binding.tvEmailTips
        views[binding.btnGuest] = binding.tvGuestTips
        /**
         * 页面初始化状态改变
         */
        quickLoginModel.initUiState.observe(viewLifecycleOwner) {
            val lastType = it.lastType
            // A null or blank last login type leaves every tip hidden.
            if (!lastType.isNullOrBlank()) {
                showAnchorViewTips(lastType)
            }
            val displayTouristBtn = it.displayTouristBtn
            // A null flag leaves the guest button's visibility as the layout set it.
            if (displayTouristBtn != null) {
                refreshTouristViewShow(displayTouristBtn)
            }
        }
        /**
         * 快速登录结果处理
         */
        observeEvent(quickLoginModel.loginResult, this::loginResultHandle)
        /**
         * 第三方需要注册处理
         */
        quickLoginModel.bindOAuthType.observe(viewLifecycleOwner) { event ->
            // A handled event shows no dialog. The dialog retries loginThird with the same type only
            // after the user confirms.
            event.contentIfNotHandled?.let {
                val connectMessage = getString(R.string.third_no_register_hint)
                requireActivity().showNormalDialog(
                    message = connectMessage
                )
                { dialog, _ ->
                    dialog.dismiss()
                    quickLoginModel.loginThird(it)
                }
            }
        }
        /**
         * 封禁处理
         */
        observeEvent(quickLoginModel.onShotEvent, this::showDialog)
        /**
         * 设置点击监听
         */
        clickListeners(
            this, binding.btnGoogle, binding.btnFacebook, binding.btnEmail, binding.btnGuest
        )

        // Called only after every observer above is registered.
        quickLoginModel.init()
    }

    /**
     * 展示箭头和描述
     * @param lastLoginType 上次登陆的方式
     */
    private fun showAnchorViewTips(lastLoginType: String) {
        // For example, "facebook" makes tvFacebookTips visible; any string not listed here changes
        // nothing.
        when (lastLoginType) {
            "googlePlay" -> views[binding.btnGoogle]?.visibility = View.VISIBLE
            "account_login" -> views[binding.btnEmail]?.visibility = View.VISIBLE
            "facebook" -> views[binding.btnFacebook]?.visibility = View.VISIBLE
            "tourist_login" -> views[binding.btnGuest]?.visibility = View.VISIBLE
        }
    }

    /**
     * 封禁处理
     * @param event SingleEvent<Any>
     */
    private fun showDialog(event: SingleEvent<Any>) {
        // The ban dialog appears once per event; an event already handled shows nothing.
        event.contentIfNotHandled?.let {
            requireActivity().showBanDialog()
        }
    }

    /**
     * 游客登录按钮显示
     * @param isNotBindUser Boolean
     */
    private fun refreshTouristViewShow(isNotBindUser: Boolean) {
        // False uses GONE, so the guest button also gives up its layout space.
        binding.btnGuest.visibility = if (isNotBindUser) View.VISIBLE else View.GONE
    }

    /**
     * 点击监听函数
     * @param v View
     */
    override fun onClick(v: View) {
        // Email is excluded, and a Facebook click passes this check but leaves the Facebook button
        // itself untouched.
        if (v.id != R.id.btn_email) {
            binding.btnGoogle.setClickableExt(false)
            binding.btnGuest.setClickableExt(false)
        }
        when (v.id) {
            R.id.btn_google -> quickLoginModel.loginGamePlay(requireActivity())
            R.id.btn_facebook -> quickLoginModel.loginThirdWithCheck(
                requireActivity(), "facebook"
            )

            // Email login opens a separate page through Router instead of going through the model.
            R.id.btn_email -> Router.navigateWithAction(
                requireActivity(), "/page/user/login"
            )

            R.id.btn_guest -> quickLoginModel.touristLogin()
        }
    }

    /**
     * 登录结果处理
     * @param result SingleEvent<LoginResult>
     */
    private fun loginResultHandle(result: SingleEvent<LoginResult>) {
        // An error message is toasted; a non-null success calls finish(). Both checks run, so a
        // result carrying both does both.
        result.contentIfNotHandled?.apply {
            error?.let { ToastUtils.showShort(it) }
            if (success != null) {
                finish()
            }
        }
        // Runs even when the event was already handled, so a re-delivered result still calls
        // setClickableExt(true) on the Google and guest buttons.
        binding.btnGoogle.setClickableExt(true)
        binding.btnGuest.setClickableExt(true)
    }
}
