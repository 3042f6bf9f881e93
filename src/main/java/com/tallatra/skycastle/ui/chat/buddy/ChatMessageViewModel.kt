/*
 * Keeps the chat screen state in LiveData and fills it from MessageSessionUserCase calls launched
 * in viewModelScope. initMessageList publishes the full message list. sendMessage sends through
 * the use case, then publishes the new message together with the last known list. viewModelScope
 * runs on the main dispatcher, so setting value directly is allowed.
 */
package com.tallatra.skycastle.ui.chat.buddy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.skycastle.domain.MessageSessionUserCase
import com.tallatra.skycastle.plugin.im.dao.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatMessageViewModel @Inject constructor(private val messageSessionUserCase: MessageSessionUserCase) :
    ViewModel() {
        /**
         * Only this class writes the state; observers read it through messageState.
         */
        private val _messageScreenLiveData = MutableLiveData<MessageScreenState>()
    val messageState:LiveData<MessageScreenState> =  _messageScreenLiveData
    val messageViewModel = ""

    fun sendMessage(content: String,targetUser: User) {
        viewModelScope.launch {
            val newMessage = messageSessionUserCase.sendMessage(content, targetUser)
           // If no state exists yet, for example when sendMessage runs before initMessageList, the
           // list falls back to empty.
           val messageList =  _messageScreenLiveData.value?.allMessage ?: emptyList()
            _messageScreenLiveData.value = MessageScreenState(newMessage, messageList)
        }
    }

    fun getHistoryMessage() {
        viewModelScope.launch {
            messageSessionUserCase.getHistoryMessage()
        }
    }

    fun observeMessageArrived() {
        viewModelScope.launch {
           val arrivedMessageFlow = messageSessionUserCase.observeArrivedMessage()
        }
    }

    fun initMessageList() {
        viewModelScope.launch {
            val allMessage = messageSessionUserCase.getAllMessage()
            // Publishes a fresh state that holds only the loaded list.
            _messageScreenLiveData.value = MessageScreenState(allMessage = allMessage)
        }
    }
}
