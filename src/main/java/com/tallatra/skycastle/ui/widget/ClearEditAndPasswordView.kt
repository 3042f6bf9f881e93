/*
 * Text input with a clear button and a show/hide toggle, inflated from a binding into this
 * LinearLayout. The hint comes from the ClearEditAndPasswordView styleable, and setListener wires
 * both buttons plus a watcher that shows the clear button and reports to the single callback set
 * by addTextChange.
 */
package com.tallatra.skycastle.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.ClearEdittextAndPasswordBinding
import com.tallatra.skycastle.utilities.CallBackT

/**
 * description: 输入框以及密码组件
 */
class ClearEditAndPasswordView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var callBackT: CallBackT<Boolean>? = null

    private val bing: ClearEdittextAndPasswordBinding =
        ClearEdittextAndPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        //获取外部属性赋值
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditAndPasswordView)

        // Index 0 is the first styleable attribute; when it is unset the hint becomes null, and
        // the array must be recycled after reading.
        bing.etPassword.hint = typedArray.getString(0)

        typedArray.recycle()

        setListener()
    }

    private fun setListener() {
        bing.ivClear.setOnClickListener {
            bing.etPassword.setText("")
        }

        bing.ivEye.setOnClickListener {
            // Toggles between HideReturns, which shows the text, and Password masking, swapping
            // the icon to match.
            if (bing.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                bing.ivEye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_look_svg))
                //密文可见
                bing.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                bing.ivEye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unlook_svg))
                //密文不可见
                bing.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
            // Puts the cursor after the last character once the transformation has changed.
            bing.etPassword.setSelection(bing.etPassword.text.toString().length)
        }

        bing.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                //根据输入内容动态控制清除按钮是否展示
                bing.ivClear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE

                // Requests focus for this layout on every text change, including the empty text
                // set by the clear button.
                requestFocus()

                // Reports true only when the text has more than five characters, e.g. six gives
                // true and five false; nothing is called before addTextChange.
                callBackT?.callBack(text.length>5)
            }

        })
    }

    fun inputText(): String = bing.etPassword.text.toString()

    fun addTextChange(call: CallBackT<Boolean>) {
        // Replaces any earlier callback, since only one listener is held.
        callBackT = call
    }
}
