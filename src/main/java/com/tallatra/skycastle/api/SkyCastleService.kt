/*
 * Builds the Retrofit client for the SkyCastle backend and declares its POST endpoints, which send
 * their arguments as URL query parameters. create() assembles an OkHttp client with an ordered
 * interceptor chain and timeouts, registers a call adapter and a converter, and passes the
 * generated proxy to ResultCallAdapterFactory.resumeDirectResults before returning it. The suspend
 * endpoints declare Result<T> return types, while getAppHostMete returns a raw Call<ResponseBody>.
 * getCommonParams builds a new sorted map of device, app and session fields from
 * AppConfigRepository and UserRepository, and adds login fields only for a logged-in user. putMap
 * drops null or blank values.
 */
package com.tallatra.skycastle.api

import com.tallatra.skycastle.api.converter.AppDataConverterFactory
import com.tallatra.skycastle.api.converter.ResultCallAdapterFactory
import com.tallatra.skycastle.api.interceptor.BodyInterceptor
import com.tallatra.skycastle.api.interceptor.DebugLogInterceptor
import com.tallatra.skycastle.api.interceptor.HostSelectionInterceptor
import com.tallatra.skycastle.data.CommonEntity
import com.tallatra.skycastle.data.GoogleReviewBO
import com.tallatra.skycastle.data.IsBoundBo
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.NetAppHost
import com.tallatra.skycastle.data.NetUpdateInfo
import com.tallatra.skycastle.data.NullEntity
import com.tallatra.skycastle.data.PasswordEntity
import com.tallatra.skycastle.data.ProfileBo
import com.tallatra.skycastle.data.SendCodeEntity
import com.tallatra.skycastle.data.ThirdAccountEntity
import com.tallatra.skycastle.data.VerifyEmailEntity
import com.tallatra.skycastle.data.billing.OrderInfo
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.data.host.APP_HOSTS
import com.tallatra.skycastle.data.host.DEFAULT_HOST
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.ui.chat.buddy.BuddyBean
import com.tallatra.skycastle.ui.chat.message.ChatInviteGameBo
import com.tallatra.skycastle.ui.chat.message.ChatUserStateBo
import com.tallatra.skycastle.ui.chat.message.PreSignPhotoBo
import com.tallatra.skycastle.utilities.Constants
import com.tallatra.skycastle.utilities.UrlConstants

