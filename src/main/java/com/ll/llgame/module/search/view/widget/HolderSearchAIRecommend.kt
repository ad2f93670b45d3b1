/*
 * Renders AiRecommendData as a nested two-column grid of SoftData cards. Each bind installs a
 * fresh GridLayoutManager and SearchAIRecommendAdapter, but the spacing decoration is added only
 * once per RecyclerView. The inner adapter inflates widget_search_ai_recommend_item for each card
 * and binds the list entry at that position.
 */
package com.ll.llgame.module.search.view.widget

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderSearchAiRecommendBinding
import proto.SoftData
import gf.AiRecommendData
import util.DensityUtil

class HolderSearchAIRecommend(itemView: View) : BaseViewHolder<AiRecommendData>(itemView) {

    private val binding = HolderSearchAiRecommendBinding.bind(itemView)

    override fun setData(data: AiRecommendData) {
        super.setData(data)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(itemView.context, 2, GridLayoutManager.VERTICAL, false)
            adapter = SearchAIRecommendAdapter(data.softDataList)
            // The itemDecorationCount guard keeps a recycled holder from stacking decorations,
            // which would multiply the gaps.
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)

                    // Even positions form the left column and get 10dp on the right, while odd
                    // positions get 10dp on the left, so the columns end up 20dp apart.
                    if (position % 2 == 0) {
                        outRect.right = DensityUtil.dp2px(context, 10f) // 每列之间的间距
                    } else {
                        outRect.left = DensityUtil.dp2px(context, 10f) // 每列之间的间距
                    }

                    // Adds bottom spacing to every row except the last. With 5 items, (5-1)/2 = 2,
                    // so positions 0 to 3 in rows 0 and 1 get it and position 4 does not.
                    if (position / 2 < (state.itemCount - 1) / 2) {
                        outRect.bottom = DensityUtil.dp2px(context, 10f) // 每行之间的间距
                    }
                }
            })
        }
    }

    /**
     * Plain RecyclerView adapter over the given list, whose size sets the item count.
     */
    class SearchAIRecommendAdapter(private val softDataList: List<SoftData>) :
        RecyclerView.Adapter<SearchAIRecommendItem>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAIRecommendItem {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_search_ai_recommend_item, parent, false)
            return SearchAIRecommendItem(view)
        }

        override fun onBindViewHolder(holder: SearchAIRecommendItem, position: Int) {
            val item = softDataList[position]
            holder.bindSoftData(item)
        }

        override fun getItemCount(): Int {
            return softDataList.size
        }
    }
}
