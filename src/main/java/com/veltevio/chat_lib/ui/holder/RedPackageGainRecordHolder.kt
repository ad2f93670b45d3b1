/*
 * Row holder that shows one GainRecord's avatar, nickname and reward text;
 * RedPackageGainRecordView's adapter creates it and calls bindData for each wrapped position.
 */
package com.veltevio.chat_lib.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderRedPackageGainRecordBinding
import g6.GainRecord

class RedPackageGainRecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding:HolderRedPackageGainRecordBinding = HolderRedPackageGainRecordBinding.bind(itemView)

    fun bindData(data:GainRecord) {
        // The default head drawable is passed to setImage together with the avatar value.
        binding.recordUserIcon.setImage(data.avatar, R.drawable.ic_chat_default_head)
        binding.recordUserNickName.text = data.nickName
        binding.recordReward.text = data.reward
    }
}
