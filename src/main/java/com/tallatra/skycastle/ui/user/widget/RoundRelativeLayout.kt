/*
 * RelativeLayout whose background is built at construction by RoundViewHelper.compileBg from its
 * XML attributes; it is open so subclasses inherit this.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import cn.beegs.roundview.RoundViewHelper

open class RoundRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        RoundViewHelper.compileBg(this,context, attrs, defStyleAttr)
    }

}
