/*
 * Shows the closed cover of an official red package inside the base popup's center container and
 * plays its opening transition. initContent inflates the binding first, then fills the top text
 * and attaches click handlers, so both depend on that order. Tapping the open button sends event
 * 2830 and animates the button. When the base class reports the package opened, the top and bottom
 * halves slide off screen together, and the popup then dismisses itself and tells the listener the
 * open succeeded.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.veltevio.chat_lib.databinding.ViewOfficialRedPackageCoverBinding
import popup.RedPackagePopUpParams
import redpackage.OfficialRedPackageAttachment
import redpackage.RedPackage
import analytics.Analytics as EventTracker

class OfficialRedPackageCoverPopUp(
    context: Context,
    private val params: RedPackagePopUpParams<OfficialRedPackageAttachment>
) : BaseRedPackagePopUp(context) {

    /**
     * Assigned only in initContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewOfficialRedPackageCoverBinding

    override fun initContent() {
        binding = ViewOfficialRedPackageCoverBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
        setData(params.attachment)
        bindListeners()
    }

    private fun setData(attachment: OfficialRedPackageAttachment?) {
        // A null attachment leaves the top text as the layout's default.
        attachment?.let {
            binding.redPackageTop.text = it.topText
        }
    }

    private fun bindListeners() {
        binding.redPackageOpenButton.setOnClickListener {
            reportEvent(2830)
            animateOpenButton(binding.redPackageOpenButton)
        }
        binding.redPackageClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The base handling runs before the exit animation starts.
     */
    override fun onRedPackageOpened(redPackage: RedPackage) {
        super.onRedPackageOpened(redPackage)
        playOpenAnimation()
    }

    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment
    }

    private fun playOpenAnimation() {
        val animatorSet = AnimatorSet()
        // Hiding the open button here means a second call skips the slide and starts an empty set.
        if (binding.redPackageOpenButton.visibility == View.VISIBLE) {
            val outTopAnim =
                ObjectAnimator.ofFloat(binding.redPackageTop, "translationY", 0f, -3000f) // 上部分向上移出去
            val outBottomAnim =
                ObjectAnimator.ofFloat(binding.bottomImage, "translationY", 0f, 3000f) // 下部分向下移出去
            animatorSet.playTogether(outTopAnim, outBottomAnim)
            binding.redPackageOpenButton.visibility = View.GONE
            binding.redPackageClose.visibility = View.GONE
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Dismisses first, then reports success, so the listener sees the cover already gone.
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
                params.listener?.onOpenSuccess()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.start()
    }

    private fun reportEvent(eventId: Int) {
        val gameId = params.attachment?.gameId
        val groupName = params.attachment?.groupName
        // The event is sent only when both gameId and groupName are present; otherwise nothing is
        // reported.
        if (gameId != null && groupName != null) {
            EventTracker.getInstance()
                .newEvent()
                .addParam("gameId", gameId.toString())
                .addParam("groupName", groupName)
                .addParam("redPackageType", "官方红包")
                .send(eventId)
        }
    }
}
