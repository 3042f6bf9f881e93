package com.tallatra.skycastle.ui.user

import android.view.View
import android.widget.Button

fun View.OnClickListener.clickListeners(vararg view: View) {
    for (v in view) {
        v.setOnClickListener(this)
    }
}

/**
 * 同时设置 enabled 与 clickable
 * */
fun Button.setClickableExt(clickAble: Boolean) {
    this.isEnabled = clickAble
    this.isClickable = clickAble
}

fun View.setClickableExt(clickAble: Boolean) {
    this.isEnabled = clickAble
    this.isClickable = clickAble
}
