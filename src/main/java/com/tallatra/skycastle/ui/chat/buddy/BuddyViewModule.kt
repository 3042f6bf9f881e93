/*
 * Builds the friends list in startSyncUserInfo. Stored users are read, the server's online entries
 * are matched to them by userId and copied onto those same User objects, and each one gets an
 * unread flag from its chat session. The sorted result is kept in sortUsers and then posted to
 * syncResult. Each call repeats the whole pass and replaces the previous list.
 */
package com.tallatra.skycastle.ui.chat.buddy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.im.ChatMessageRepository
import com.tallatra.skycastle.data.im.ImUserRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.domain.linkUnderLine
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Friends list: the stored friends, with their online state from the server and their unread
 * messages, in-game friends first, then online ones.
 */
@HiltViewModel
class BuddyViewModule @Inject constructor(
    private val userRepository: ImUserRepository,
    private val chatMessageRepository: ChatMessageRepository
) : ViewModel() {
    private val _syncResult = MutableLiveData<List<User>>()
    val syncResult: LiveData<List<User>> = _syncResult

    /** The list last posted to syncResult, in the order shown. */
    var sortUsers: List<User> = emptyList()
        private set

    fun currentUser(): LoginUser? = UserRepository.currentLoginUser

    fun startSyncUserInfo() {
        viewModelScope.launch {
            // Only the database read is moved to the IO dispatcher; every later step runs on the
            // scope's own dispatcher.
            val users = withContext(Dispatchers.IO) { userRepository.getAllUsers() }
            // A failed request or absent data gives an empty map, so every friend keeps its stored
            // state; for a repeated userId the last entry wins.
            val online = userRepository.getOnlineBuddies(currentUser()?.userCode)
                .getOrNull()?.data.orEmpty().associateBy { it.userId }
            users.forEach { user ->
                online[user.userId]?.let {
                    // A friend found online has all five fields overwritten, including flag set to
                    // null when the server sends none.
                    user.flag = it.flag?.toString()
                    user.mapName = it.mapName
                    user.onLine = it.status.toString()
                    user.dt = it.dt
                    user.lastSeen = it.lastSeen
                }
                // The session id pairs the own IM id with the friend's id; the unread flag is true
                // for any count above zero.
                val sessionId = linkUnderLine(MqttConfig.IM_USER_ID ?: "", user.userId)
                user.unRead = chatMessageRepository.Dao().unReadChatMessageCountBySessionId(sessionId) > 0
            }
            // sortedBy is stable, so each group keeps the stored order: in-game A, offline B and
            // online C come out A, C, B.
            sortUsers = users.sortedBy {
                when {
                    it.flag == IN_GAME -> 0
                    it.onLine == ONLINE -> 1
                    else -> 2
                }
            }
            _syncResult.value = sortUsers
        }
    }

    private companion object {
        const val IN_GAME = "1"
        const val ONLINE = "0"
    }
}
