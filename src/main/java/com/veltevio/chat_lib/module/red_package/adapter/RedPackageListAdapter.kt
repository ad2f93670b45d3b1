/*
 * Builds holders for a flat game red package list with two view types, a game row and an empty
 * state. It uses the same when-on-type pattern as RedPackageGroupAdapter and throws on any other
 * code.
 */
package com.veltevio.chat_lib.module.red_package.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.red_package.view.holder.GameRedPackageHolder
import com.veltevio.chat_lib.module.red_package.view.holder.GameRedPackageNoDataHolder
import y2.GameItem

class RedPackageListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    companion object {

        /**
         * 2000 differs from RedPackageGroupAdapter.GAME_ITEM (2003), so the item codes of the two
         * adapters are not interchangeable, while 2005 is shared.
         */
        const val GAME_ITEM = 2000
        const val GAME_EMPTY = 2005
    }

    override fun onCreateDefViewHolder(group: ViewGroup, position: Int): BaseViewHolder<*> {
        return when (position) {
            GAME_ITEM -> {
                val view = getItemView(R.layout.holder_game_red_package_item, group)
                GameRedPackageHolder(view)
            }
            GAME_EMPTY -> {
                val view = getItemView(R.layout.holder_game_red_package_no_data, group)
                GameRedPackageNoDataHolder(view)
            }
            else -> {
                throw IllegalArgumentException("view holder has not define")
            }
        }
    }
}
