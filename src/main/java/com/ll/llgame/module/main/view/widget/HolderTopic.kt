/*
 * Shows a topic row whose header is an image when imageUrl is set, a text title when only the
 * title is set, or nothing when both are empty, with the item's content text below. Tapping
 * anywhere on the row launches the item's action and sends analytics with its URL and title.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderTopicBinding
import model.HolderTopicData
import action.ActionLauncher
import analytics.Analytics

class HolderTopic(itemView: View) : BaseViewHolder<HolderTopicData>(itemView), View.OnClickListener{

    private val binding = HolderTopicBinding.bind(itemView)
    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Uses mData, which super.setData sets, rather than a view tag.
        ActionLauncher.launch(mContext, mData.item())
        Analytics.instance().builder().param("url", mData.item()?.actionInfo()?.url())
            .param("title",mData.title())
            .send(1583)
    }

    override fun setData(data: HolderTopicData) {
        super.setData(data)
        if (!TextUtils.isEmpty(data.imageUrl())) {
            binding.holderTopicTitleIv.visibility = View.VISIBLE
            binding.holderTopicTitle.visibility = View.GONE
            Glide.with(mContext).load(data.imageUrl())
                .into(binding.holderTopicTitleIv)
        } else if (!TextUtils.isEmpty(data.title())) {
            binding.holderTopicTitleIv.visibility = View.GONE
            binding.holderTopicTitle.visibility = View.VISIBLE
            binding.holderTopicTitle.text = data.title()
        } else {
            binding.holderTopicTitleIv.visibility = View.GONE
            binding.holderTopicTitle.visibility = View.GONE
        }
        binding.holderTopicContent.text = data.item()?.content()
    }
}
