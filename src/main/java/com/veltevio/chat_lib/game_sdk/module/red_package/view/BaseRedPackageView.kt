/*
 * Base frame for a red package popup. Building it clears the session's dismissed flag, loads the
 * open-button animator, attaches a new presenter and then lets the subclass build its views.
 * playOpenAnimation starts the animation, and 300 ms later asks the presenter to grab the package.
 * onOpenSuccess and onOpenFailed end and cancel the animation.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import redpackage.RedPackagePresenter
import redpackage.RedPackageView

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.red_package.GroupChatSession as GroupChatSessionActivity

import presenter.RedPackagePresenterImpl

import model.RedPackage

import imagepreview.ImagePreviewHelper

/**
 * 红包视图基类
 *
 */
abstract class BaseRedPackageView(context: Context): FrameLayout(context), RedPackageView {
    private var listener: RedPackagePresenter? = null
    private var animatorSet: AnimatorSet? = null

    abstract fun getRedPackageAttach(): RedPackage?
    abstract fun setupChildViews()

    init {
        // setupChildViews runs from here, before a subclass's own property initializers, so those
        // properties are not yet set inside it.
        this.init()
    }

    fun init() {
        GroupChatSessionActivity.redPackageDismissed.getAndSet(false)
        animatorSet = AnimatorInflater.loadAnimator(context, R.animator.red_package_open_button) as AnimatorSet
        listener = RedPackagePresenterImpl().apply { attachView(this@BaseRedPackageView) }
        this.setupChildViews()
    }

    fun playOpenAnimation(buttonView: View) {
        animatorSet?.setTarget(buttonView)
        animatorSet?.start()
        buttonView.postDelayed({
            getRedPackageAttach()?.let {
                // Grabs only if the subclass still supplies a package when the delay ends.
                listener?.grabRedPackage(it)
            }
        }, 300)
    }

    override fun onOpenSuccess(redPackage: RedPackage) {
        animatorSet?.apply {
            // end() jumps the animation to its final state, and cancel() then stops it.
            end()
            cancel()
        }
    }

    override fun onOpenFailed(redPackage: RedPackage) {
        animatorSet?.apply {
            end()
            cancel()
        }
    }

    open fun dismiss() {
        // Marks the session's red package as dismissed, which undoes the flag cleared in init,
        // then hides the view and removes its children.
        GroupChatSessionActivity.redPackageDismissed.getAndSet(true)
        this@BaseRedPackageView.visibility = View.GONE
        removeAllViews()
        ImagePreviewHelper.instance.clear()
    }

    fun dispatchRedPackageAttach() {
        getRedPackageAttach()?.let {
            // Asks the presenter to check the package. A null package sends no request.
            listener?.checkRedPackage(it)
        }
    }
}
