/*
 * Base for centered red package popups that links a presenter and an open-button animation to a
 * RedPackage supplied by the subclass. onCreate clears the shared redPackagePopUpEnabled flag,
 * inflates the animator, attaches the presenter and then calls initContent; onDismiss detaches the
 * presenter and sets the flag back to true. Open and grab requests reach the presenter only when
 * getRedPackageAttach returns non-null. The presenter's opened or dismissed callbacks stop the
 * animation.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.red_package.GroupChatSession as GroupChatSessionActivity
import com.lxj.xpopup.core.CenterPopupView
import contract.RedPackagePresenter
import contract.RedPackageView
import model.RedPackage
import presenter.RedPackagePresenterImpl
import util.DensityUtil

abstract class BaseRedPackagePopUp(context: Context) : CenterPopupView(context), RedPackageView {

    private var redPackageAnimator: AnimatorSet? = null

    private var presenter: RedPackagePresenter? = null

    override fun onCreate() {
        super.onCreate()
        GroupChatSessionActivity.redPackagePopUpEnabled.getAndSet(false)
        redPackageAnimator = AnimatorInflater.loadAnimator(context, R.animator.red_package_open_button) as AnimatorSet

        presenter = RedPackagePresenterImpl().apply {
            attachView(this@BaseRedPackagePopUp)
        }

        (centerPopupContainer.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = DensityUtil.dp2px(context, 40f)
        }

        // Runs last, so subclass content is built after the presenter and animator already exist.
        initContent()
    }

    override fun addInnerContent() {
    }

    override fun onDismiss() {
        super.onDismiss()
        presenter?.detachView()
        GroupChatSessionActivity.redPackagePopUpEnabled.getAndSet(true)
    }

    abstract fun initContent()

    fun openRedPackage() {
        getRedPackageAttach()?.let { presenter?.openRedPackage(it) }
    }

    abstract fun getRedPackageAttach(): RedPackage?

    override fun getMaxWidth(): Int {
        return DensityUtil.dp2px(context, 290f)
    }

    fun animateOpenButton(buttonView: View) {
        redPackageAnimator?.setTarget(buttonView)
        redPackageAnimator?.start()
        // Let the button animation play before grabbing the red package
        buttonView.postDelayed({
            // The package is fetched again when the 300 ms delay ends, and a null result at that
            // point skips the grab.
            getRedPackageAttach()?.let { presenter?.grabRedPackage(it) }
        }, 300)
    }

    override fun onRedPackageOpened(redPackage: RedPackage) {
        // end() jumps the animation to its final values before cancel() stops it.
        redPackageAnimator?.end()
        redPackageAnimator?.cancel()
    }

    override fun onRedPackageDismissed(redPackage: RedPackage) {
        redPackageAnimator?.end()
        redPackageAnimator?.cancel()
    }
}
