/*
 * Shows the follow state of one item, identified by an id and a type, as a fixed-size text toggle
 * read from FavoriteManager. bindFollowState stores that pair and renders the state. While the
 * view is attached, it listens on the default EventBus and re-renders when a FavoriteChangeEvent
 * for the same pair arrives.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import favorite.FavoriteManager
import com.ll.jiaoyi.R
import util.DensityUtil
import org.greenrobot.eventbus.ThreadMode
import event.FavoriteChangeEvent

class ViewFollowButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

    var buttonId = 0L
    /**
     * Until bindFollowState is called, id 0 and type -1 decide which events match.
     */
    var buttonType = -1


    init {
        setupView()
    }

    private fun setupView() {
        width = DensityUtil.dip2px(context, 55.0f)
        height = DensityUtil.dip2px(context, 26.0f)

        gravity = Gravity.CENTER
        includeFontPadding = false

        setBackgroundResource(R.drawable.bg_mj_has_follow_button)

        textSize = 13f

        // Registered in onAttachedToWindow. This is paired with unregister in
        // onDetachedFromWindow.
    }

    fun bindFollowState(id: Long, type: Int) {
        this.buttonId = id
        this.buttonType = type
        // The state is read from FavoriteManager each time rather than taken from an event.
        val isFollow = FavoriteManager.instance.isFavorite(id, type)
        if (isFollow) {
            showFollowed()
        } else {
            showUnfollowed()
        }
    }

    private fun showUnfollowed() {
        isSelected = false
        text = "关注"
        setTextColor(Color.WHITE)
    }

    private fun showFollowed() {
        isSelected = true
        text = "已关注"
        setTextColor(Color.parseColor("#99ffffff"))
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent?) {
        // Events for other id and type pairs are ignored. Matching ones are delivered on the main
        // thread, so the text can be changed directly.
        if (event != null && (buttonType == event.type && buttonId == event.id)) {
            bindFollowState(event.id, event.type)
        }
    }
}
