/*
 * A text view whose top icon shows whether one item, given as an id and a type, is a favorite in
 * FavoriteManager, and whose click adds or removes that favorite. setFavoriteData stores the item
 * and draws the icon at once. onClick changes only FavoriteManager and tells the listener. The
 * icon is redrawn from FavoriteManager on attach, on setFavoriteData, and on each
 * FavoriteChangeEvent whose type matches. EventBus registration lasts from attach to detach.
 */
package com.ll.llgame.module.favorite.view

import android.content.Context
import android.util.AttributeSet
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
 * Toggles the favorite of (itemId, itemType) in FavoriteManager and shows the result as the top
 * icon. It subscribes to EventBus while it is attached to a window.
 */
class FavoriteBtn(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet), View.OnClickListener {

    /**
     * Called after a click with the new state: true after adding, false after removing, and also
     * true on the branch that opens login.
     */
    interface FavoriteClickListener {
        fun onFavoriteStateChanged(favorited: Boolean)
    }

    @JvmField
    var mContext: Context = context
    @JvmField
    var clickListener: FavoriteClickListener? = null

    /**
     * Stays null until setFavoriteData runs. Attach and events skip the refresh while it is null,
     * but a click from a logged-in user needs it set.
     */
    @JvmField
    var favoriteData: FavoriteData? = null

    init {
        initView()
    }

    fun initView() {
        gravity = Gravity.CENTER
        // The label never changes, so the top icon is the only sign of state.
        text = "收藏"
        setTextColor(mContext.resources.getColor(R.color.font_gray_666))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        compoundDrawablePadding = DensityUtil.dip2px(mContext, 4.0f)
        // Starts in the off state until a refresh reads FavoriteManager.
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_off, 0, 0)
        setOnClickListener(this)
    }

    fun refreshFavoriteState(itemId: Long, itemType: Int) {
        // Reads FavoriteManager on every call and keeps no local copy, so the icon always follows
        // the manager.
        val isFavorited = FavoriteManager.Companion.getInstance().isFavorite(itemId, itemType)
        if (isFavorited) {
            showFavoritedIcon()
        } else showNotFavoritedIcon()
    }

    fun showNotFavoritedIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_off, 0, 0)
    }

    fun showFavoritedIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_on, 0, 0)
    }

    override fun onClick(v: View) {
        val userInfo: UserInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined()) { // 跳转到登陆页
            clickListener?.onFavoriteStateChanged(true)
            LoginManager.getInstance().login(v.context, null)
            return
        }
        // The !! throws if a logged-in user clicks before setFavoriteData. The icon is not changed
        // here; it waits for a refresh.
        favoriteData!!.apply {
            val isFavorited = FavoriteManager.Companion.getInstance().isFavorite(getItemId(), getItemType())
            if (!isFavorited) { // 添加收藏
                FavoriteManager.Companion.getInstance().addFavorite(getItemId(), getItemType())
                clickListener?.onFavoriteStateChanged(true)
            } else { // 取消收藏
                FavoriteManager.Companion.getInstance().removeFavorite(getItemId(), getItemType())
                clickListener?.onFavoriteStateChanged(false)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws when the same subscriber registers twice, so the check allows repeated
        // attach cycles.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Events are missed while the view is detached, so the state is read again here to catch
        // up on changes made in the meantime.
        favoriteData?.apply {
            refreshFavoriteState(getItemId(), getItemType())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops a detached view from being refreshed and from being held by the bus.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent?) {
        if (event != null) {
            favoriteData?.apply {
                // Only the type is compared, so any change of that type makes every attached
                // button of that type read its own id again. For example, a change to item 7 of
                // type 1 also refreshes the button for item 9 of type 1.
                if (getItemType() == event.getType()) {
                    refreshFavoriteState(getItemId(), getItemType())
                }
            }
        }
    }

    /**
     * Each setter returns the same instance for chaining, as in
     * FavoriteData().setItemId(7).setItemType(1).
     */
    class FavoriteData {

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

        fun setItemType(itemType: Int): FavoriteData {
            this.itemType = itemType
            return this
        }

        fun setItemId(itemId: Long): FavoriteData {
            this.itemId = itemId
            return this
        }
    }

    fun setClickFavoriteBtnListener(l: FavoriteClickListener?) {
        clickListener = l
    }

    /**
     * The refresh right away means a reused view shows the new item's state without waiting for an
     * event.
     */
    fun setFavoriteData(favoriteData: FavoriteData) {
        this.favoriteData = favoriteData
        refreshFavoriteState(favoriteData.getItemId(), favoriteData.getItemType())
    }
}
