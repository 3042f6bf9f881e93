/*
 * Builds a 60-second countdown that ticks once a second and shows the remaining seconds on the
 * get-verification-code TextView. The returned timer is not started, so the caller must call
 * start() and should cancel it when the view goes away.
 */
package com.tallatra.skycastle.utilities

import android.os.CountDownTimer
import android.widget.TextView

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R

object CountdownUtil {

    /**
     * 验证码倒计时
     */
    @JvmStatic
    fun setVerifyCode(tv: TextView): CountDownTimer {
        return object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv.isClickable = false
                // For 45300 ms left the text reads "45s". Once one second or less remains, the
                // label and clickability come back before onFinish runs.
                if (millisUntilFinished > 1000) {
                    tv.text = "${millisUntilFinished / 1000}s"
                } else {
                    tv.isClickable = true
                    tv.text = StringUtils.getString(R.string.get_verification_code)
                }
            }

            override fun onFinish() {
                tv.isClickable = true
                tv.text = StringUtils.getString(R.string.get_verification_code)
            }
        }
    }
}
