/*
 * Binds an AitIndexItem section header by setting its title label.
 */
package com.veltevio.chat_lib.module.attar.view.holder

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderAitIndexBinding
import j7.AppConfig
import model.AitIndexItem

class AitIndexHolder(view: View): BaseViewHolder<AitIndexItem>(view) {
    val binding = HolderAitIndexBinding.bind(view)
    init {
        // Night mode is read once when the holder is built, so a holder keeps that background
        // until it is recreated.
        if (AppConfig.instance.isNightMode) {
            binding.root.setBackgroundColor(Color.parseColor("#E9EBEE"))
        }
    }

    override fun setData(data: AitIndexItem) {
        super.setData(data)
        binding.indexLabel.text = data.title
    }
}
