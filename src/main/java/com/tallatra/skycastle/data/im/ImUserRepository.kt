/*
 * Keeps the local user table in step with MQTT messages and remote IM queries. Incoming JSON
 * payloads are parsed with the shared Gson instance, and each entry is matched to a stored User by
 * uid or given a fresh User. Its fields are then overwritten and the row is written back through
 * the DAO, which is fetched from the local data source on every call. Friend-list, notice and
 * user-detail refreshes are passed to the IM remote data source, while the read methods return the
 * DAO's lists and Flows directly.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.user.Invoke
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserDao
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus
import com.tallatra.skycastle.plugin.im.entity.receive.MqttReceiveFP
import com.tallatra.skycastle.plugin.im.entity.receive.MqttReceiveUPUI
import com.tallatra.skycastle.plugin.im.entity.receive.MqttReceiveUPUI2
import com.tallatra.skycastle.plugin.im.entity.transport.ResultInfo
import com.tallatra.skycastle.ui.chat.buddy.BuddyBean
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.Logger
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

// 使用注解声明当前类为单例模式并启用构造函数注入依赖参数，该仓库是联系人联系人数据访问单元，监听联系人更新
@Singleton
class ImUserRepository @Inject constructor(
    // 自动注入网络接口对象，用于与远程服务器进行通信，获取用户数据
    private val skyCastleService: SkyCastleService,
    // 自动注入本地数据源接口对象，用于访问本地数据库或其他持久化存储，获取用户数据
    private val localDataSource: ILocalDataSource,
    private val imRemoteDataSource: ImDataSource
) {
    // 使用Invoke<T>封装类对数据访问对象 (DAO) 进行访问，调用invoke()方法获取实际的DAO实例，返回 UserDao 类型对象从本地数据库中获取数据
    val dao: Invoke<UserDao> = Invoke { localDataSource.userDao() }

    suspend fun setUPUI(msg: String?) {
        // Mqtt返回的数据，他好像返回下来一个固定格式的
        val fromJson = GsonHelper.getGsonInstance().fromJson(msg, MqttReceiveUPUI::class.java)
        // Each result entry ends in one insertUser call. The portrait field holds a nested JSON
        // string that is parsed as MqttReceiveUPUI2; when that parse gives null, the stored
        // decoration fields are kept.
        fromJson.result.forEach {
            val upui: MqttReceiveUPUI2? =
                GsonHelper.getGsonInstance().fromJson(it.user.portrait, MqttReceiveUPUI2::class.java)
            val uid = it.user.uid
            // A blank or null uid skips the lookup, so the new row is saved with that same blank
            // or null value as userId.
            val data = if (uid.isNullOrBlank()) {
                User()
            } else {
                dao.invoke().queryUser(uid) ?: User()
            }
            data.address = it.user.address
            data.phone = it.user.mobile
            data.email = it.user.email
            // 查过数据库然后，地址和uid带过去，其他的统一走更新
            data.userId = it.user.uid
            data.name = it.user.name
            // Only deleted == 1 changes the status; any other value leaves the status that was
            // loaded from the database.
            if (it.user.deleted == 1) {
                data.status = UserStatus.LOGOFF
            }
            // 与昵称相关的也包含在u-p-ui2下面的nickDress中
            if (upui != null) {
                data.colorsName = upui.nickDress
                data.pendant = upui.headUrlDress
                data.headIcon = upui.headUrl
                data.headBackground = upui.headBackground
            }
            data.gender = it.user.gender
            data.nick = it.user.displayName
            Logger.d(":Upui:$data")
            dao.invoke().insertUser(data)
        }
    }

    /**
     * 获取用户列表
     */
    fun observeUsers(): Flow<List<User>> = dao.invoke().observeUsers()

    /**
     * 获取所有用户
     */
    fun getAllUsers(): List<User> = dao.invoke().getAllUsers()

    /**
     * 获取Buddy在线 (!Don't Open)
     */
    suspend fun getOnlineBuddies(userCode: String?): Result<BuddyBean> =
        skyCastleService.getOnlineBuddies(userCode.orEmpty())

    /**
     * 根据用户ID批量获取离线用户状态(!Don't Open)
     */
    suspend fun getOfflineFriend(userIds: String?): Result<BuddyBean> = skyCastleService.getOfflineFriend(userIds.orEmpty())


    /**
     * 根据用户ID查询用户详情 Mqtt轮询在用
     */
    suspend fun queryUser(targetToUserId: String?): User? {
        // Null or blank ids return null without touching the DAO.
        if (targetToUserId.isNullOrBlank()) return null
        return dao.invoke().queryUser(targetToUserId)
    }

    /**
     * 根据用户ID查询用户详情 Mqtt轮询在用
     */
    fun observeUser(targetToUserId: String): Flow<User?> =
        dao.invoke().observeUser(targetToUserId)

    /**
     * 用户详情，如果需要立马获取可以使用
     */
    fun topicUserInfo(uid: String) {
        imRemoteDataSource.queryUserDetailById(uid)
    }

    /**
     * 创建用户
     */
    suspend fun insertUser(user: User) {
        dao.invoke().insertUser(user)
    }

    suspend fun setFRN(msg: String?) {
        // 直接读取数据库最后一条数据获取时间 updateDt
        val entity = dao.invoke().queryLastTimeUser()
        // The last stored user's time is the cursor for the request ("0" with no stored user); msg
        // is not read.
        imRemoteDataSource.getApplyForFriendList((entity?.time ?: 0).toString())
    }
    suspend fun setFRP() {
        // Unlike setFRN, no time cursor is passed here.
        imRemoteDataSource.getApplyForFriendList()
    }

    // 设置FP
    suspend fun setFP(msg: String?) {
        if(msg==null) return
        // Null messages and messages that hold only whitespace or control characters (everything
        // up to ' ' is trimmed) are dropped before Gson parsing.
        if(msg.trim { it <= ' ' }.isEmpty()) return
        val mqttReceiveFP = GsonHelper.getGsonInstance().fromJson(msg, MqttReceiveFP::class.java)
        // Holds uid → updateDt for accepted entries only. Those users' details are then fetched in
        // one batch, because the message carries just the uid.
        val list = mutableMapOf<String, String>()
        mqttReceiveFP.entry.forEach {
            val user = searchUserOrCreate(it.uid)
            // state 0 sets ACCEPTED and 1 sets DELETE; any other state keeps the relation that was
            // stored.
            user.status = UserStatus.valueOfType(it.state)
            //同意好友 Mqtt中不会返回好友信息，只有UID，所以硬性请求一波
            if (it.state == 0) {
                user.relation = UserRelation.ACCEPTED
                list[it.uid] = it.updateDt
            }else if (it.state == 1)
                user.relation = UserRelation.DELETE
            insertUser(user)
        }
        // For example, entries with states 0, 1, 0 give a map of two uids and one
        // queryUserDetailByIds call. When no entry is accepted, no request is made.
        if(list.isNotEmpty())
            imRemoteDataSource.queryUserDetailByIds(list, null)
    }

    suspend fun  searchUserOrCreate(userCode: String?):User {
        // A blank code gives a new, unsaved User. An unknown code gives a User holding only its
        // id, so the caller's insertUser creates that row.
        return if (userCode.isNullOrBlank()) {
            return User()
        } else {
            queryUser(userCode) ?: User(userId = userCode)
        }
    }

    fun setMN(msg: String) {
        val mqttReceiveFN = GsonHelper.getGsonInstance().fromJson(msg, ResultInfo::class.java)
        // head is parsed as a Long and reduced by one, so head "1700" sends "1699" to
        // dispatchNotice. A non-numeric head throws NumberFormatException.
        val toLong = mqttReceiveFN.head.toLong() - 1
        val updateDt = toLong.toString()
        imRemoteDataSource.dispatchNotice(updateDt)
    }
    /**
     * Both setFN and setUN only trigger a full friend-list refresh and take no message.
     */
    fun setFN() {
        imRemoteDataSource.getFriendList()
    }

    fun setUN() {
        imRemoteDataSource.getFriendList()
    }
}
