/*
 * Shows the red-packet reminder panel together with the current user's WeChat binding state.
 * updateRemind sets the title according to whether a reminder exists. In both branches it then
 * checks the WeChat nickname in AppConfig. An empty nickname selects the unbound look, with a
 * clickable button wired to the given listener and an arrow. Otherwise showBoundState disables the
 * button and shows the nickname in grey with no arrow.
 */
package com.veltevio.chat_lib.ui.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewRedPackageBottomRemindBinding
import d4.NimUIKit
import j7.AppConfig

/**
 * @Description 红包预约提醒view
 */
class RedPackageRemindView(context: Context) : FrameLayout(context) {
    val binding: ViewRedPackageBottomRemindBinding = ViewRedPackageBottomRemindBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setNoWeChatBind(listener: View.OnClickListener) {
        binding.redPackageRemindButton.isClickable = true
        // Setting a click listener also makes the view clickable, and the given listener replaces
        // any earlier one.
        binding.redPackageRemindButton.setOnClickListener(listener)
        binding.redPackageRemindSubTitle.text = context.getString(R.string.we_chat_not_bind)
        binding.redPackageRemindLeftName.text = "绑定微信"
        // Context.getColor needs API 23; below that, the text keeps its layout colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.redPackageRemindRightName.setTextColor(context.getColor(R.color.chat_color_272b37))
        }
        // The arrow is loaded from NimUIKit's context resources, not this view's context.
        val drawableRight = NimUIKit.getContext().resources.getDrawable(R.drawable.ic_arrow_next)
        binding.redPackageRemindRightName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
    }

    fun updateRemind(hasRemind:Boolean, listener: View.OnClickListener) {
        if (hasRemind) {
            binding.redPackageRemindTitle.text = "已设置提醒"
            // The binding check is identical in both branches; only the title text differs.
            if (TextUtils.isEmpty(AppConfig.instance.userInfo.weChatNickName)) {
                setNoWeChatBind(listener)
            }else {
                showBoundState()
            }
        } else {
            binding.redPackageRemindTitle.text = "红包开抢提醒"
            if (TextUtils.isEmpty(AppConfig.instance.userInfo.weChatNickName)) {
                setNoWeChatBind(listener)
            }else {
                showBoundState()
            }
        }
    }

    fun showBoundState() {
        // Any listener attached in the unbound state stays set, but the button no longer handles
        // clicks.
        binding.redPackageRemindButton.isClickable = false
        binding.redPackageRemindSubTitle.text = context.getString(R.string.we_chat_has_bind)
        binding.redPackageRemindLeftName.text = "已绑定微信:"
        binding.redPackageRemindRightName.text = AppConfig.instance.userInfo.weChatNickName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.redPackageRemindLeftName.setTextColor(context.getColor(R.color.color_979ca5))
            binding.redPackageRemindRightName.setTextColor(context.getColor(R.color.color_979ca5))
        }
        // Clears the arrow that the unbound state may have set, so it does not persist after
        // switching.
        binding.redPackageRemindRightName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
