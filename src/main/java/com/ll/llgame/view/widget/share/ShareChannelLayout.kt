/*
 * Shows a row of share-channel buttons and reports the one the user taps as a numeric channel id.
 * Construction inflates the layout, sends every button's clicks to this class's single handler,
 * and shows the default channels. setVisibleChannels hides all four buttons, then shows only the
 * listed ids through showChannel. onClick maps the tapped view's id back to a channel number and
 * passes it to the listener set with setShareChannelClick, if there is one.
 */
package com.ll.llgame.view.widget.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ShareChannelLayoutBinding

// Channel ids: 1 = WeChat timeline, 2 = WeChat friends, 4 = QQ friends, 5 = group chat
class ShareChannelLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {

    interface ShareChannelClickListener {
        fun onChannelSelected(channel: Int)
    }

    /**
     * Assigned in initViews, which runs from init, so every other method can rely on it.
     */
    private lateinit var binding: ShareChannelLayoutBinding

    private var channelClickListener: ShareChannelClickListener? = null

    /**
     * With these defaults, the group chat button (5) stays hidden until a caller asks for it.
     */
    private val defaultChannels = arrayListOf(1, 2, 4)

    private var layoutContext: Context = context

    init {
        initViews()
    }

    fun setVisibleChannels(channelList: List<Int>) {
        // Hiding everything first makes the call replace the visible set rather than add to it.
        // For example, [2, 5] shows only friends and group chat, and an empty list hides every
        // button.
        binding.widgetShareBtnWechatTimeLine.visibility = View.GONE
        binding.widgetShareBtnWechatFriends.visibility = View.GONE
        binding.widgetShareBtnQqFriends.visibility = View.GONE
        binding.widgetShareBtnGroupChat.visibility = View.GONE

        channelList.forEach {
            showChannel(it)
        }
    }

    fun resetShareButtons() {
        binding.widgetShareBtnWechatTimeLine.reset()
        binding.widgetShareBtnWechatFriends.reset()
        binding.widgetShareBtnQqFriends.reset()
        binding.widgetShareBtnGroupChat.reset()
    }

    fun initViews() {
        binding = ShareChannelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.widgetShareBtnWechatTimeLine.setOnClickListener(this)
        binding.widgetShareBtnWechatFriends.setOnClickListener(this)
        binding.widgetShareBtnQqFriends.setOnClickListener(this)
        binding.widgetShareBtnGroupChat.setOnClickListener(this)

        setVisibleChannels(defaultChannels)
    }

    fun showChannel(channelPosition: Int) {
        // Any id outside 1, 2, 4 and 5, such as 3, maps to null and changes nothing.
        val targetView = when (channelPosition) {
            1 -> binding.widgetShareBtnWechatTimeLine
            2 -> binding.widgetShareBtnWechatFriends
            4 -> binding.widgetShareBtnQqFriends
            5 -> binding.widgetShareBtnGroupChat
            else -> null
        }

        targetView?.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        // Stays 0 for any view id not listed below, so the guard skips the listener.
        var channel = 0
        when (v.id) {
            R.id.widget_share_btn_wechat_friends -> channel = 2
            R.id.widget_share_btn_wechat_time_line -> channel = 1
            R.id.widget_share_btn_qq_friends -> channel = 4
            R.id.widget_share_btn_group_chat -> channel = 5
        }
        if (channel > 0) {
            channelClickListener?.onChannelSelected(channel)
        }
    }

    /**
     * Passing null clears the listener, and later taps are then dropped.
     */
    fun setShareChannelClick(listener: ShareChannelClickListener?) {
        channelClickListener = listener
    }

}
