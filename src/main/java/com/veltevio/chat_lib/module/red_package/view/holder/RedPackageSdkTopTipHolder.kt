/*
 * Binds the SDK top-tip row, whose only behaviour is a click on its tip text. Each click saves the
 * current time from TimeFormat into the AppConfig time store and then reports event 2683.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.View
import model.RedPackageSdkTopTip
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderRedPackageSdkTopTipBinding
import analytics.Analytics as EventTracker
import j7.AppConfig
import format.TimeFormat

class RedPackageSdkTopTipHolder(itemView: View) : BaseViewHolder<RedPackageSdkTopTip>(itemView) {

    private val binding: HolderRedPackageSdkTopTipBinding = HolderRedPackageSdkTopTipBinding.bind(itemView)

    init {
        binding.tvRedPackageGetTip.setOnClickListener(TopTipClickListener)
    }

    /**
     * One stateless object serves as the listener for every holder instance, so no per-holder data
     * reaches it.
     */
    private object TopTipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val config = AppConfig.inst()
            val currentSystemTime = TimeFormat.currentTime()
            config.timeStore().save(currentSystemTime)
            EventTracker.instance().builder().report(2683)
        }
    }
}
