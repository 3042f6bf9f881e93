/*
 * Lists the operations the activity calls on the game bridge: setup, payment, login, language,
 * common parameters, back handling, route switching, push handling, chat read and publish events,
 * and the review panel.
 */
package com.tallatra.skycastle.ui.game

interface IGameBridge {

    fun init()

    @Deprecated("")
    fun gameStartCheck()

    /**
     * 支付
     */
    fun payment(productId: String?);

    fun setPaymentId(ids: String?)

    fun autoLogin()

    fun setLanguage(language: String?)

    fun sendCommParams()

    /**
     * 回退按钮事件
     */
    fun doBack(isForce: Boolean = false)

    /**
     * 根据路由地址切换到到页面
     */
    fun rawCallApp(routePath: String)

    /**
     * 处理推送 Push
     */
    fun handlePush()

    fun toAppForIMHaveRead(currentUserId: String, targetUserId: String)

    fun toAppForIMPublish(topic: String, message: String)

    fun displayReviewPanel();
}
