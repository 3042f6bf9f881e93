/*
 * Holds the server endpoint paths as constants, plus mutable base addresses taken from an AppHost.
 * dynamic() rewrites BASE_URL, MQTT_URL, both tracking URLs and WEB_HOST from one host entry. The
 * init block runs it once with the DEFAULT_HOST entry, so these fields are filled before first
 * use, and later calls switch every derived address together. The web page getters read WEB_HOST
 * on each call, so they follow the latest switch. Some paths start with '/' and some do not.
 */
package com.tallatra.skycastle.utilities

import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.data.host.APP_HOSTS
import com.tallatra.skycastle.data.host.DEFAULT_HOST

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object, a single instance holds these vars, and every reader in the process sees the
 * latest values written by dynamic().
 */
object UrlConstants {

    /**
     * The !! throws if APP_HOSTS has no entry for DEFAULT_HOST, so a missing default fails when
     * the object is first loaded.
     */
    var BASE_URL: String = APP_HOSTS[DEFAULT_HOST]!!.appHost
    /**
     * Built as address plus ':' plus port, with any trailing slash stripped from the address
     * first.
     */
    var MQTT_URL = ""
    var WEB_HOST = ""
    /**
     * Each tracking URL is the buried-point address joined directly to a path constant,
     * GAME_SMS_LOG for sync and ASYNC_TRACK_URL for async.
     */
    var TRACK_URL_SYNC = ""
    var TRACK_URL_ASYNC = ""

    /**
     * 获取登录注册key值混合内容
     */
    const val REQUEST_INNERPASS = "system/pub/system/version/host"

    /**
     * 邮箱注册的路由地址
     **/
    const val REQUEST_REGISTER = "acc/pub/v1/reg/email"
    const val REQUEST_BING_EMAIL = "acc/v1/bind/email"
    const val REQUEST_TOKEN_LOGIN = "/acc/v1/login/token"
    const val REQUEST_BIND_THIRD = "acc/v1/third/bind"
    const val REQUEST_UNBIND_THIRD = "acc/v1/third/unbind"
    const val REQUEST_THIRD_LOGIN = "acc/pub/v1/third/login"
    const val REQUEST_BING_USERNAME = "/acc/pub/app/v1/reg/username"
    const val REQUEST_THIRD_REGISTER = "acc/pub/app/v1/check/thirdIsAvailable"

    /**
     * 获取验证码邮箱
     */
    const val REQUEST_BINDEMAIL = "acc/v1/send-sms/bind/email"

    /**
     * 解绑
     */
    const val VERIFY_EMAIL_CODE = "acc/v1/send-sms/unbind/email"

    /**
     * 验证验证码是否正确
     **/
    const val VERIFY_EMAIL = "acc/v1/verify/email"

    /**
     * 修改邮箱
     */
    const val MODIFY_EMAIL = "acc/v1/modify/email"

    /**
     * 邮箱密码登录
     * */
    const val REQUEST_LOGIN_EMAIL = "acc/pub/v1/login/password/email"

    /**
     * 设置用户资料
     */
    const val REQUEST_PROFILE_SET = "/acc/v1/profile/set"

    /**
     * 获取用户资料
     */
    const val REQUEST_PROFILE = "acc/v1/profile/get"

    /**
     * 获取是否绑定第三方
     */
    const val REQUEST_GET_THIRD = "acc/v1/profile/get/third"

    /**
     * 获取版本信息
     */
    const val UPDATE_VERSION_V2 = "/system/pub/app/v1/version/appinfo?type=android"

    /**
     * 游客登录
     */
    const val LOGIN_TOURIST = "acc/pub/v1/login/tourist"

    /**
     * 通知服务推送token绑定
     */
    const val BIND_PUSH_TOKEN = "notify/app/v1/userDevice/binding"

    /**
     * 绑定用户名
     */
    const val BIND_USER_NAME = "acc/app/v1/bind/username"

    /**
     * 检查是否绑定游客
     */
    const val CHECK_TOURIST_IS_BINDING = "/acc/v1/isBound"

    /**
     * 获取buddy列表信息
     */
    const val BUDDY_INFO_AND_STATE = "/im/app/v1/user/findUserOnlineFriend"

    /**
     * 获取离线好友信息
     */
    const val OFFLINE_FIREND_STATE = "/im/app/v1/user/findDisConnectUserInfoList"

