/*
 * Renders a row of search keywords as tappable chips in a FlowLayout and turns a tap into a
 * search. setData rebuilds the chips from the item's keyword list and sets this holder as each
 * chip's click listener. onClick reads the tapped chip's text, posts a SearchKeyEvent carrying it
 * on the default EventBus, and reports analytics with an id chosen from the bound item's type.
 * setData must run before any tap, since onClick reads mData through !!.
 */
package com.ll.llgame.module.search.view.widget

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.widget.FlowLayout
import com.ll.jiaoyi.R
import gf.SearchKeyItem
import util.DensityUtil
import event.SearchKeyEvent
import analytics.Analytics

/**
 * @desc 搜索关键字item的ViewHolder
 */
class HolderSearchKey(itemView: View) : BaseViewHolder<SearchKeyItem>(itemView),
    View.OnClickListener {

    private val flowLayout: FlowLayout = itemView.findViewById(R.id.search_key_layout)!!

    override fun onClick(v: View) {
        val text = (v as TextView).text.toString()

        // A chip with empty text neither searches nor reports.
        if (!TextUtils.isEmpty(text)) {
            EventBus.getDefault().post(SearchKeyEvent().apply {
                keyword = text
            })

            // Types other than the four listed leave id at 0, so the search still fires but
            // nothing is reported; for example, type 500002 reports 1206 with the keyword as
            // "name".
            var id = 0
            when (mData!!.type) {
                500001 -> id = 1202
                500002 -> id = 1206
                500003 -> id = 2957
                500004 -> id = 2956
            }
            if (id > 0) {
                Analytics.getInstance().builder().param("name", text)
                    .report(id)
            }
        }
    }

    // UI初始化
    override fun setData(data: SearchKeyItem) {
        super.setData(data)

        // Old chips are removed first, or a recycled holder would keep the previous item's
        // keywords; keywords must be non-null or !! throws.
        flowLayout.removeAllViews()
        for (item in data.keywords!!) {
            var tvSearch = TextView(mContext)
            tvSearch.gravity = Gravity.CENTER
            tvSearch.text = item
            tvSearch.setTextColor(mContext.resources.getColor(R.color.font_gray_5f6672))
            tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(mContext, 13f)
                    .toFloat()
            )
            tvSearch.setSingleLine()
            tvSearch.setPadding(
                DensityUtil.dp2px(mContext, 8f).toInt(), DensityUtil.dp2px(mContext, 5f)
                    .toInt(),
                DensityUtil.dp2px(mContext, 8f)
                    .toInt(), DensityUtil.dp2px(mContext, 5f).toInt()
            )
            tvSearch.ellipsize = TextUtils.TruncateAt.END
            tvSearch.setBackgroundResource(R.drawable.bg_search_game_tag)
            tvSearch.setOnClickListener(this)

            flowLayout.addView(tvSearch)
        }
    }
}
