/*
 * Shows the cover of an official red package and plays its opening animation. setupChildViews
 * inflates the binding and wires the open and close buttons. onShow fills the title and records a
 * view event. onRedPackageOpened slides the cover halves apart, then the view dismisses itself and
 * notifies the helper's listener.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import redpackagehelper.KouLingRedPackageHelper
import com.veltevio.chat_lib.databinding.ViewSdkOfficialRedPackageCoverBinding
import analytics.Analytics as EventTracker
import attachment.OfficialRedPackageAttachment
import attachment.RedPackage

class OfficialRedPackageCoverView(
    context: Context,
    private val params: KouLingRedPackageHelper<OfficialRedPackageAttachment>
) : BaseRedPackageView(context) {

    /**
     * Assigned only in setupChildViews; onShow or onRedPackageOpened before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewSdkOfficialRedPackageCoverBinding

    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment
    }

    override fun setupChildViews() {
        val rootView = LayoutInflater.from(context)
        binding = ViewSdkOfficialRedPackageCoverBinding.inflate(rootView, this, true)
        setClickListeners()
    }

    override fun onRedPackageOpened(attachment: RedPackage) {
        super.onRedPackageOpened(attachment)
        playOpenAnimation()
    }

    fun onShow() {
        setData(params.attachment)
        trackEvent(2646)
    }

    private fun setData(attachment: OfficialRedPackageAttachment?) {
        // A null attachment leaves the title as inflated.
        attachment ?: return
        binding.redPackageTop.text = attachment.title
    }

    private fun setClickListeners() {
        binding.redPackageOpenButton.setOnClickListener {
            val image = binding.redPackageOpenButton
            // openRedPackage runs before the click is tracked.
            openRedPackage(image)
            trackEvent(2642)
        }
        binding.redPackageClose.setOnClickListener {
            trackEvent(2664)
            dismiss()
        }
    }

    private fun playOpenAnimation() {
        val animatorSet = AnimatorSet()
        // The slide-out plays only while the open button is visible; hiding it here means a later
        // call builds a set with no animations. The top moves 3000 px up and the bottom 3000 px
        // down together, at the default duration.
        if (binding.redPackageOpenButton.visibility == View.VISIBLE) {
            val anim1 = ObjectAnimator.ofFloat(binding.redPackageTop, "translationY", 0f, -3000f)
            val anim2 = ObjectAnimator.ofFloat(binding.bottomImage, "translationY", 0f, 3000f)
            animatorSet.playTogether(anim1, anim2)
            binding.redPackageOpenButton.visibility = View.GONE
            binding.redPackageClose.visibility = View.GONE
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The cover is dismissed before onOpenSuccess runs; a cancelled animation neither
                // dismisses nor notifies.
                dismiss()
                params.listener?.onOpenSuccess()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        animatorSet.start()
    }

    /**
     * Sends nothing when the attachment, its gameId or its groupName is null; the values go as
     * strings with a fixed red package type label.
     */
    private fun trackEvent(eventId: Int) {
        val gameId = params.attachment?.gameId
        val groupName = params.attachment?.groupName
        if (gameId == null || groupName == null) {
            return
        }
        EventTracker
            .getInstance().getDataBuilder()
            .put("gameId", gameId.toString())
            .put("groupName", groupName).put("redPackageType", "官方红包").send(eventId)
    }
}
