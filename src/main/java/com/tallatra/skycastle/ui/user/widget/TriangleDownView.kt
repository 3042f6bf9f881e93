/*
 * Wraps an inflated layout whose tvTriangle text is set by setHint.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.tallatra.skycastle.databinding.ViewTriangleDownBinding

/**
@constructor 向下三角形
 **/
class TriangleDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this view.
     */
    private val viewBing = ViewTriangleDownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置提示数据
     */
    fun setHint(text:String){
        viewBing.tvTriangle.text = text
    }

    fun setVisibility(hide: Boolean) {
        // Passing an Int selects View.setVisibility, not this overload; true hides the view with
        // GONE and false shows it.
        setVisibility(if (hide) GONE else VISIBLE)
    }


}