import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SkyCastleService {

    /**
     * Holds the factory and the parameter helpers, so callers reach them as
     * SkyCastleService.create() and SkyCastleService.getCommonParams() without an instance.
     */
    companion object {

        /**
         * Each call builds a new OkHttpClient, with its own connection pool, and a new Retrofit
         * instance. Callers that want to share connections must keep the returned service rather
         * than call this again.
         */
        fun create(): SkyCastleService {
            val loggingInterceptor =
                HttpLoggingInterceptor()
            // BODY logs request and response lines, headers and bodies. The interceptor is
            // attached only when AppConfigRepository.DEBUG is true; otherwise it is built but
            // never used.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY // set log level

            val httpClientBuilder =
                OkHttpClient.Builder()
                    .apply {
                        if (AppConfigRepository.DEBUG) {
                            addInterceptor(loggingInterceptor)
                        }
                        // OkHttp runs application interceptors in the order they are added for the
                        // request and in reverse for the response. The logging interceptor
                        // therefore sees the request before DebugLogInterceptor,
                        // HostSelectionInterceptor and BodyInterceptor act on it, and it sees the
                        // response last. Reordering these calls changes what each interceptor
                        // receives.
                        addInterceptor(DebugLogInterceptor())
                        addInterceptor(HostSelectionInterceptor())
                        addInterceptor(BodyInterceptor())
                        // Each timeout is read from Constants and applied in seconds, separately
                        // for the connect, write and read phases.
                        connectTimeout(Constants.NET_CONNECT_TIMEOUT_SECOND, TimeUnit.SECONDS)
                        writeTimeout(Constants.NET_WRITE_TIMEOUT_SECOND, TimeUnit.SECONDS)
                        readTimeout(Constants.NET_READ_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    }

            // Retrofit tries ResultCallAdapterFactory before its default call adapter, so a return
            // type that the factory returns null for falls back to the default. Retrofit's
            // built-in converters are consulted before AppDataConverterFactory, so a ResponseBody
            // result such as the one from getAppHostMete is handled by the built-in converter.
            val retrofit = Retrofit.Builder()
                .baseUrl(UrlConstants.BASE_URL)
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(ResultCallAdapterFactory())
                .addConverterFactory(AppDataConverterFactory.create())
                .build()

            // retrofit.create returns a dynamic proxy. Callers receive whatever
            // resumeDirectResults returns for that proxy and the interface class, and its declared
            // type keeps the SkyCastleService contract.
            return ResultCallAdapterFactory.resumeDirectResults(retrofit.create(SkyCastleService::class.java), SkyCastleService::class.java)
        }

        /**
         * 存放公共请求参数
         */
        @JvmStatic
        fun getCommonParams(): TreeMap<String, String> {
            // AppConfigRepository.instance is read once, so every config-based field in one map
            // comes from the same config object.
            val appConfig = AppConfigRepository.instance
            // TreeMap keeps keys in natural String order, whatever the insertion order, so
            // iteration order is fixed. For example, "_sid" sorts before "adId" because '_' (95)
            // comes before lowercase letters, and "adId" sorts before "androidId" before "appVer".
            return TreeMap<String, String>().apply {
                putMap(this, "adId", AppConfigRepository.MARKET)
                putMap(this, "osType", "08")
                putMap(this, "lang", appConfig.language)
                putMap(this, "deviceId", appConfig.deviceId)
                // imei is passed as an empty string, which putMap treats as blank, so this key
                // never appears in the map.
                putMap(this, "imei", "")
                putMap(this, "pushToken", appConfig.pushToken)
                // Login fields are added only when isLoggedIn() is true. The !! relies on
                // currentLoginUser being non-null whenever that holds, and throws
                // NullPointerException otherwise. A blank token, openId or userCode is still
                // dropped by putMap.
                if (UserRepository.isLoggedIn()){
                    val currentLoginUser = UserRepository.currentLoginUser!!
                    putMap(this, "token", currentLoginUser.token)
                    putMap(this, "selfOpenid", currentLoginUser.openId)
                    putMap(this, "selfUserCode", currentLoginUser.userCode)
                }
                // appVer is a fixed literal and not read from config, so it changes only when this
                // string is edited.
                putMap(this, "appVer", "1.2.0")
                putMap(this, "unity_sdk_ver", appConfig.unityVersion)
                putMap(this, "deviceName", appConfig.osName)
                // ts is read from the clock on each call, so two maps built a millisecond apart
                // differ in this value. A caller that needs one consistent set must reuse a single
                // map.
                putMap(this, "ts", System.currentTimeMillis().toString())
                putMap(this, "osVer", appConfig.osVersion)
                putMap(this, "_sid", appConfig.sessionId)
                putMap(this, "oaid", appConfig.oaid)
                putMap(this, "uuid", appConfig.uuid)
                putMap(this, "mac", appConfig.uuid)
                putMap(this, "androidId", appConfig.androidId)
            }
        }

        /**
         * 空值不放入参数表
         */
        fun putMap(map: MutableMap<String, String>, key: String, value: String?) {
            // isNullOrBlank rejects null, "" and whitespace-only strings such as "  ", so a
            // missing value leaves its key out instead of sending an empty parameter. A later put
            // with an existing key overwrites the earlier value.
            if (!value.isNullOrBlank()) {
                map[key] = value
            }
        }
    }

    @POST
    suspend fun getAppHost(@Url hostUrl:String = "${APP_HOSTS[DEFAULT_HOST]?.appHost}system/pub/system/version/host"): Result<NetAppHost>
    /**
     * 获取host
     */
    @POST
    fun getAppHostMete(@Url hostUrl:String = "${APP_HOSTS[DEFAULT_HOST]?.appHost}system/pub/system/version/host"): Call<ResponseBody>


    /**
     * 发送验证码
     */
    @POST("acc/pub/v1/send-sms/reg/email")
    suspend fun requestEmailVerifyCode(
        @Query("email") email: String
    ): Result<SendCodeEntity>

    /**
     * 校验邮箱
     */
    @POST("acc/v1/verify/email")
    suspend fun verifyEmail(
        @Query("email") email: String,
        @Query("code") code: String
    ): Result<VerifyEmailEntity>

    /**
     * 修改邮箱的验证码接口
     */
    @POST("acc/v1/send-sms/unbind/email")
    suspend fun verifyEmailCode(
        @Query("email") email: String
    ): Result<SendCodeEntity>


    /**
     * 注销账户
     */
    @POST("/acc/app/v1/close")
    suspend fun requestLogoutAccount(
        @Query("reason") reason: String,
        @Query("reasonDetail") reasonDetail: String
    ): Result<NullEntity>


    /**
     * 修改邮箱接口
     */
    @POST("acc/v1/modify/email")
    suspend fun modifyEmail(
        @Query("email") email: String,
        @Query("code") code: String,
        @Query("checkId") checkId: String
    ): Result<CommonEntity>

    /**
     * 绑定邮箱接口
     */
    @POST("acc/v1/bind/email")
    suspend fun bindEmail(
        @Query("email") email: String,
        @Query("code") code: String,
        @Query("password") password: String?
    ): Result<CommonEntity>


    /**
     * 绑定邮箱的验证码接口
     */
    @POST("acc/v1/send-sms/bind/email")
    suspend fun bindEmailCode(
        @Query("email") email: String
    ): Result<SendCodeEntity>


    /**
     * 邮箱注册
     */
    @POST("acc/pub/v1/reg/email")
    suspend fun registerEmail(
        @Query("email") email: String, @Query("code") code: String,
        @Query("password") password: String
    ): Result<LoginUser>

    /**
     * 账号注册
     */
    @POST("/acc/pub/app/v1/reg/username")
    suspend fun registerUserName(
        @Query("username") userCode: String, @Query("password") password: String,
        @Query("rePassword") rePassword: String
    ): Result<LoginUser>

    /**
     * 邮箱登录
     */
    @POST("acc/pub/v1/login/password/email")
    suspend fun login(
        @Query("accountName") name: String,
        @Query("password") pwd: String,
        @Query("oldPassword") oldPwd: String = ""
    ): Result<LoginUser>

    /**
     * 绑定账号名
     */
    @POST("acc/app/v1/bind/username")
    suspend fun bindingUserName(
        @Query("username") userCode: String,
        @Query("password") password: String = ""
    ): Result<CommonEntity>

    /**
     * 快速登录
     */
    @POST("/acc/v1/login/token")
    suspend fun tokenLogin(
        @Query("token") token: String,
        @Query("selfUserCode") selfUserCode: String?
    ): Result<LoginUser>

    /**
     * Declares no parameters, so the request URL is only this root-relative path resolved against
     * the host of BASE_URL.
     */
    @POST("/acc/v1/logout")
    suspend fun logout(): Result<NullEntity>


    /**
     * 游客登陆
     */
    @POST("acc/pub/v1/login/tourist")
    suspend fun touristLogin(): Result<LoginUser>

    /**
     * 获取信息接口
     */
    @POST("acc/v1/profile/get")
    suspend fun getProfile(): Result<ProfileBo>

    /**
     * 设置个人信息
     */
    @POST("/acc/v1/profile/set")
    suspend fun requestProfileSet(
        @Query("nick") nick: String?,
        @Query("gender") gender: String?,
        @Query("birth") birth: String?,
        @Query("introduction") introduction: String?,
        @Query("province") province: String?,
        @Query("city") city: String?
    ): Result<CommonEntity>

    /**
     * 获取上传文件的预签名 URL
     */
    @POST("/system/app/file/preUrl")
    suspend fun requestSignUrl(
        @Query("extention") mimeType: String,
    ): Result<PreSignPhotoBo>


    /**
     * 验证旧密码
     */
    @POST("/acc/v1/password/check")
    suspend fun checkPassword(@Query("old") password: String): Result<CommonEntity>

    /**
     * 修改密码
     */
    @POST("acc/v1/password/modify")
    suspend fun modifyPassword(
        @Query("old") old: String,
        @Query("password") password: String
    ): Result<PasswordEntity>

    /**
     * 忘记密码
     */
    @POST("/acc/pub/v1/send-sms/password/email")
    suspend fun forgetPasswordSmsEmail(@Query("email") email: String): Result<SendCodeEntity>


    /**
     * 重置密码修改密码
     */
    @POST("/acc/pub/v1/password/reset/email")
    suspend fun resetPwdEmail(
        @Query("email") mobile: String,
        @Query("code") code: String,
        @Query("password") password: String
    ): Result<NullEntity>

    /**
     * 切换当前登陆用户绑定第三方账号
     */
    @POST("acc/v1/third/bind")
    suspend fun bindThird(
        @Query("token") token: String,
        @Query("type") type: String,
        @Query("openId") openId: String,
        @Query("nick") nick: String,
        @Query("unionId") unionId: String = ""
    ): Result<LoginUser>

    /**
     * 查询当前登陆用户绑定的第三方账号
     */
    @POST("acc/v1/profile/get/third")
    suspend fun getThird(): Result<ThirdAccountEntity>

    /**
     * 当前登录用户删除对应的第三方账号
     */
    @POST("acc/v1/third/unbind")
    suspend fun unbindThird(
        @Query("token") token: String,
        @Query("type") type: String
    ): Result<NullEntity>

    /**
     * 第三方登录
     */
    @POST("acc/pub/v1/third/login")
    suspend fun thirdLogin(
        @Query("type") type: String,
        @Query("openId") openId: String,
        @Query("nick") nick: String,
        @Query("gender") gender: String,
        @Query("birth") birth: String = "",
        @Query("province") province: String = "",
        @Query("city") city: String = "",
        @Query("googleToken") googleToken: String
    ): Result<LoginUser>

    /**
     * 查询当前账号是否已绑定
     */
    @POST("/acc/v1/isBound")
    suspend fun isTouristBind(): Result<IsBoundBo>

    /**
     * 是否允许游客注册
     */
    @POST("acc/pub/v1/check/allowTouristLogin")
    suspend fun isAllowTouristLogin(): Result<NullEntity>

    /**
     * 推送绑定
     */
    @POST("notify/app/v1/userDevice/binding")
    suspend fun bindPushToken(@Query("pushToken") pushToken: String): Result<NullEntity>

    /**
     * 谷歌登录
     */
    @POST("acc/pub/v1/third/login")
    suspend fun googlePlayLogin(
        @Query("googleToken") googleToken: String,
        @Query("type") type: String,
        @Query("openId") openId: String
    ): Result<LoginUser>


    /**
     * 通过openId查询第三方账户是否可用
     */
    @POST("acc/pub/app/v1/check/thirdIsAvailable")
    suspend fun checkRegistered(
        @Query("type") type: String,
        @Query("openId") openId: String,
        @Query("unionId") adId: String
    ): Result<NullEntity>

    /**
     * 根据用户查询游戏邀请列表
     */
    @POST("/game/app/v2/lastTogether")
    suspend fun getInviteGame(@Query("userCodeList") openIds: String): Result<ChatInviteGameBo>


    /**
     * 检测用户是否在线
     */
    @POST("/im/app/v1/user/checkUserOnlineStatus")
    suspend fun queryChatUserState(@Query("userIds") userId: String): Result<ChatUserStateBo>

    /**
     * 创建订单
     */
    @POST("/recharge/app/v1/order/create")
    suspend fun orderCreate(
        @Query("productId") productId: String,
        @Query("currencyType") currencyType: String,
        @Query("amount") amount: String,
        @Query("payType") payType: Int = 1
    ): Result<OrderInfo>

    /**
     * 校验订单
     */
    @POST("/recharge/app/v1/google/verify")
    suspend fun orderVerify(
        @Query("orderCode") orderId: String,
        @Query("transactionNo") playOrderId: String,
        @Query("productId") productId: String,
        @Query("voucher") purchaseToken: String,
        @Query("currencyType") currencyType: String,
        @Query("amount") amount: String
    ): Result<NullEntity>

    /**
     * 查询订单充值状态
     */
    @POST("/recharge/app/v1/order/getOrderStatus")
    suspend fun orderStatus(@Query("orderCode") orderId: String): Result<OrderInfo>

    /**
     * 充值后报错，丢弃订单
     */
    @POST("/recharge/app/v1/order/rechargeError")
    suspend fun orderDiscard(@Query("orderCode") orderId: String): Result<NullEntity>

    /**
     * 取消未成功充值的订单
     */
    @POST("/recharge/app/v1/order/cancel")
    suspend fun orderCancel(@Query("orderCode") orderId: String): Result<NullEntity>

    /**
     * 充值成功通知服务端
     */
    @POST("/recharge/app/v1/google/submit")
    suspend fun orderComplete(@Query("transactionNo") playOrderId: String): Result<OrderInfo>

    /**
     * 向服务端请求查询用户是否显示好评弹窗
     */
    @POST("/webop/app/v1/score/getPop")
    suspend fun checkShowStoreReview(): Result<GoogleReviewBO>

    /**
     * 更新用户已显示好评弹窗
     */
    @POST("/webop/app/v1/score/updatePopStatus")
    suspend fun updateShowStoreReview(@Query("userCode") userCode: String): Result<NullEntity>

    /**
     * 获取在线列表
     */
    @POST("/im/app/v1/user/findUserOnlineFriend")
    suspend fun getOnlineBuddies(@Query("userCode") userIds: String): Result<BuddyBean>


    /**
     * 获取离线列表
     */
    @POST("/im/app/v1/user/findDisConnectUserInfoList")
    suspend fun getOfflineFriend(@Query("userIds") userIds: String): Result<BuddyBean>

    /**
     * 获取应用更新信息
     */
    @POST("/system/pub/app/v1/version/appinfo?type=android")
    suspend fun getAppUpdateInfo():Result<NetUpdateInfo>

}
