/*
 * Shows the buddy list in a RecyclerView, fed by the view model's sync results, and opens a chat
 * page when a row is tapped. onViewCreated runs three steps in order: attach the layout manager
 * and adapter, register the click handler, then load data. Loading starts only when a current user
 * exists, and every syncResult emission replaces the adapter's whole list. The view binding is
 * held from onCreateView until onDestroy.
 */
package com.tallatra.skycastle.ui.chat.buddy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallatra.skycastle.databinding.BuddyLayoutBinding
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.route.Router
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@com.alibaba.android.arouter.facade.annotation.Route(path = com.tallatra.skycastle.route.ROUTE_APP_BUDDY_PAGE)
@AndroidEntryPoint(Fragment::class)
class BuddyFragment : Hilt_BuddyFragment() {
    private var _binding: BuddyLayoutBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroy clears
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use in initView and kept for the fragment's lifetime.
     */
    private val chatFriendAdapter: BuddyAdapter by lazy { BuddyAdapter() }

    private val viewModel: BuddyViewModule by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BuddyLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initValue()
    }

    private fun initValue() {
        // With no current user, no sync starts and the list stays empty.
        if(viewModel.currentUser() != null){
            viewModel.startSyncUserInfo()
            // Each emission swaps in a mutable copy of the whole result list.
            viewModel.syncResult.observe(viewLifecycleOwner) { result ->
                chatFriendAdapter.setNewInstance(result.toMutableList())
            }
        }

    }

    fun initView() {
        binding.recyclerFriendList.layoutManager = LinearLayoutManager(context)
        binding.recyclerFriendList.adapter = chatFriendAdapter
    }

    fun initListener() {
        chatFriendAdapter.setOnItemClickListener { adapter, view, position ->
            if(position< viewModel.sortUsers.size){
                // Passes the tapped user's id as a query parameter named by User.KEY_USER_CODE.
                Router.navigateWithAction(requireActivity(), "/page/im/chatMessage?${User.KEY_USER_CODE}=${viewModel.sortUsers[position].userId}")
            }
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
