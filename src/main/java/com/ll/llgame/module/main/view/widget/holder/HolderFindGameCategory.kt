/*
 * Styles one entry of a category list so that the selected entry and its neighbours get matching
 * backgrounds. Each bind first resets the title colour, weight and selection marker. It then
 * compares the item's index with the shared selected index read from
 * DiscoverFindGameFragment.findIndex to pick a background and text style. Index 0 follows its own
 * rules because it is the first entry. Nothing here watches that shared index, so rows change look
 * only when they are bound again.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.Utils
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderFindGameCategoryItemBinding
import com.ll.llgame.module.main.view.fragment.DiscoverFindGameFragment
import model.CategoryData

class HolderFindGameCategory(itemView: View) : BaseViewHolder<CategoryData>(itemView) {

    private val binding: HolderFindGameCategoryItemBinding =
        HolderFindGameCategoryItemBinding.bind(itemView)


    override fun setData(data: CategoryData) {
        super.setData(data)
        binding.categoryTitle.text = data.item?.name
        // The click handler comes with the data rather than being defined in this holder.
        binding.root.setOnClickListener(data.onClickListener)
        // Reset to the unselected look first; holders are reused, so without this a row that was
        // once selected would keep its bold text and marker.
        binding.categoryTitle.setTextColor(Utils.getContext().resources.getColor(R.color.common_5f6672))
        binding.bgCategorySelected.visibility = View.GONE
        binding.categoryTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // The first entry never gets bg_common_card; its background depends only on where the
        // selection is. For example, findIndex 1 makes it the entry just before the selection.
        if (data.index == 0) {
            if (DiscoverFindGameFragment.findIndex.get() == 0) {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.font_gray_333)
                )
                binding.categoryTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.bgCategorySelected.visibility = View.VISIBLE
                binding.container.background =
                    mContext.resources.getDrawable(R.color.common_gray_f5f6f8)
            } else if (DiscoverFindGameFragment.findIndex.get() == 1) {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.common_5f6672)
                )
                binding.container.background =
                    Utils.getContext().resources.getDrawable(R.drawable.bg_category_right_radius)
            } else {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.common_5f6672)
                )
                binding.container.background =
                    mContext.resources.getDrawable(R.drawable.bg_category_after_selected)
            }
        } else {
            // This is the default for rows not next to the selection, and the branches below
            // replace it for the selected row and its two neighbours. With findIndex 3, row 2 gets
            // before-selected, row 3 the gray selected look and row 4 after-selected, while the
            // other rows keep this card.
            binding.container.background =
                mContext.resources.getDrawable(R.drawable.bg_common_card)
            if (data.index == DiscoverFindGameFragment.findIndex.get()) {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.font_gray_333)
                )
                binding.categoryTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.bgCategorySelected.visibility = View.VISIBLE
                binding.container.background =
                    mContext.resources.getDrawable(R.color.common_gray_f5f6f8)
            } else if (data.index == DiscoverFindGameFragment.findIndex.get() - 1) {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.common_5f6672)
                )
                binding.container.background =
                    Utils.getContext().resources.getDrawable(R.drawable.bg_category_before_selected)
            } else if (data.index == DiscoverFindGameFragment.findIndex.get() + 1) {
                binding.categoryTitle.setTextColor(
                    Utils.getContext().resources.getColor(R.color.common_5f6672)
                )
                binding.container.background =
                    mContext.resources.getDrawable(R.drawable.bg_category_after_selected)
            }
        }
    }


}
