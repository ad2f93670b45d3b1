/*
 * A single welfare row that inflates its layout into this FrameLayout and shows one line of text
 * set through setData.
 */
package com.ll.llgame.module.community.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.llgame.databinding.ViewCommunityPostWelfareItemBinding

/**
 * @brief 帖子福利展示view
 */
class PostWelfareItemView : FrameLayout {

	private var binding: ViewCommunityPostWelfareItemBinding = ViewCommunityPostWelfareItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
	private var context: Context


	constructor(context: Context) : super(context) {
		this.context = context
		initView()
	}

	private fun initView() {

	}

	/**
	 * Replaces the row's text; PostWelfareContentView calls this right after creating each row.
	 */
	fun setData(welfareDesc: String) {
		binding.tvCommunityPostWelfareItem.text = welfareDesc
	}
}
