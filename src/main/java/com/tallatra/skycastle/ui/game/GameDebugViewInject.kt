package com.tallatra.skycastle.ui.game

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/**
 * Debug bridge panel (GameMainActivity adds it when AppConfigRepository.DEBUG): a ComposeView over
 * the whole activity running MdcTheme { GameDebugLayout() }.
 */
object GameDebugView {
    fun inject(activity: Activity) {
        val composeView = ComposeView(activity).apply {
            setContent(ComposableSingletonsGameDebugViewKt.lambda_4)
        }
        activity.addContentView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
