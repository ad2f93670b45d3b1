/*
 * Gives each received red packet item its horizontal spacing: 15dp before the first item, 6dp
 * before every other item, and 15dp after the item whose position equals the last index of
 * `items`.
 */
package com.veltevio.chat_lib.module.main.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil
import com.veltevio.chat_lib.databinding.HolderRedPackageItemBinding as RedPackageItemBinding

/**
 * <p>
 *  收到的红包项Decoration
 *
 * </p>
 */
class IncomeRedPackageDecoration: RecyclerView.ItemDecoration() {

    /**
     * Any item view that `RedPackageItemBinding.bind` accepts; it serves only as the source of the
     * Context for dp conversion, so it must be set before the first layout.
     */
    lateinit var binding: View
    lateinit var items: MutableList<Any>


    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position: Int = parent.getChildLayoutPosition(view)

        if (position == 0) {
            outRect.left = DensityUtil.dp(
                RedPackageItemBinding.bind(binding).root.context,
                15f
            )
        } else {
            outRect.left = DensityUtil.dp(
                RedPackageItemBinding.bind(binding).root.context,
                6f
            )
        }
        // `items` must be assigned before layout; with three items only position 2 gets the right
        // inset, and a single item gets 15dp on both sides.
        if (position == items.size - 1) {
            outRect.right = DensityUtil.dp(
                RedPackageItemBinding.bind(binding).root.context,
                15f
            )
        }

    }
}
