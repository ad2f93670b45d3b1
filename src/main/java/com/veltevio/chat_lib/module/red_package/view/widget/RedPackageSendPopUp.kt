/*
 * Centered dialog where the user picks how many red packages to send, from 1 to maxCount, types an
 * optional wish, and hands both to the callback in params. addInnerContent inflates the binding,
 * then onCreate runs setupTitle and bindClickListeners. Every count change goes through
 * increaseCount or decreaseCount, which keep sendCount in range, refresh the count text and call
 * updateButtonStates to switch the plus and minus icons and enabled state. Confirm sends only
 * while the network is connected. onShow clears FLAG_NOT_FOCUSABLE so the wish input can take
 * keyboard focus.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.WindowManager
import b7.RedPackageSendParams
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewRedPackageSendBinding
import com.lxj.xpopup.core.CenterPopupView
import util.NetworkUtils
import util.ToastUtils
import kotlin.math.min

/** 发送红包弹窗 */
@SuppressLint("ViewConstructor")
class RedPackageSendPopUp(
    context: Context,
    private val params: RedPackageSendParams
) : CenterPopupView(context) {
    /**
     * The params limit capped at 10: a limit of 25 gives 10, a limit of 4 gives 4. A limit below 1
     * leaves maxCount under the starting count, so the add button starts disabled.
     */
    val maxCount = min(params.maxCount(), 10)
    private var binding: ViewRedPackageSendBinding? = null
    /**
     * Starts at 1; the buttons keep it within 1..maxCount.
     */
    var sendCount = 1

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    companion object {
    }

    override fun addInnerContent() {
        binding = ViewRedPackageSendBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer,
            true
        )
    }

    /** 添加按钮-点击 */
    private fun increaseCount() {
        // The guard keeps sendCount from passing maxCount. updateButtonStates still runs so the
        // icons match even when nothing changed.
        if (sendCount < maxCount) {
            sendCount++
            binding?.count?.text = sendCount.toString()
        }
        updateButtonStates()
    }


    /** 减少按钮-点击 */
    private fun decreaseCount() {
        if (sendCount > 1) {
            sendCount--
            binding?.count?.text = sendCount.toString()
        }
        updateButtonStates()
    }

    /** 更新按钮状态 */
    private fun updateButtonStates() {
        // Both flags are recomputed from sendCount on every call, so any path that changes the
        // count only needs to call this once afterwards.
        val canAdd = sendCount < maxCount
        val canReduce = sendCount > 1

        if (canAdd) {
            binding?.addButton?.setImageResource(R.drawable.ic_able_add)
            binding?.addButton?.isEnabled = true
        } else {
            binding?.addButton?.setImageResource(R.drawable.ic_unable_add)
            binding?.addButton?.isEnabled = false
        }

        if (canReduce) {
            binding?.reduceButton?.setImageResource(R.drawable.ic_able_reduce)
            binding?.reduceButton?.isEnabled = true
        } else {
            binding?.reduceButton?.setImageResource(R.drawable.ic_unable_reduce)
            binding?.reduceButton?.isEnabled = false
        }
    }

    /** 绑定点击事件 */
    private fun bindClickListeners() {
        // Runs before the listeners are attached so the first icons match sendCount = 1, with
        // reduce disabled from the start.
        updateButtonStates()

        binding?.addButton?.setOnClickListener {
            increaseCount()
        }

        binding?.addButton?.setOnLongClickListener {
            // One increaseCount per value from sendCount to maxCount, each stopping at the cap.
            // From 3 with maxCount 10, the eight calls end at 10.
            for (i in  sendCount .. maxCount) {
                increaseCount()
            }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }

        binding?.reduceButton?.setOnClickListener {
            decreaseCount()
        }

        binding?.reduceButton?.setOnLongClickListener {
            // sendCount calls, each stopping at 1. From 5, the five calls bring the count to 1.
            for (i in 1 .. sendCount) {
                decreaseCount()
            }
            true
        }

        // 取消按钮 点击事件
        binding?.cancelButton?.setOnClickListener {
            // callback() may return null, in which case cancel only dismisses.
            params.callback()?.onCancel()
            dismiss()
        }

        binding?.confirmButton?.setOnClickListener {
            if (NetworkUtils.isConnected(context)) {
                // An empty input falls back to the hint string as the wish. onWishInput is
                // reported only when the user typed text.
                val wish = if (binding != null) binding!!.etRedPackageWishInput.text.toString() else ""
                var stringWish: String
                if (TextUtils.isEmpty(wish)) {
                    stringWish = resources.getString(R.string.red_package_send_wish_hint)
                } else {
                    stringWish = wish
                    params.callback()?.onWishInput()
                }
                // onSend receives the current count and wish before the dialog is dismissed.
                params.callback()?.onSend(sendCount, stringWish)
                dismiss()
            } else {
                // Without a connection nothing is sent and the dialog stays open, so the user can
                // retry.
                ToastUtils.show(R.string.chat_no_net)
            }
        }
    }

    private fun setupViews() {
        setupTitle()
        bindClickListeners()
    }

    /** 处理标题样式 */
    private fun setupTitle() {
        binding?.typeTitle?.text = params.title()
        val string = context.resources.getString(R.string.red_package_send_wish_title)
        val spannable = SpannableString(string)
        // 第一个字设置为红色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFC564C")), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span covers index 1 to the end. The title string must have at least one
        // character, or the first span's 0..1 range is out of bounds.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF272B37")), 1,
            spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.wishTitle?.text = spannable
    }

    override fun onShow() {
        super.onShow()
        // 让弹窗可以获取焦点
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
