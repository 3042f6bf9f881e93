/*
 * Account row that inflates its layout into itself and fills the module text, hint and icon from
 * XML attributes. Callers can later reset the hint, with optional email formatting and color.
 */
package com.tallatra.skycastle.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.BaseAccountViewLayoutBinding
import com.tallatra.skycastle.utilities.VerificationAccount

class BaseAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val viewBing = BaseAccountViewLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var isRouter: Boolean = true

    init {
        // Attributes are read by styleable index. A missing hint becomes empty text, and a missing
        // icon falls back to ic_account_user_svg.
        context.obtainStyledAttributes(attrs, R.styleable.BaseAccountView).apply {
            viewBing.tvModule.text = getString(3)
            viewBing.tvHint.text = getString(0) ?: ""
            isRouter = getBoolean(2, true)
            viewBing.ivIcon.setImageResource(
                getResourceId(
                    1, R.drawable.ic_account_user_svg
                )
            )
        }.recycle()
    }

    /**
     * 设置提示语
     * isChangeColor: 是否改置成color_415055颜色
     */
    @JvmOverloads
    fun setModuleHint(hint: String?, isChangeColor: Boolean = false) {
        // Hints containing @ go through VerificationAccount.resultEmail. A null hint leaves the
        // text empty.
        val result = when {
            hint?.contains("@") == true -> VerificationAccount.resultEmail(hint)
            else -> hint
        }
        viewBing.tvHint.text = result ?: ""

        // color_415055 needs both isChangeColor and a non-blank hint; for example,
        // setModuleHint("", true) shows grey_c02.
        val color =
            if (isChangeColor && !hint.isNullOrBlank()) R.color.color_415055 else R.color.grey_c02
        viewBing.tvHint.setTextColor(ContextCompat.getColor(context, color))
    }
}
