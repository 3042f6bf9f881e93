/*
 * Shows the chat with one other user, whose id comes from the fragment arguments under the user
 * code key. Once the view exists, it asks the view model for a pending game invite, the user's
 * state, the user record and the sorted messages of a session id. That session id is built from
 * the own IM id and the target id. It then observes the view model's LiveData. Resending checks
 * the network first, then sends directly or uploads a local image before sending. Picked photos
 * are uploaded for the loaded target user.
 */
package com.tallatra.skycastle.ui.chat.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentChatMessageBinding
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.NetworkUtil
import com.talravan.pickgallery.bean.PhotoInfo
import com.talravan.pickgallery.inter.SimpleHandlerCallBack
import dagger.hilt.android.AndroidEntryPoint

/**
 * 对方历史消息
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = com.tallatra.skycastle.route.ROUTE_APP_CHAT_MESSAGE_PAGE)
@AndroidEntryPoint(Fragment::class)
class ChatMessageFragment : Hilt_ChatMessageFragment() {

    /**
     * Backing field for binding; it is set in onCreateView and set back to null in onDestroyView.
     */
    private var _binding: FragmentChatMessageBinding? = null

    /**
     * The ownerProducer scopes the view model to this fragment rather than to its activity.
     */
    private val viewModule: ChatMessageModule by viewModels(
        ownerProducer = {this}
    )

    /**
     * Built on first access by getPictureCallBack.
     */
    private val iHandlerCallBack : SimpleHandlerCallBack by lazy {
        getPictureCallBack()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var targetToUserId : String? = null
    private var targetUser : User? = null
    //会话ID
    private var currSessionId : String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString(User.KEY_USER_CODE)?.let { toUserId->
                targetToUserId = toUserId
                viewModule.getInvitePlayGame(toUserId)
                viewModule.queryUserState(toUserId)
                //当前会话Id
                currSessionId = MqttConfig.IM_USER_ID + "_" + toUserId
                viewModule.observeUser(toUserId)
                // Not null here because it was assigned just above.
                viewModule.getSortChatMessage(currSessionId!!, toUserId)
                //查询是否有解题游戏邀请
                viewModule.inviteGameBo.observe(viewLifecycleOwner, Observer {
                })
                //消息列表
                viewModule.chatMessages.observe(viewLifecycleOwner, Observer {
                })
                //查询用户基本资料
                viewModule.targetUser.observe(viewLifecycleOwner, Observer {
                    // A null user means no record is loaded yet, so the profile is requested from
                    // the server for the same id.
                    if(it != null) {
                        targetUser = it
                    }else{
                        viewModule.requestUserInfo(targetToUserId!!)
                    }
                }
                )
            }
        }
    }

    /**
     * 重新发送消息
     */
    fun reSendMessage(chatMessage: ChatMessage) {
        // With no network, a toast is shown and nothing is resent.
        if (!NetworkUtil.isNetworkConnected(requireContext())) {
            ToastUtils.showShort(StringUtils.getString(R.string.null_txt))
            return
        }

        when(chatMessage.msgType){
            MessageType.Text,MessageType.GAME ->{
                //文本、游戏内容直接发送
                sendMessage(chatMessage)
            }

            else ->{
                chatMessage.originImg?.let {
                    if (it.isNotBlank()) {
                        if (!it.startsWith("http")) {
                            //未上传的图片「file:///xxxx」，先上传后发送
                            viewModule.uploadImageFile(chatMessage, it, targetToUserId!!)
                            // Returns from the whole method, so the sendMessage call below is
                            // skipped for messages that go to upload.
                            return@reSendMessage
                        }
                    }
                }
                //已上传或没有本地图片，直接发送
                sendMessage(chatMessage)
            }
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(chatMessage: ChatMessage) {
        // Does nothing when the arguments gave no target id.
        targetToUserId?.let {
            viewModule.sendMessage(chatMessage, it)
        }
    }

    /**
     * 选择图片后的回调，上传所选图片
     */
    private fun getPictureCallBack() : SimpleHandlerCallBack {
        return object : SimpleHandlerCallBack() {
            override fun onBoSuccess(list: List<PhotoInfo>?) {
                super.onBoSuccess(list)
                // A null list counts as size 0, so nothing is uploaded.
                val size = list?.size ?: 0
                if (size > 0) {
                    val localImgList = if (size > 0) list else null
                    localImgList?.let { viewModule.uploadImageFiles(it, targetUser!!) }
                }
            }

            /**
             * Permission results are ignored here.
             */
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<String>,
                grantResults: IntArray
            ) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that were destroyed.
        _binding = null
    }
}
