/*
 * Debug overlay for the game screen: a transparent 20x40 dp tap zone in the bottom-end corner
 * opens a modal bottom sheet after three quick taps, and the sheet lists CALL_APP_ITEMS as
 * buttons. Choosing a button passes that item's path to UnityBridge.callApp, shows a toast and
 * hides the sheet. The tap counting uses top-level mutable variables, so every caller of
 * isNumClick shares one counter for the whole process.
 */
package com.tallatra.skycastle.ui.game

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tallatra.libcore.utilities.ToastUtils
import com.google.android.material.composethemeadapter.MdcTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GameDebugLayout() {
    // The cast requires this composable to be hosted by an Activity context; any other Context
    // throws ClassCastException here.
    val context = LocalContext.current as Activity
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, so it only appears through the tap gesture below.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val modifier = Modifier
        .fillMaxSize()
        .fillMaxHeight()
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(onItemClick = { methodName ->
                UnityBridge.callApp(context, methodName)
                ToastUtils.showShort("调用App方法: $methodName")
                coroutineScope.launch {
                    // hide() is a suspending animation, so it must run inside the remembered
                    // coroutine scope rather than directly in the click callback.
                    sheetState.hide()
                }
            })
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = MaterialTheme.colors.surface,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                onClick = {
                    //如果快速点击3次，显示bottomSheet
                    if (isNumClick(3, 800L)) {
                        coroutineScope.launch {
                            // show() suspends until the sheet finishes showing, so the counter
                            // reset on the next line runs only afterwards.
                            sheetState.show()
                            clickCount = 0
                        }
                    }
                },
                modifier = Modifier
                    .width(20.dp)
                    .height(40.dp)
                    .align(Alignment.BottomEnd),
                color = Color.Transparent
            ) {

            }
        }
    }

}

var lastClickTime: Long = 0
var clickCount: Int = 0
var startClickTime: Long = 0
/**
 * Returns true on the clickNum-th call within a window of duration ms, measured from the first
 * counted call. With 3 and 800, calls at 0, 300 and 600 ms give counts 1, 2 and 3, so the third
 * call returns true. A call at 900 ms instead clears the window without being counted, and the
 * next call opens a fresh window.
 */
fun isNumClick(clickNum: Int, duration: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    lastClickTime = currentTime
    // Zero means no window is open, so the first call after any reset starts the window at the
    // current time.
    if (startClickTime == 0L) {
        startClickTime = currentTime
    }
    if (currentTime - startClickTime < duration) {
        clickCount++
    } else {
        startClickTime = 0
        clickCount = 0
    }

    // Reaching the target resets both values, so a fourth quick tap starts counting again from
    // one.
    return if (clickCount > clickNum - 1) {
        startClickTime = 0
        clickCount = 0
        true
    } else {
        false
    }
}


@Preview(showBackground = true)
@Composable
fun BottomSheetContentPreview() {
    MdcTheme {
    }
}

@Composable
fun BottomSheetContent(onItemClick: (String) -> Unit) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 为每个调用项生成一个按钮
        for (item in CALL_APP_ITEMS) {
            // Each button passes the item's path to onItemClick, not its title.
            TextButton(
                onClick = { onItemClick(item.path) },
                modifier = Modifier.fillMaxWidth() // 按钮充满宽度
            ) {
                Text(
                    text = item.title,
                    color = MaterialTheme.colors.onBackground
                )
            }
        }
    }
}
