/*
 * Defines the link scheme, host and route paths shared by Router and the @Route-annotated actions
 * and pages.
 */
package com.tallatra.skycastle.route

const val SCHEME = "miniparty"
/**
 * Evaluates to SCHEME plus "://app", the prefix Router adds to bare paths; its host part equals
 * ROUTE_HOST, which matchRouter requires.
 */
const val PROTOCOL_FULL = "${SCHEME}://app"

//App APIPath
// app支持的场景地址
const val ROUTE_HOST = "app"
const val ROUTE_APP_AUTO_LOGIN = "/action/user/auto_login"
const val ROUTE_APP_INIT = "/action/common/init_host"

const val ROUTE_APP_WEB_PAGE = "/page/common/web"
const val ROUTE_APP_PAGE_RECHARGE = "/page/common/recharge"

/**
 * Still used as a GameBridgeAction case, and Router's remap table lists the same path as a
 * literal.
 */
@Deprecated("")
const val ROUTE_APP_GAME_START_CHECK = "/action/game/start_check"
const val ROUTE_APP_ANALYSIS = "/action/common/track_log"
const val ROUTE_APP_IM_PUBLISH = "/action/im/publish"
const val ROUTE_APP_IM_HAVE_READ = "/action/im/havaread"
const val ROUTE_APP_ACTION_PAY = "/action/common/payment"
const val ROUTE_APP_ACTION_SHARE = "/action/common/share"
const val ROUTE_APP_GET_PUSH = "/action/common/push"
const val ROUTE_APP_GET_PARAMS = "/action/common/params"
const val ROUTE_APP_ACTION_BACK = "/action/common/back"
/**
 * Target of every entry in Router's remap table; the action reached here switches on
 * REAL_ROUTE_PATH instead of its own path.
 */
const val ROUTE_APP_GAME_BRIDGE = "/action/game_bridge"
const val ROUTE_APP_DIALOG = "/action/common/dialog"
const val ROUTE_APP_LANGUAGE = "/action/common/language"
// 打开浏览器
const val ROUTE_APP_OPEN_PLATFORM = "/action/common/open_platform"
// 评价主页
const val ROUTE_APP_REVIEW = "/action/common/review"
// 支付商品列表
const val ROUTE_APP_ACTION_PAY_IDS = "/action/common/pay_ids"

//游戏内部的页面请求地址
// 用于游戏内部fragment界面，都经由本页面处理，并跳转至指定fragment
const val ROUTE_APP_FRAGMENT_CONTAINER = "/page/fragment_container"

//user路由
const val ROUTE_APP_LOGIN_PAGE = "/page/user/login"
const val ROUTE_APP_REGISTER_PAGE = "/page/user/register"
const val ROUTE_APP_TOKEN_LOGIN_PAGE = "/page/user/tokenlogin"
const val ROUTE_APP_SETTING_PAGE = "/page/user/setting"
const val ROUTE_APP_QUICKLOGIN_PAGE = "/page/user/quicklogin"
const val ROUTE_APP_FORGET_PASSWORD_PAGE = "/page/user/forgetpassword"
const val ROUTE_APP_TOURIST_BIND_PAGE = "/page/user/touristBind"

//im推出到app的路由
const val ROUTE_APP_BUDDY_PAGE = "/page/im/buddy"
//im在app界面的聊天
const val ROUTE_APP_CHAT_MESSAGE_PAGE = "/page/im/chatMessage"
//im测试
const val ROUTE_APP_CHATTEST_PAGE = "/page/im/test"

// GROUP
const val ROUTE_GROUP_GAME = "game"
/**
 * Route group names; ACTION and PAGE equal the first segment of the paths above, which ARouter
 * takes as a route's default group.
 */
const val ROUTE_GROUP_ACTION = "action"
const val ROUTE_GROUP_PAGE = "page"
const val ROUTE_GROUP_FRAGMENT_CONTAINER = "fragment_container"
const val ROUTE_GROUP_GAME_BRIDGE = "game_bridge"
const val ROUTE_GROUP_API = "api"
const val ROUTE_GROUP_COMMON = "common"
const val ROUTE_GROUP_IM = "im"
const val ROUTE_GROUP_USER = "user"
