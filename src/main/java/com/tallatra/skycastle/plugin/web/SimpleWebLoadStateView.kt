package com.tallatra.skycastle.plugin.web

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.google.android.material.composethemeadapter.MdcTheme

/**
 * 简单的网页加载状态视图
 */
class SimpleWebLoadStateView @JvmOverloads constructor(
    context: Context, attrs:AttributeSet? = null, defStyleAttr: Int = 0,
    private val errorLayoutClickAction: (SimpleWebLoadStateView) -> Unit = {}
) : AbstractComposeView(context, attrs, defStyleAttr), IWebLoadStateView {

    // Compose-observed copy; each write makes Content recompose with the new state.
    private var _loadState by mutableStateOf(LoadState.LOADING)
    // Starts equal to _loadState, and the setter copies every value into it, so the two never
    // diverge.
    override var loadState: LoadState = LoadState.LOADING
    set(value) {
        field = value
        _loadState = value
    }

    @Composable
    override fun Content() {
        MdcTheme(setDefaultFontFamily = true) {
            LoadStateLayout(_loadState){
                // Passes this view, so the handler can reassign loadState.
                errorLayoutClickAction.invoke(this)
            }
        }
    }
}
