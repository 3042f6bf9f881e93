/*
 * Stores a chat message as a Room row in msg_table and turns its flat fields into the SendInfo
 * payload kept in message. setDefaultMessage, and setMessageInfo given null, build a one-to-one
 * payload from userId and target. setGroupMessage builds a group payload by splitting sessionId
 * into sender and target. Both builders copy content and msgType, swap in Gson JSON of the image
 * fields for image messages, and write the payload content back into the entity's content.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Entity(tableName = "msg_table")
data class ChatMessage(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    /*** userId_target */
    var sessionId: String = "",

    var userId: String? = null,

    var target: String? = null,

    /**
     * 消息体
     */
    var message: SendInfo? = null,

    var msgType: MessageType = MessageType.Text,

    var msgTypeStatusCode: MessageTypeStatusCode? = null,

    var sendResultStatus: SendResultStatus = SendResultStatus.DEFAULT,

    var content: String? = null,

    var gameName: String? = null,

    var mapId: String? = null,

    var gameIcon: String? = null,

    var time: Long = 0,

    /**
     * 发送状态
     */
    var msgSendState: MessageSendStatus = MessageSendStatus.SUCCESS,

    /**
     * 未读数
     */
    var unRead: Int = 0,

    /**
     * 返回 messageId
     */
    var messageId: String? = null,

    /**
     * 图片/原图
     */
    var originImg: String? = null,

    /***
     * 缩略图
     */
    var thumbImg: String? = null,

    var imgWidth: Int = 0,

    var imgHeight: Int = 0,

    var extra1: String = "",

    var extra2: String = "",

    var extra3: String = "",

    /**
     * 是否需要刷新
     */
    var isRefresh: Boolean = true,

    var isGameInvalid: Boolean = true

) {

    fun setDefaultMessage() {
        buildSendMessage()
    }

    fun setGroupMessage() {
        buildSendMessageGroup()
    }


    /**
     * A non-null payload is stored as given and leaves the content field untouched; null rebuilds
     * the payload from the fields, as setDefaultMessage does.
     */
    fun setMessageInfo(message: SendInfo?) {
        if (message == null) {
            buildSendMessage()
        } else {
            this.message = message
        }
    }

    private fun buildSendMessage() {
        SendInfo().apply {
            // The group builder sets conversation type 1 here, so this value separates one-to-one
            // payloads from group payloads.
            conversation.type = 0L
            conversation.target = target
            fromUser = userId
            conversation.line = 0L
            content.content = this@ChatMessage.content
            content.type = msgType.type
            // For an image, the text is dropped and the payload carries JSON of the width, height
            // and both image paths.
            if (content.type == MessageType.IMG.type) {
                content.content = Gson().toJson(
                    ImageContent().apply {
                        height = imgHeight
                        width = imgWidth
                        thumbImg = this@ChatMessage.thumbImg
                        originImg = this@ChatMessage.originImg
                    }
                )
            }
            // Only text messages get searchableContent, taken from the entity's text before it is
            // overwritten.
            if (content.type != MessageType.GAME.type && content.type == MessageType.Text.type) {
                content.searchableContent = this@ChatMessage.content
            }
            content.persistFlag = 3
            // After an image build, content holds the JSON string; after a text build it is
            // unchanged.
            this@ChatMessage.content = this.content.content
        }.also {
            this.message = it
        }
    }

    private fun buildSendMessageGroup() {
        SendInfo().apply {
            conversation.type = 1L
            // With sessionId "u1_g9", target is "g9" and fromUser is "u1". A sessionId with no
            // underscore, such as the empty default, throws an index error here, and anything
            // after a second underscore is ignored.
            conversation.target = sessionId.split("_").toTypedArray()[1]
            fromUser = sessionId.split("_").toTypedArray()[0]
            conversation.line = 0L
            content.content = this@ChatMessage.content
            content.type = msgType.type
            if (content.type == MessageType.IMG.type) {
                content.content = Gson().toJson(
                    ImageContent().apply {
                        height = imgHeight
                        width = imgWidth
                        thumbImg = this@ChatMessage.thumbImg
                        originImg = this@ChatMessage.originImg
                    }
                )
            }
            // This takes the text from before the overwrite below.
            if (content.type != MessageType.GAME.type && content.type == MessageType.Text.type) {
                content.searchableContent = this@ChatMessage.content
            }
            content.persistFlag = 3
            this@ChatMessage.content = this.content.content
        }.also {
            this.message = it
        }
    }

}
