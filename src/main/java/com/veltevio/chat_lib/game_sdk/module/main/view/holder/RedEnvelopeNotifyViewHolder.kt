/*
 * Binds a RedEnvelopeNotifyItem by starting the countdown with its time, id and extra. It shows
 * the notify view when isShowNotify is true and hides it otherwise. Other item types are ignored.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import scrollitem.RedPackageScrollItem

import android.view.View

import com.veltevio.chat_lib.databinding.ViewRedEnvelopeNotifyBinding

import notifyitem.RedEnvelopeNotifyItem

class RedEnvelopeNotifyViewHolder(itemView: View): RedPackageScrollBaseHolder(itemView) {
    val binding: ViewRedEnvelopeNotifyBinding = ViewRedEnvelopeNotifyBinding.bind(itemView)

    override fun bindData(data: RedPackageScrollItem) {
        if (data is RedEnvelopeNotifyItem) {
            binding.countDown.showCountDown(data.countDownTime, data.id, data.countDownExtra)
            if (data.isShowNotify) {
                binding.redPackageNotify.visibility = View.VISIBLE
                // A null listener leaves any click listener that this recycled view already holds
                // from an earlier bind.
                if (data.notifyClickListener != null) {
                    binding.redPackageNotify.setOnClickListener(data.notifyClickListener)
                }
            } else {
                binding.redPackageNotify.visibility = View.GONE
            }
        }
    }
}
