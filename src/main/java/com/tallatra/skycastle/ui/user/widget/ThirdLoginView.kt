/*
 * Shows three third-party login icons, passes each accepted tap to a caller-set lambda and can
 * mark a chosen method with a triangle. The keys recorded in loginFlag on a tap are the same ones
 * showPreThirdLogin resolves through getAnchorView, so a stored flag can be passed back to place
 * the marker.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.marginStart

import com.tallatra.libcore.utilities.getDp
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.skycastle.databinding.ViewThirdLoginBinding

/**
@constructor 第三方登录快捷登录
 **/
class ThirdLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var clickFacebook: () -> Unit = {}
    var clickGoogle: () -> Unit = {}
    var clickGooglePlay: () -> Unit = {}

    private var triangleDownView: TriangleDownView?=null

    private val viewBinding = ViewThirdLoginBinding.inflate(LayoutInflater.from(context), this, true)

    //第三方登陆
    var loginFlag = ""


    init {
        viewBinding.ivFacebookLogin.setOnClickListener {
            if (!FastDoubleUtil.isFastDoubleClick()) {
                clickFacebook.invoke()
                // Set after the callback returns, so code inside the callback still sees the
                // previous key; each key matches a branch of getAnchorView.
                loginFlag = "facebook"
            }
        }
        viewBinding.ivGoogleLogin.setOnClickListener {
            if (!FastDoubleUtil.isFastDoubleClick()) {
                clickGoogle.invoke()
                loginFlag = "google"
            }
        }
        viewBinding.ivGooglePlay.setOnClickListener {
            if (!FastDoubleUtil.isFastDoubleClick()) {
                clickGooglePlay.invoke()
                loginFlag = "googlePlay"
            }
        }
    }

    /**
     * Arguments come in the order facebook, googlePlay, google, unlike the field order; each
     * replaces the lambda that the matching click listener reads at tap time.
     */
    fun clickThirdLoginCallBack(facebook:()->Unit,
                                googlePlay:()->Unit,
                                google:()->Unit){
        clickFacebook = facebook
        clickGoogle = google
        clickGooglePlay = googlePlay
    }


    /**
     * 展示上次第三方使用登录的方式
     */
    fun showPreThirdLogin(flag: String){
        getAnchorView(flag)?.let { anchorView ->
            triangleDownView = TriangleDownView(context)
            // UNSPECIFIED specs give the triangle its wanted size, so measuredWidth is usable
            // before it is attached.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            triangleDownView?.let { triangle ->
                triangle.measure(widthMeasureSpec, heightMeasureSpec)
                // Reading the anchor's right edge after a 50 ms delay, rather than at once, gives
                // layout a chance to set the anchor's bounds.
                anchorView.postDelayed({
                    // Puts the triangle's right edge at the anchor's right edge; marginStart is 0
                    // because the triangle has no layout params yet, so right 300 and width 40
                    // give a left margin of 260.
                    val leftMove = anchorView.right - triangle.measuredWidth - triangle.marginStart
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(leftMove, 5.getDp(), 0, 0)
                    viewBinding.rlThirdLogin.addView(triangle, params)
                }, 50L)
            }
        }
    }

    /**
     * 获取登录方式对应view
     */
    private fun getAnchorView(loginType: String): View? {
        // Any other flag, including an empty one, gives null, and showPreThirdLogin then does
        // nothing.
        return when(loginType){
            "facebook" -> viewBinding.ivFacebookLogin
            "google" -> viewBinding.ivGoogleLogin
            "googlePlay" -> viewBinding.ivGooglePlay
            else -> null
        }
    }
}
