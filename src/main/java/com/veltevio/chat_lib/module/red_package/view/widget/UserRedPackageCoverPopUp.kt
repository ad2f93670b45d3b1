/*
 * Centered cover popup for a user-sent red package. initContent inflates the layout, fills avatar,
 * nickname, description and a type label from params.attachment(), then wires the open and close
 * buttons. Tapping open records a tracking event and calls animateOpenButton from
 * BaseRedPackagePopUp. The onRedPackageOpened override runs playOpenAnimation, which slides the
 * cover halves apart and at its end dismisses the popup and notifies params.openSuccessListener().
 * getRedPackageAttach gives the base class the same attachment.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import b7.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewUserRedPackageCoverBinding
import analytics.Analytics as EventTracker
import h6.CustomUserRedPackageAttachment
import h6.RedPackage

/** 用户红包封面弹窗 */
@SuppressLint("ViewConstructor")
class UserRedPackageCoverPopUp(
    context: Context,
    private val params: KouLingRedPackageHelper<CustomUserRedPackageAttachment>
) : BaseRedPackagePopUp(context) {
    /**
     * Assigned in initContent; anything that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewUserRedPackageCoverBinding

    /** 填充数据 */
    private fun setData(attachment: CustomUserRedPackageAttachment?) {
        // A null attachment leaves every field at its layout default.
        attachment?.let {
            binding.userIcon.setImage(it.userIconUrl(), R.drawable.ic_chat_default_head)
            binding.userNickName.text = it.nickName()
            binding.redPackageDesc.text = it.desc()
            binding.redPackageTypeName.text = typeName(it.type())
        }
    }

    override fun initContent() {
        binding = ViewUserRedPackageCoverBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer,
            true
        )
        // Data filling and listener binding come right after inflation because both read binding.
        setData(params.attachment())
        bindClickListeners()
    }

    /** 给领取按钮 绑定点击事件 */
    private fun bindClickListeners() {
        // 拆开红包按钮-点击
        binding.redPackageOpenButton.setOnClickListener {
            // 埋点
            trackOpenEvent(2830)
            // This only animates the button through the base class; the cover slide starts from
            // onRedPackageOpened.
            animateOpenButton(binding.redPackageOpenButton)
        }
        // 关闭红包
        binding.redPackageClose.setOnClickListener {
            dismiss()
        }
    }

    private fun playOpenAnimation() {
        val animatorSet = AnimatorSet()
        // The slide plays only while the open button is visible. The open and close buttons are
        // then hidden, so a later call builds a set without the slide but still attaches the
        // dismiss listener.
        if (binding.redPackageOpenButton.visibility == View.VISIBLE) {
            // 播放动画
            val redPackageTopAnimator = ObjectAnimator.ofFloat(
                binding.redPackageTop,
                "translationY", 0f, -3000f
            )
            val redPackageDownAnimator = ObjectAnimator.ofFloat(
                binding.redPackageBottom,
                "translationY", 0f, 3000f
            )
            // The top half moves up 3000 px and the bottom half down 3000 px at the same time.
            animatorSet.playTogether(redPackageTopAnimator, redPackageDownAnimator)
            binding.redPackageOpenButton.visibility = View.GONE
            // 关闭按钮 也不显示
            binding.redPackageClose.visibility = View.GONE
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Dismiss runs before the success callback, so the listener is notified with the popup
            // already closing.
            override fun onAnimationEnd(animation: Animator) {
                // 弹窗消失
                dismiss()
                params.openSuccessListener()?.onOpenSuccess()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    private fun trackOpenEvent(eventCode: Int) {
        val gameId = params.attachment()?.gameId()
        val groupName = params.attachment()?.groupName()
        // The event is skipped when the attachment, its gameId or its groupName is null. The event
        // code is passed through unchanged.
        if (gameId != null && groupName != null) {
            EventTracker.getInstance().newEvent()
                .appendString("gameId", gameId.toString())
                .appendString("groupName", groupName)
                .appendString("redPackageType", "用户红包")
                .event(eventCode)
        }
    }

    /**
     * super runs first so the base class handles the opened red package before the cover animation
     * starts.
     */
    override fun onRedPackageOpened(redPackage: RedPackage) {
        super.onRedPackageOpened(redPackage)
        playOpenAnimation()
    }

    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment()
    }

    /**
     * Types 1, 2 and 3 get their own labels. Any other value, including 0 or negatives, gets the
     * generic label.
     */
    private fun typeName(type: Int): String {
        return when (type) {
            1 -> {
                "神秘红包祝福"
            }

            2 -> {
                "豪华红包祝福"
            }

            3 -> {
                "至臻红包祝福"
            }

            else -> {
                "红包祝福"
            }
        }
    }

}
