/*
 * Route targets implementing this run doAction with the caller and Postcard instead of showing a
 * screen.
 */
package com.tallatra.skycastle.route.processor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 有一些action是和界面没有关联的，所以定义一个这个接口，用于app内部的游戏跳转
 *
 */
interface ActionService : IProvider {

    fun doAction(context: Context, postcard: Postcard)
}
