/*
 * Compose version of the loading widget. It loads the same Lottie asset, animates it forever and
 * draws it only while isLoading is true, with a themed preview.
 */
@file:JvmName("AppLoadingViewKt")

package com.tallatra.skycastle.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.material.composethemeadapter.MdcTheme

@Preview
@Composable
fun AppLoadingLayoutPreview() {
    MdcTheme {
        AppLoadingLayout(true)
    }
}

@Composable
fun AppLoadingLayout(isLoading: Boolean) {
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.Asset("anim/loading.json")
    )
    // Composition and progress are set up before the isLoading check, so the loaded composition
    // and its progress survive toggling isLoading. The lambda below reads progress at draw time.
    val progress = animateLottieCompositionAsState(
        compositionResult.value,
        iterations = LottieConstants.IterateForever
    )
    if (isLoading) {
        LottieAnimation(composition = compositionResult.value, progress = { progress.value })
    }
}
