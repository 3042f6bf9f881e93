package com.tallatra.skycastle.plugin.third

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 *
 * description: 定义 Google PlayGame 登录和退出接口
 *
 */
interface GamePlayScope {

    /**
     * 获取 Activity 对象, 注意: 不能直接在外部储存 Activity, 很容易出现内存泄露的
     *
     * @param iocCallBack Activity 获取接口
     */
    fun setIocCallBack(iocCallBack: IocCallBack<Activity>)

    /**
     * 添加登陆/退出的回调
     *
     * @param loginResultListener 登陆的回调
     */
    fun addGamePlayLoginListener(loginResultListener: GamePlayLoginListener?)

    /**
     * 设置 popup 显示的视图为 activity 的 decorView
     */
    fun setViewForPopups()

    /**
     * 登陆 Google PlayGame
     */
    fun signIn()

    /**
     * 退出 Google PlayGame
     */
    fun logout()

    /**
     * 是否安装
     *
     * @return true: 已安装, false: 未安装
     */
    fun isInstall(context: Context): Boolean

    /**
     * Google Play 服务是否可用
     *
     * @return true: 可用, false: 不可用
     */
    fun isGoogleServiceAvailable(): Boolean

    /**
     * StartActivityForResult 的回调
     *
     * @param requestCode 请求码
     * @param resultCode 回调码
     * @param data 回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
