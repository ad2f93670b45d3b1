/*
 * A like button that counts a like only once per item. A click first requires a logged-in user. It
 * then either shows a toast if the item is already liked in the loaded list or locally, or
 * notifies the listener, plays a pop animation and asks LikeManager to send the like. The view
 * listens on the default EventBus only while attached: a matching LikeSuccessEvent shows the count
 * plus one and the on icon, and MyLikeListReadyEvent redraws from LikeManager's state. setLikeData
 * must run before any click or event, since likeData is lateinit.
 */
package com.ll.llgame.module.common.view.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.WidgetLikeButtonBinding
import fb.UserInfoManager
import login.LoginManager
import util.ToastUtils
import jc.LikeManager
import org.greenrobot.eventbus.ThreadMode
import qb.LikeData
import qb.LikeSuccessEvent
import qb.MyLikeListReadyEvent

class LikeButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    private lateinit var binding: WidgetLikeButtonBinding

    private lateinit var likeData: LikeData
    private var onLikeClickListener: OnLikeClickListener? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = WidgetLikeButtonBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

        this.setOnClickListener(this)
    }

    /**
     * An item counts as liked if it is in the loaded like list or was liked locally. Counts above
     * 999 show "999+", 1 to 999 show the number, and zero or less leaves the text as it was.
     */
    private fun refreshLikeState() {
        val likeManager = LikeManager.getInstance()
        if (likeManager.isInLikeList(likeData.id) || likeManager.isLikedLocally(likeData.id)) {
            //已经点过赞
            binding.likeButton.setImageResource(R.drawable.icon_like_on)
        } else {
            binding.likeButton.setImageResource(R.drawable.icon_like_off)
        }

        if (likeData.likeCount > 999) {
            binding.likeNum.text = "999+"
        } else if (likeData.likeCount > 0) {
            binding.likeNum.text = "${likeData.likeCount}"
        }
    }

    /**
     * Scales the icon from 0.7 up to 1.3 and back to 1 on both axes together over 300ms.
     */
    private fun playLikeAnimation() {
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.likeButton, "scaleX", 0.7f, 1.3f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.likeButton, "scaleY", 0.7f, 1.3f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        val userModel = UserInfoManager.getUserInfo()
        // A logged-out user is sent to login and no like is requested.
        if (!userModel.isLogined) {
            //没有登录
            LoginManager.getInstance().login(context, null)
            return
        }
        val likeManager = LikeManager.getInstance()
        if (likeManager.isInLikeList(likeData.id) || likeManager.isLikedLocally(likeData.id)) {
            ToastUtils.show("已经点赞，不许反悔哦")
        } else {
            onLikeClickListener?.onLikeClick()
            playLikeAnimation()
            // Type 11101 goes through requestTypedLike; every other type uses requestLike.
            if (likeData.type == 11101){
                likeManager.requestTypedLike(likeData.id)
            } else {
                likeManager.requestLike(likeData.id)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 点赞成功后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeSuccessEvent(en: LikeSuccessEvent?) {
        if (en == null) {
            return
        }
        // Both id and type must match, since events for other buttons arrive here too.
        // likeData.likeCount is not incremented, so the shown value is derived: 999 becomes 1000
        // and displays "999+".
        if (en.id == likeData.id && en.type == likeData.type) {
            binding.likeNum.text = if (likeData.likeCount + 1 > 999) "999+"
            else "${(likeData.likeCount + 1)}"
            binding.likeButton.setImageResource(R.drawable.icon_like_on)
            if (!TextUtils.isEmpty(en.message)) {
                ToastUtils.show(en.message)
            } else {
                ToastUtils.show("点赞成功")
            }
        }
    }

    /**
     * my like list 读取完成后的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyLikeListReadyEvent(en: MyLikeListReadyEvent?) {
        if (en == null) {
            return
        }
        refreshLikeState()
    }

    fun setLikeData(likeData: LikeData) {
        this.likeData = likeData
        refreshLikeState()
    }

    fun setOnLikeClickListener(onLikeClickListener: OnLikeClickListener?) {
        this.onLikeClickListener = onLikeClickListener
    }

    interface OnLikeClickListener {
        /**
         * 点赞按钮被点击，准备发送点赞请求
         */
        fun onLikeClick()
    }
}
