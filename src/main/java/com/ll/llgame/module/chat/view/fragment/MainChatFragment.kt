/*
 * Shows either the group chat list or a login prompt, depending on whether the current user is
 * logged in. On view creation the fragment registers itself as a login-state listener, wires the
 * login button and picks the visible panel from UserInfoManager. Later login-state callbacks swap
 * the panels. onResume re-fetches the list from the server while logged in. Registration in
 * onViewCreated is paired with removal in onDestroyView.
 */
package com.ll.llgame.module.chat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ll.llgame.databinding.MainChatFragmentBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import fb.UserInfoManager
import login.LoginManager
import login.LoginStateListener
import analytics.Analytics

class MainChatFragment : BasePageFragment(), LoginStateListener{
    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var binding : MainChatFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainChatFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered once per view lifetime and undone in onDestroyView, so callbacks from a
        // recreated view do not pile up.
        LoginManager.getInstance().addListener(this)

        bindLoginButton()
        val user = UserInfoManager.getUserInfo()
        if(user.isLogined){
            showChatList()
            // Only the logged-in path fetches data; the logged-out path only shows the prompt.
            binding.groupChatListView.refreshFromServer()
        }else{
            showLoginPrompt()
        }

    }

    override fun onDestroyView() {
        LoginManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    /** The tab coming back (or back from a group): the groups' unread counts and the groups left change. */
    override fun onResume() {
        super.onResume()
        if (UserInfoManager.getUserInfo().isLogined) binding.groupChatListView.refreshFromServer()
    }

    private fun bindLoginButton(){
        binding.loginText.setOnClickListener {
            LoginManager.getInstance().login(context, null)
            // event id of the login button click
            Analytics
                .getInstance()
                .getEventReporter()
                .report(2806)
        }
    }

    /**
     * Any state other than 1 or 2 leaves both panels as they are.
     */
    override fun onLoginStateChanged(state: Int) {
        // 1 shows the chat list as after login, 2 the login prompt
        when(state){
            1 -> {
                // This only switches visibility; the list is fetched again in onResume or on the
                // next view creation.
                showChatList()
            }
            2 -> {
                showLoginPrompt()
            }
        }
    }
    /**
     * The two views are toggled as a pair, so exactly one of them is visible after each call.
     */
    private fun showChatList(){
        binding.groupNoLoginLayout.visibility = View.GONE
        binding.groupChatListView.visibility = View.VISIBLE
    }
    private fun showLoginPrompt(){
        binding.groupChatListView.visibility = View.GONE
        binding.groupNoLoginLayout.visibility = View.VISIBLE
    }


}
