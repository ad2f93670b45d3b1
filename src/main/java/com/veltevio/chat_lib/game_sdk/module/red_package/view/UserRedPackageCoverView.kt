/*
 * Shows the cover of a user red package and plays its opening animation. setupChildViews inflates
 * the binding into this view and wires the open and close buttons. refreshData fills the cover
 * from params.attachment and logs a view event. bindRedPackage runs the base binding and then the
 * split animation; when that animation ends, the view dismisses itself and calls params.listener.
 * binding is only assigned in setupChildViews, so that method must run before any other member
 * here uses it.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import redpackage.KouLingRedPackageHelper

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewSdkUserRedPackageCoverBinding

import analytics.Analytics as EventTracker

import attachment.CustomUserRedPackageAttachment
import attachment.RedPackage

class UserRedPackageCoverView(context: Context, private val params: KouLingRedPackageHelper<CustomUserRedPackageAttachment>) : BaseRedPackageView(context) {

    /**
     * lateinit, so reading it before setupChildViews has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewSdkUserRedPackageCoverBinding

    private fun setData(attachment: CustomUserRedPackageAttachment?) {
        // A null attachment leaves whatever the views already show.
        attachment?.let {
            binding.userIcon.setImage(attachment.headUrl, R.drawable.ic_chat_default_head)
            binding.userNickName.text = attachment.userNickName
            binding.redPackageDesc.text = attachment.desc
            // Types 1 to 3 pick specific labels; any other value, such as 0, gets the generic
            // label.
            binding.redPackageTypeName.text = getRedPackageTypeName(it.redPackageType)
        }
    }

    override fun bindRedPackage(redPackage: RedPackage) {
        // The base binding runs first, then the cover halves animate away.
        super.bindRedPackage(redPackage)
        playOpenAnimation()
    }

    override fun setupChildViews() {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = ViewSdkUserRedPackageCoverBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment
    }

    fun refreshData() {
        setData(params.attachment)
        trackEvent(2646)
    }

    fun bindClickListeners() {
        binding.redPackageOpenButton.setOnClickListener {
            trackEvent(2642)
            startOpenButtonAnimation(binding.redPackageOpenButton)
        }

        binding.redPackageClose.setOnClickListener {
            trackEvent(2664)
            dismiss()
        }
    }

    fun playOpenAnimation() {
        AnimatorSet().apply {
            // Hiding the open button right below makes a later call skip this block, so the halves
            // slide only once.
            if (binding.redPackageOpenButton.visibility == View.VISIBLE) {
                // The top half moves up 3000px and the bottom half moves down 3000px, together.
                val top = ObjectAnimator.ofFloat(binding.redPackageTop, "translationY", 0F, -3000F)
                val bottom = ObjectAnimator.ofFloat(binding.redPackageBottom, "translationY", 0F, 3000F)
                playTogether(top, bottom)
                binding.redPackageOpenButton.visibility = View.GONE
                // The close button is hidden too, so it can't dismiss the view while the halves
                // are moving.
                binding.redPackageClose.visibility = View.GONE
            }
        }.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                    // listener is nullable, so the success callback is skipped when none is set.
                    params.listener?.onOpenSuccess()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }.start()
    }

    private fun trackEvent(track: Int) {
        val gameId = params.attachment?.gameId
        val groupName = params.attachment?.groupName
        // The event is dropped unless both gameId and groupName are set; gameId is sent as a
        // string.
        if (gameId != null && groupName != null) {
            EventTracker.instance.newEvent().put("gameId", "$gameId").put("groupName", groupName).put("redPackageType", "用户红包").send(track)
        }
    }

    fun getRedPackageTypeName(type: Int): String = when (type) {
        1 -> "神秘红包祝福"
        2 -> "豪华红包祝福"
        3 -> "至臻红包祝福"
        else -> "红包祝福"
    }
}
