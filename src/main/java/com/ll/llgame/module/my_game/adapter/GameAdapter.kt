/*
 * Creates the list's view holders from an integer view type. Each of types 2 to 6 inflates its own
 * layout and wraps it in the matching holder; which type an item gets is decided outside this
 * method.
 */
package com.ll.llgame.module.my_game.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTitleHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTopTabHolder
import com.ll.llgame.module.open.view.holder.GameOpenServerContentHolder
import y2.GameItem

class GameAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any type outside 2..6, including 0 and 1, falls to the else branch and throws, so a new
        // item type needs a case here.
        val holder = when (viewType) {
            2 -> GameOpenServerContentHolder(getItemView(R.layout.holder_game_open_server_content, parent))
            3 -> BTCommonGameListHolder(getItemView(R.layout.bt_holder_common_game_list_item, parent))
            4 -> MyRightsGameTopTabHolder(getItemView(R.layout.holder_my_rights_game_top_tab, parent))
            // MyRightsGameTitleHolder depends on this platform two-line layout, because it looks
            // up android.R.id.text1 and text2 and styles them in code.
            5 -> MyRightsGameTitleHolder(getItemView(android.R.layout.simple_list_item_2, parent))
            6 -> MyRightsGameHolder(getItemView(R.layout.holder_my_rights_game, parent))
            else -> throw IllegalArgumentException("wrong view type!!!")
        }
        return holder
    }

}
