package com.tallatra.skycastle.ui.chat.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.im.PolymericRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.User
import com.talravan.pickgallery.bean.PhotoInfo
import java.util.LinkedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChatMessageModule @Inject constructor(
    private val repositories: PolymericRepository
) : ViewModel() {
    private val _inviteGameBo = MutableLiveData<ChatInviteGameBo>()
    var inviteGameBo: LiveData<ChatInviteGameBo> = _inviteGameBo

    private val chatMessageList = LinkedList<ChatMessage>()
    private val _chatMessages = MutableLiveData<List<ChatMessage>>()
    var chatMessages: LiveData<List<ChatMessage>> = _chatMessages

    private val _targetUser = MutableLiveData<User>()
    var targetUser: LiveData<User> = _targetUser

    private var historyJob: Job? = null
    private var userJob: Job? = null

    fun currentUser(): LoginUser? = UserRepository.currentLoginUser

    fun getSortChatMessage(
        currSessionId: String,
        targetId: String
    ) {
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            // Without a cached message, start from a placeholder message stamped with the current time
            if (chatMessageList.isEmpty()) {
                ChatMessage().apply {
                    target = targetId
                    messageId = "0"
                    val userCode = currentUser()?.userCode ?: ""
                    // Session ids take the form "<userCode>_<targetId>", e.g. "u1_t9". With no
                    // logged-in user this becomes "_t9".
                    this.sessionId = "${userCode}_$targetId"
                    time = System.currentTimeMillis()
                }
            } else {
                this@ChatMessageModule.chatMessageList.first()
            }.run {
                // The anchor message's time is the cursor for the history query. Each emission of
                // the flow replaces the whole list, and collecting runs until the ViewModel is
                // cleared or the history is requested again.
                repositories.getHistoryMessages(currSessionId, time)
                    .collectIndexed { index, messages ->
                        withContext(Dispatchers.Main) {
                            if (messages.isEmpty()) {
                                // `this@run` is the anchor message, not the coroutine scope. With
                                // no local history, the repository is asked to fetch messages
                                // starting from that anchor, on the first load only: later
                                // emissions come from table changes, and messages newer than the
                                // anchor stay outside this window, so asking again would store
                                // the same history again and again.
                                if (index == 0) repositories.requestChatMessages(this@run)
                            } else {
                                _chatMessages.value = messages
                            }
                        }
                    }
            }
        }
    }

    fun observeUser(userCode: String) {
        userJob?.cancel()
        userJob = viewModelScope.launch {
            repositories.observeUser(userCode).collect {
                _targetUser.value = it
            }
        }
    }

    fun getInvitePlayGame(usercode: String) {
        viewModelScope.launch {
            // `apply` returns the same Result, so a failure skips the success branch and reaches
            // `failHint`.
            repositories.requestInvitePlayGame(usercode).apply {
                if (isSuccess) {
                    // A successful but null payload leaves the current value unchanged.
                    getOrNull()?.let { _inviteGameBo.value = it }
                }
            }.failHint()
        }
    }

    fun queryUserState(usercode: String) {
        viewModelScope.launch {
            repositories.queryUserState(usercode).apply {
                if (isSuccess) {
                    getOrNull()
                } else {
                    null
                }
            }.failHint()
        }
    }

    fun requestUserInfo(usercode: String) {
        repositories.topicUserInfo(usercode)
    }

    fun sendMessage(chatMessage: ChatMessage, targetToUserId: String) {
        viewModelScope.launch {
            repositories.sendMessage(chatMessage, targetToUserId)
        }
    }

    fun sendNewTextMessage(
        input: String,
        sessionId: String,
        user: User
    ) {
        viewModelScope.launch {
            repositories.sendTextMessage(input, sessionId, user)
        }
    }

    fun uploadImageFile(
        chatMessage: ChatMessage,
        originImg: String,
        targetId: String
    ) {
        viewModelScope.launch {
            repositories.uploadImageFile(chatMessage, originImg, targetId)
        }
    }

    fun uploadImageFiles(listUrls: List<PhotoInfo>, targetUser: User) {
        viewModelScope.launch {
            repositories.uploadImageFiles(listUrls, targetUser)
        }
    }

    /**
     * Only failures with a non-null exception show a toast. A success does nothing.
     */
    fun Result<*>.failHint() {
        if (isFailure) exceptionOrNull()?.also {
            ToastUtils.showShort(it.localizedMessage)
        }
    }
}
