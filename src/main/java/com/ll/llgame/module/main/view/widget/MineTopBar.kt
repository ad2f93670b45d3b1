/*
 * Shows the top bar of the "mine" tab: user avatar and name, settings and message entries with red
 * dots, and a white background whose opacity callers set. initView inflates the layout during
 * construction and sends every click to onClick, which opens a screen and logs the click. While
 * attached to a window, the view receives login changes and EventBus events, which refresh the
 * avatar, name and both red dots. Detaching removes both registrations.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.MainMineTopBarBinding
import core.ActivityRouter
import core.MessageCountManager
import core.UpdateRedDotHelper
import fb.UserInfoManager
import event.MessageReadEvent
import event.UnreadMessageEvent
import event.UpdateCheckEvent
import log.Logger
import login.LoginManager
import login.LoginStateListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analytics.Analytics

class MineTopBar : FrameLayout, View.OnClickListener, LoginStateListener {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Declared before the init block so its null initializer runs first; below it, that
     * initializer would overwrite the binding set by initView.
     */
    private var binding: MainMineTopBarBinding? = null

    init {
        initView(context)
    }

    private var loggedIn = false

    /**
     * Falls back to a fixed placeholder text when the stored nickname is empty.
     */
    private fun getNickName(): String {
        val userInfo = UserInfoManager.getUserInfo()
        val nickName = userInfo.nickName
        return if (TextUtils.isEmpty(nickName)) "还没设置昵称呢" else nickName
    }

    /**
     * 登录状态发生改变
     */
    override fun onLoginStateChanged(status: Int) {
        // Any status other than LOGIN_STATUS_NOT_LOGIN is handled as logged in: it shows the
        // stored avatar URL and nickname and refreshes the message dot.
        when (status) {
            LOGIN_STATUS_NOT_LOGIN -> {
                loggedIn = false
                // An empty URL together with the default drawable shows the default header image.
                binding!!.mineTopBarIcon.setImage("", R.drawable.icon_default_user_header)
                binding!!.mineTopBarName.setText(R.string.main_mine_login_now_tips)
            }
            else -> {
                binding!!.mineTopBarIcon.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
                binding!!.mineTopBarName.text = getNickName()
                updateRedDot()
            }
        }
    }

    fun updateRedDot() {
        if (MessageCountManager.instance().count() > 0) {
            binding?.mineTopBarMessageRedDot?.visibility = VISIBLE
        } else {
            binding?.mineTopBarMessageRedDot?.visibility = GONE
        }
    }

    fun initView(context: Context) {
        // Passing this view as parent with attach true makes the inflated layout its child.
        binding = MainMineTopBarBinding.inflate(LayoutInflater.from(context), this, true)

        binding!!.mineTopBarSettingLayout.setOnClickListener(this)
        // The settings dot starts from the current update state; later changes arrive through
        // onUpdateCheckEvent.
        if (UpdateRedDotHelper.hasRedDot()) {
            binding!!.mineTopBarSettingRedDot.visibility = View.VISIBLE
        } else {
            binding!!.mineTopBarSettingRedDot.visibility = View.GONE
        }
        binding!!.mineTopBarIcon.setOnClickListener(this)
        binding!!.mineTopBarName.setOnClickListener(this)
        binding!!.mineTopBarServiceLayout.setOnClickListener(this)
        binding!!.mineTopBarMessageLayout.setOnClickListener(this)
        updateRedDot()
    }

    /**
     * Paired with the removals in onDetachedFromWindow, so a detached bar gets no login or event
     * callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginManager.getInstance().addListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_top_bar_setting_layout -> {
                ActivityRouter.openSetting()
                Analytics.instance().tracker().click(2102)
            }
            R.id.mine_top_bar_icon, R.id.mine_top_bar_name -> {
                ActivityRouter.openUserCenter()
                Analytics.instance().tracker().click(2100)
            }

            R.id.mine_top_bar_service_layout -> {
                ActivityRouter.openServiceCenter(context, "我的tab")
            }
            R.id.mine_top_bar_message_layout -> {
                val data = MessageReadEvent()
                data.allRead = true
                // While attached, this view also receives its own event in onClickMessageEvent,
                // which clears all counts and hides the dot.
                EventBus.getDefault().post(data)

                ActivityRouter.openMessageCenter()
                Analytics.instance().tracker()
                    .param("name", "我的tab")
                    .click(2101)
            }
        }
    }

    /**
     * Delivered on the main thread so the dot's visibility can be changed directly; a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickMessageEvent(data: MessageReadEvent?) {
        data ?: return
        if (data.allRead) {
            MessageCountManager.instance().clearAll()
            binding?.mineTopBarMessageRedDot?.visibility = View.GONE
        }
        if (data.messageRead) {
            binding?.mineTopBarMessageRedDot?.visibility = GONE
            MessageCountManager.instance().setUnread(1)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginManager.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnReadMessageEvent(event: UnreadMessageEvent) {
        updateRedDot()
        if (event.count() <= 0) {
            binding?.mineTopBarMessageRedDot?.visibility = View.GONE
        } else {
            binding?.mineTopBarMessageRedDot?.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCheckEvent(data: UpdateCheckEvent?) {
        // Reads UpdateRedDotHelper rather than the event's contents, so the settings dot always
        // mirrors the helper's state.
        if (UpdateRedDotHelper.hasRedDot()) {
            binding!!.mineTopBarSettingRedDot.visibility = View.VISIBLE
        } else {
            binding!!.mineTopBarSettingRedDot.visibility = View.GONE
        }
    }

    /**
     * Maps alpha to white with that opacity. For example, 0.5 gives 127, hex 7f, color #7fffffff,
     * and 0.02 gives 5, padded to 05. Values above 1 clamp to ff, and zero or below gives
     * transparent.
     */
    fun setBackgroundAlpha(alpha: Float) {
        when {
            alpha <= 0.0f -> {
                setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {
                val realAlpha = if (alpha > 1) 1.0f else alpha
                val colorAlpha: Int = (realAlpha * 255).toInt()
                Logger.e("MineTopBar", "colorAlpha : $colorAlpha")
                var colorAlphaHex = Integer.toHexString(colorAlpha)
                // toHexString drops leading zeros, and parseColor needs two alpha digits for the
                // eight-digit #AARRGGBB form.
                if (colorAlphaHex.length == 1) {
                    colorAlphaHex = "0$colorAlphaHex"
                }

                setBackgroundColor(Color.parseColor("#${colorAlphaHex}ffffff"))
            }
        }
    }

    companion object {
        private const val LOGIN_STATUS_NOT_LOGIN = 2
    }
}
