/*
 * A pill-shaped follow toggle for one item, given as an id and a type, kept in FavoriteManager. It
 * swaps its whole look, including text, color, padding, background and left icon, between two
 * states. The view registers with EventBus in its constructor, again on attach if needed, and
 * unregisters on detach. setFavoriteData stores the item and redraws at once. Clicks change only
 * FavoriteManager and the listener, and a matching FavoriteChangeEvent redraws the state. There is
 * no refresh on attach, so state changed while detached appears only after setFavoriteData or a
 * later event.
 */
package com.ll.llgame.module.favorite.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import cc.FavoriteManager
import com.ll.jiaoyi.R
import com.ll.llgame.model.UserInfo
import fb.UserInfoManager
import login.LoginManager
import util.DensityUtil
import org.greenrobot.eventbus.ThreadMode
import event.FavoriteChangeEvent

/**
 * It has only a Context constructor, so it is meant to be built in code rather than inflated from
 * XML attributes.
 */
class FollowButton(context: Context) : AppCompatTextView(context), View.OnClickListener {

    /**
     * As a fun interface it can be given as a Kotlin lambda. It gets true after a follow, false
     * after an unfollow, and true on the branch that opens login.
     */
    fun interface FollowClickListener {
        fun onFollowStateChanged(followed: Boolean)
    }

    @JvmField
    var mContext: Context = context
    @JvmField
    var clickListener: FollowClickListener? = null

    /**
     * Stays null until setFavoriteData runs. A logged-in click before that throws at the !! in
     * onClick.
     */
    @JvmField
    var followData: FollowData? = null

    init {
        initView()
    }

    fun initView() {
        gravity = Gravity.CENTER
        showNotFollowedState()
        setOnClickListener(this)

        // Registering here delivers events from construction on, before the view is attached.
        EventBus.getDefault().register(this)
    }

    fun refreshFollowState(itemId: Long, itemType: Int) {
        val isFollowed = FavoriteManager.Companion.getInstance().isFavorite(itemId, itemType)
        if (isFollowed) {
            showFollowedState()
        } else showNotFollowedState()
    }

    /**
     * Sets every property that showFollowedState also changes, so either call fully replaces the
     * other's look. The horizontal padding is 10dp here and 2dp when followed.
     */
    fun showNotFollowedState() {
        text = "关注"
        setTextColor(mContext.resources.getColor(R.color.white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        compoundDrawablePadding = DensityUtil.dip2px(mContext, 1.0f)
        setPadding(DensityUtil.dip2px(mContext, 10.0f), 0, DensityUtil.dip2px(mContext, 10.0f), 0)
        background = resources.getDrawable(R.drawable.bg_btn_follow)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_follow_add, 0, 0, 0)
    }

    fun showFollowedState() {
        text = "已关注"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        setTextColor(mContext.resources.getColor(R.color.common_5f6672))
        compoundDrawablePadding = DensityUtil.dip2px(mContext, 1.0f)
        setPadding(DensityUtil.dip2px(mContext, 2.0f), 0, DensityUtil.dip2px(mContext, 2.0f), 0)
        background = resources.getDrawable(R.drawable.bg_btn_followed)
        // Clears all four compound drawables, removing the left add icon.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onClick(v: View) {
        val userInfo: UserInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined()) { // 跳转到登陆页
            clickListener?.onFollowStateChanged(true)
            LoginManager.getInstance().login(v.context, null)
            return
        }
        followData!!.apply {
            val isFollowed = FavoriteManager.Companion.getInstance().isFavorite(getItemId(), getItemType())
            if (!isFollowed) { // 添加关注
                FavoriteManager.Companion.getInstance().addFavorite(getItemId(), getItemType())
                clickListener?.onFollowStateChanged(true)
            } else { // 取消关注
                FavoriteManager.Companion.getInstance().removeFavorite(getItemId(), getItemType())
                clickListener?.onFollowStateChanged(false)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor has already registered, so this check is what stops a duplicate
        // registration. It only registers again after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent?) {
        if (event != null) {
            followData?.apply {
                // Only the type is compared, so any change of that type makes this button read its
                // own id again.
                if (getItemType() == event.getType()) {
                    refreshFollowState(getItemId(), getItemType())
                }
            }
        }
    }

    class FollowData {

        @JvmField
        var itemId: Long = 0
        @JvmField
        var itemType: Int = 0


        fun getItemType(): Int {
            return itemType
        }

        fun getItemId(): Long {
            return itemId
        }

        fun setItemType(itemType: Int): FollowData {
            this.itemType = itemType
            return this
        }

        fun setItemId(itemId: Long): FollowData {
            this.itemId = itemId
            return this
        }
    }

    fun setClickFollowBtnListener(l: FollowClickListener?) {
        clickListener = l
    }

    /**
     * Takes a FollowData despite the method name. It refreshes at once so a reused view shows the
     * new item's state.
     */
    fun setFavoriteData(favoriteData: FollowData) {
        this.followData = favoriteData
        refreshFollowState(favoriteData.getItemId(), favoriteData.getItemType())
    }
}
