/*
 * Button for a send-code style countdown: it starts disabled, and each accepted click starts a
 * 60-second CountDownTimer before calling the registered callback. Ticks every second show the
 * remaining whole seconds and keep the button disabled. Within the last second, and on finish, it
 * shows the resend string and enables itself again. The rounded background comes from
 * RoundViewHelper using the XML attributes.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.StateSet
import androidx.appcompat.widget.AppCompatButton
import cn.beegs.roundview.RoundViewHelper
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.getDp
import com.tallatra.skycastle.R

class CountDownRoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Empty default so a click before addOnclickListener only starts the timer.
     */
    private var clickCallBack: () -> Unit = {}

    private val timer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            isClickable = false
            // For example 59000 ms shows "59s"; 1000 ms or less switches to the resend text early.
            text = if (millisUntilFinished > 1000) {
                "${millisUntilFinished/1000}s"
            }else {
                isClickable = true
                StringUtils.getString(R.string.send_agin)
            }
            // Enabled only once 1000 ms or less remain, matching the text switch above.
            isEnabled = millisUntilFinished <= 1000
        }

        override fun onFinish() {
            isClickable = true
            text = StringUtils.getString(R.string.send_agin)
            isEnabled = true

        }
    }

    private fun CountDownRoundButton.createSelector(normalState: Drawable, pressedState: Drawable): StateListDrawable {
        val drawable = StateListDrawable()
        // States are matched in order, so any enabled state gets pressedState and the wildcard
        // catches the rest with normalState.
        drawable.addState(intArrayOf(android.R.attr.state_enabled), pressedState)
        drawable.addState(StateSet.WILD_CARD, normalState)
        return drawable
    }


    /**
     * Flat rectangle in the given color, grey by default, with 9 dp corners.
     */
    private fun build(color: Int = Color.parseColor("#969696")): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.cornerRadius = 9F.getDp()
        return drawable
    }


    init {
        RoundViewHelper.compileBg(this,context, attrs, defStyleAttr)
        isEnabled = false
        setOnClickListener {
            if (FastDoubleUtil.isFastDoubleClick()) return@setOnClickListener
            timer.start()
            clickCallBack.invoke()
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun addOnclickListener(clickCallBack: () -> Unit) {
        this.clickCallBack = clickCallBack
    }

}
