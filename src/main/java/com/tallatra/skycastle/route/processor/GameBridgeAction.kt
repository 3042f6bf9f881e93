/*
 * Carries out game bridge commands for links that Router remapped to ROUTE_APP_GAME_BRIDGE. The
 * caller must be an IGameBridgeProvider, and the bridge it provides receives one call, chosen by
 * the original path stored under REAL_ROUTE_PATH, with its arguments read from the query extras.
 */
package com.tallatra.skycastle.route.processor

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_GAME_BRIDGE
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.tallatra.skycastle.route.ROUTE_APP_ACTION_BACK
import com.tallatra.skycastle.route.ROUTE_APP_ACTION_PAY
import com.tallatra.skycastle.route.ROUTE_APP_ACTION_PAY_IDS
import com.tallatra.skycastle.route.ROUTE_APP_AUTO_LOGIN
import com.tallatra.skycastle.route.ROUTE_APP_GAME_START_CHECK
import com.tallatra.skycastle.route.ROUTE_APP_GET_PARAMS
import com.tallatra.skycastle.route.ROUTE_APP_GET_PUSH
import com.tallatra.skycastle.route.ROUTE_APP_IM_HAVE_READ
import com.tallatra.skycastle.route.ROUTE_APP_IM_PUBLISH
import com.tallatra.skycastle.route.ROUTE_APP_INIT
import com.tallatra.skycastle.route.ROUTE_APP_LANGUAGE
import com.tallatra.skycastle.route.ROUTE_APP_REVIEW
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.ui.game.IGameBridge
import com.tallatra.skycastle.ui.game.IGameBridgeProvider
import com.tallatra.skycastle.utilities.Logger

/**
 * 本地游戏桥接代理类
 *
 */
@Route(path = ROUTE_APP_GAME_BRIDGE)
class GameBridgeAction : ActionService {

    override fun init(context: Context?) {

    }

    override fun doAction(context: Context, postcard: Postcard) {
        // Any other caller is ignored, and if provide() returns null every bridge call below is
        // skipped by the safe calls.
        if (context is IGameBridgeProvider) {
            val bridge = context.provide()
            // A path with no case here, or a direct link to ROUTE_APP_GAME_BRIDGE without
            // REAL_ROUTE_PATH, does nothing; for example REAL_ROUTE_PATH "/action/common/payment"
            // with product_id=42 calls payment("42").
            when (postcard.extras?.getString(Router.REAL_ROUTE_PATH)) {
                // 初始化到远端
                ROUTE_APP_INIT -> {
                    bridge?.init()
                }
                // 初始化到游戏主页app返回结果之后，matchstart
                ROUTE_APP_GAME_START_CHECK -> {
                    // ROUTE_APP_GAME_START_CHECK is deprecated but still reached, since Router's
                    // remap table uses the same literal path.
                    bridge?.gameStartCheck()
                }
                // 支付相关
                ROUTE_APP_ACTION_PAY -> {
                    // The value is null when the link has no product_id, and it is passed on as
                    // is.
                    bridge?.payment(postcard.extras.getString("product_id"))
                }
                // IM Publish
                ROUTE_APP_IM_PUBLISH -> {
                    imPublish(bridge, postcard)
                }
                // IM HaveRead
                ROUTE_APP_IM_HAVE_READ -> {
                    imHaveRead(bridge, postcard)
                }
                // 获取广播数据
                ROUTE_APP_GET_PUSH -> {
                    bridge?.handlePush()
                }
                // 参数数据
                ROUTE_APP_GET_PARAMS -> {
                    bridge?.sendCommParams()
                }
                // 处理退出
                ROUTE_APP_ACTION_BACK -> {
                    bridge?.doBack()
                }
                // 自动登录
                ROUTE_APP_AUTO_LOGIN -> {
                    bridge?.autoLogin()
                }
                // 切换语言
                ROUTE_APP_LANGUAGE -> {
                    bridge?.setLanguage(postcard.extras.getString("language"))
                }
                // 评价主页
                ROUTE_APP_REVIEW -> {
                    bridge?.displayReviewPanel()
                }
                // 支付商品列表
                ROUTE_APP_ACTION_PAY_IDS -> {
                    bridge?.setPaymentId(postcard.extras.getString("ids"))
                }
            }
        }

    }

    /**
     * Both topic and msg must be present; otherwise nothing reaches the bridge and an error is
     * logged.
     */
    private fun imPublish(bridge: IGameBridge?, postcard: Postcard) {
        val topic = postcard.extras.getString("topic")
        val message = postcard.extras.getString("msg")
        if (topic != null && message != null) {
            bridge?.toAppForIMPublish(topic, message)
        } else {
            Logger.e("Please topic & msg can't null,current value topic = $topic msg =$message")
        }
    }

    private fun imHaveRead(bridge: IGameBridge?, postcard: Postcard) {
        // The query key fromUserId supplies the current user id; both ids are required, as in
        // imPublish.
        val currentUserId = postcard.extras.getString("fromUserId")
        val targetUserId = postcard.extras.getString("targetUserId")
        if (currentUserId != null && targetUserId != null) {
            bridge?.toAppForIMHaveRead(currentUserId, targetUserId)
        } else {
            Logger.e("Please currentUserId & targetUserId can't null,current value currentUserId = $currentUserId targetUserId =$targetUserId")
        }
    }

}
