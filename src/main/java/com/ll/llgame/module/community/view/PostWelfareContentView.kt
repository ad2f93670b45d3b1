/*
 * Lists a post's welfare lines as stacked PostWelfareItemView rows, skipping empty strings and
 * showing at most MAX_WELFARE_SHOW_NUM of them. When more remain, a bottom description view is
 * shown. A one-shot pre-draw listener sizes it to the last row's measured height plus 15dp once
 * layout is done.
 */
package com.ll.llgame.module.community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ll.llgame.databinding.ViewCommunityPostWelfareContentBinding
import util.DensityUtil

/**
 * @brief 帖子福利内容展示view
 */
class PostWelfareContentView : FrameLayout {

	private var binding: ViewCommunityPostWelfareContentBinding = ViewCommunityPostWelfareContentBinding.inflate(LayoutInflater.from(getContext()), this, true)
	private var context: Context
	/**
	 * Built once in the constructor and shared by every row. Rows before the last get a 10dp
	 * bottom margin, and the last shown row gets none.
	 */
	private lateinit var itemParams: LinearLayout.LayoutParams
	private lateinit var lastItemParams: LinearLayout.LayoutParams
	/**
	 * The most recently added row; its height is read after layout to size the bottom description.
	 */
	private var lastItemView: PostWelfareItemView? = null


	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		this.context = context
		initParams()
	}

	private fun createItemView(welfareDesc: String): PostWelfareItemView? {
		val welfareView = context?.let { c ->
			PostWelfareItemView(c)
		}
		welfareView?.setData(welfareDesc)
		return welfareView
	}

	private fun initParams() {
		itemParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		).apply {
			setMargins(0, 0, 0, DensityUtil.dpToPx(context, 10f))
		}
		lastItemParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		)
	}

	companion object {
		const val MAX_WELFARE_SHOW_NUM = 4
	}

	fun setData(welfareList: MutableList<String>) {
		binding.communityPostWelfareContentRoot.removeAllViews()
		binding.bottomDesc.visibility = View.GONE
		val filterNoEmptyList = mutableListOf<String>()
		for (str in welfareList) {
			if (!TextUtils.isEmpty(str)) {
				filterNoEmptyList.add(str)
			}
		}
		var index = 0
		for (welfareDesc in filterNoEmptyList) {
			// A fifth non-empty entry stops the loop and reveals the bottom description.
			if (index >= MAX_WELFARE_SHOW_NUM) {
				binding.bottomDesc.visibility = View.VISIBLE
				break
			}
			lastItemView = createItemView(welfareDesc)
			// The row at index 3, or the final entry, gets the margin-free params; e.g. two
			// entries give index 0 with a margin and index 1 without, while six entries stop the
			// margins at index 3.
			if (index != MAX_WELFARE_SHOW_NUM - 1 && index != filterNoEmptyList.size - 1) {
				binding.communityPostWelfareContentRoot.addView(lastItemView, itemParams)
			} else {
				binding.communityPostWelfareContentRoot.addView(lastItemView, lastItemParams)
			}
			index++
		}
		binding.communityPostWelfareContentRoot.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				binding.communityPostWelfareContentRoot.viewTreeObserver.removeOnPreDrawListener(this)
				if (binding.bottomDesc.visibility == View.VISIBLE) {
					binding.bottomDesc.layoutParams.height = lastItemView?.height!! + DensityUtil.dpToPx(getContext(), 15f)
					// Assigning the params back makes the view apply the new height.
					binding.bottomDesc.layoutParams = binding.bottomDesc.layoutParams
				}
				return true
			}
		})
	}
}
