/*
 * Interaction tab of MyMessageBaseFragment. Pages load through InteractPresenter, and each time
 * the extra views are laid, a tips view showing an unread count from MessageCountManager goes into
 * the frame.
 */
package com.ll.llgame.module.message.view.fragment

import android.widget.FrameLayout
import com.ll.llgame.module.message.view.widget.MyLikeTipsView
import contract.MessagePresenter
import manager.MessageCountManager
import presenter.InteractPresenter
import util.DensityUtil

class MyInteractFragment : MyMessageBaseFragment() {
    override fun createPresenter(): MessagePresenter {
        return InteractPresenter(this)
    }

    override fun onLoadExtraViews() {
        super.onLoadExtraViews()
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = DensityUtil.dp(context, 15f)
        // Runs after super has cleared earlier extra children, so at most one tips view stays; the
        // base layout listener then pads the list below it.
        getBinding().frame.addView(MyLikeTipsView(requireContext()).apply {
            // unread count of like messages
            this.setUnReadCount(MessageCountManager.instance.getUnreadCount(3))
        }, params)
    }

    override fun getEmptyText(): String {
        return "暂无互动消息"
    }
}