    /**
     * 重置密码
     */
    const val REQUEST_FORGEPASSWORLD = "acc/v1/password/modify"

    /**
     * 忘记密码
     */
    const val REQUEST_LOGIN_FORGET_PASSWORD_EMAIL = "/acc/pub/v1/send-sms/password/email"

    /**
     * 重置登录密码
     */
    const val REQUEST_RESET_PASSWORD_EMAIL = "/acc/pub/v1/password/reset/email"

    /**
     * 设备号是否可用
     */
    const val CHECK_DEVICE_STATUS = "acc/pub/v1/check/allowTouristLogin"

    /**
     * 游戏短信
     */
    const val GAME_SMS_LOG = "/webop/cms/log"

    /**
     * 用户退出登录
     */
    const val REQUEST_LOGINOUT = "/acc/v1/logout"

    /**
     * 上传日志
     */
    const val PRE_URL = "/system/app/file/preUrl"

    /**
     * 用户注销账号
     */
    const val REQUEST_LOGOUTACCOUNT = "/acc/app/v1/close"

    /**
     * im在线状态
     */
    const val CHAT_USER_STATUS = "/im/app/v1/user/checkUserOnlineStatus"

    /**
     * 查询支付订单的状态
     */
    const val ORDER_STATUS = "/recharge/app/v1/order/getOrderStatus"

    /**
     * 创建订单
     */
    const val ORDER_CREATE = "/recharge/app/v1/order/create"

    /**
     * 取消订单
     */
    const val ORDER_CANCEL = "/recharge/app/v1/order/cancel"

    /**
     * 异常订单
     */
    const val ORDER_DISCARD = "/recharge/app/v1/order/rechargeError"

    /**
     * 接收订单处理结果
     */
    const val ORDER_COMPLETE = "/recharge/app/v1/google/submit"

    /**
     * 验证订单
     */
    const val ORDER_VERIFY = "/recharge/app/v1/google/verify"

    /**
     * 隐私政策链接
     */
    fun getURL_NOTICE() = WEB_HOST + "/app/notice.html"

    /**
     * 注销协议
     */
    fun getH5_LOGOFF_PROTOCOL() = WEB_HOST + "/h/MiniParty_Cancellation.html"

    /**
     * 异步数据高埋点接口
     */
    const val ASYNC_TRACK_URL = "/data/pub/app/bigdata/v1/async/batch/log"

    /**
     * 获取用户邮箱安全
     */
    const val PASSWORD_CHECK = "/acc/v1/password/check"

    const val CHECK_SHOW_STORE_REVIEW = "/webop/app/v1/score/getPop"

    const val UPDATE_SHOW_STORE_REVIEW = "/webop/app/v1/score/updatePopStatus"

    const val LAST_TOGETHER = "/game/app/v2/lastTogether"


    /**
     * Property initializers and init blocks run in source order, so this runs after the vars above
     * are set and then overwrites them with the default host's values.
     */
    init {
        dynamic(APP_HOSTS[DEFAULT_HOST]!!)
    }

    @JvmStatic
    fun dynamic(host: AppHost) {
        BASE_URL = host.appHost
        // For example, an address of "mq/" and a port of 1883 give "mq:1883".
        MQTT_URL = fixHost(host.imMqttAddress) + ":" + host.imMqttPost

        // The slash is stripped before joining because both appended paths begin with '/'. For
        // example, "track/" becomes "track", and the sync URL is then "track/webop/cms/log" with a
        // single slash.
        val buriedPoint = fixHost(host.buriedPointAddress)
        TRACK_URL_SYNC = "$buriedPoint$GAME_SMS_LOG"
        TRACK_URL_ASYNC = "$buriedPoint$ASYNC_TRACK_URL"

        // A host with a null or empty webHost leaves WEB_HOST as the previous host set it, so the
        // web page links keep pointing at that earlier host.
        if (!host.webHost.isNullOrEmpty()) {
            WEB_HOST = fixHost(host.webHost)
        }
        Logger.d(host.name)
    }

    /**
     * trimEnd removes the whole run of trailing slashes, so "a//" becomes "a". Input with no
     * trailing slash comes back unchanged.
     */
    private fun fixHost(rawHost: String) =
        if (rawHost.endsWith('/')) rawHost.trimEnd('/') else rawHost
}
