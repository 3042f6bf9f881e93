/*
 * Holds composable lambdas as shared single instances: an empty one, a bottom sheet whose item
 * clicks do nothing, the game debug layout, and that layout wrapped in MdcTheme with its default
 * font family applied.
 */
package com.tallatra.skycastle.ui.game

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsGameDebugViewKt {
    val lambda_1: @Composable () -> Unit = {
    }

    val lambda_2: @Composable () -> Unit = @Composable {
        BottomSheetContent(
            onItemClick = {
            }
        )
    }

    val lambda_3: @Composable () -> Unit = @Composable {
        GameDebugLayout()
    }

    val lambda_4: @Composable () -> Unit = @Composable {
        MdcTheme(setDefaultFontFamily = true) {
            lambda_3()
        }
    }
}
