/*
 * Shows a looping Lottie loading animation that fills a FrameLayout. It plays the animation while
 * the view is visible and pauses it otherwise.
 */
package com.tallatra.skycastle.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class AppLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The bundled asset loops without end. Playback starts only from the visibility callback
     * below.
     */
    private val innerLoadingView: LottieAnimationView = LottieAnimationView(context).apply {
        setAnimation("anim/loading.json")
        repeatCount = LottieDrawable.INFINITE
    }

    init {
        addView(innerLoadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Pausing rather than cancelling keeps the current frame, so the loop resumes from there when
     * the view is shown again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == VISIBLE) {
            innerLoadingView.playAnimation()
        } else {
            innerLoadingView.pauseAnimation()
        }
        super.onVisibilityChanged(changedView, visibility)
    }
}
