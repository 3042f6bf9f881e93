package com.tallatra.skycastle.plugin.web

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tallatra.skycastle.ui.widget.AppLoadingLayout
import com.google.android.material.composethemeadapter.MdcTheme

/**
 * Base of the web load-state views: a compose view that draws [LoadStateLayout] for the current [loadState]
 * and tells [loadStateChanged] of each change.
 */
abstract class AbstractComposeWebLoadStateView @JvmOverloads constructor(
    context: Context, attrs:AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr), IWebLoadStateView {

    // Compose-observed copy; each write makes Content recompose with the new state.
    private var _loadState by mutableStateOf(LoadState.LOADING)
    // Starts equal to _loadState, and the setter copies every value into it, so the two never
    // diverge.
    override var loadState: LoadState = LoadState.LOADING
    set(value) {
        val old = field
        field = value
        _loadState = value
        loadStateChanged(old, value)
    }

    @Composable
    override fun Content() {
        MdcTheme(setDefaultFontFamily = true) {
            LoadStateLayout(_loadState)
        }
    }

    @Composable
    abstract fun LoadStateLayout(state: LoadState)

    abstract fun loadStateChanged(old: LoadState, new: LoadState)
}

/**
 * A simple [IWebLoadStateView] implementation.
 * @param context android [Context]
 * @param attrs [AttributeSet]
 * @param defStyleAttr default xml style res id or theme attr
 * @param onReloadButtonClick the callback when the reload text button is clicked
 */
class SimpleWebLoadStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onReloadButtonClick: (SimpleWebLoadStateView) -> Unit
) : AbstractComposeWebLoadStateView(context, attrs, defStyleAttr) {
    /**
     * The lambda passes this view, so the reload callback can set its loadState back to LOADING.
     */
    @Composable
    override fun LoadStateLayout(
        state: LoadState,
    ) {
        LoadStateLayout(
            state = state,
            errorLayoutClickAction = { onReloadButtonClick(this) },
        )

    }

    /**
     * No work is needed on transitions; the composable reads the current state each time it is
     * drawn.
     */
    override fun loadStateChanged(
        old: LoadState,
        new: LoadState,
    ) {}
}

@Composable
fun LoadStateLayout(
    state: LoadState,
    errorLayoutClickAction: () -> Unit = {},
) {
    // true if it should show retry text button
    var showErrorRetryView = false
    // true if it should show the loading animation
    var showLoadingView = state == LoadState.LOADING
    // true if it should show error retry for network error
    when (state) {
        // Only ERROR shows the reload button; FINISHED and any other state leave the box empty.
        LoadState.ERROR  -> {
            showErrorRetryView = true
        }
        else             -> {}
    }
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The two views never show together, because state is a single value.
        if (showLoadingView) {
            LoadStateLoadingView()
        }
        if (showErrorRetryView) {
            LoadStateErrorView(onClick = errorLayoutClickAction)
        }
    }
}

@Composable
private fun LoadStateErrorView(
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick) {
        Text(text = "Reload")
    }
}

@Composable
private fun LoadStateLoadingView() {
    // The spinner gets a fixed 72 by 72 dp box, while the outer box centers it in the layout.
    Box(
        modifier = Modifier
            .width(72.dp)
            .height(72.dp),
        Alignment.TopStart,
    ) {
        AppLoadingLayout(true)
    }

}

@Preview
@Composable
fun LoadStateLayoutPreview() {
    // The theme wrapper lets the material button resolve its colours and type in the preview.
    MdcTheme {
        LoadStateLayout(
            LoadState.ERROR,
        ) {

        }
    }
}
