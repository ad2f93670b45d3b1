/*
 * Binds one GameGroup as a feed row. setData applies the group's top and bottom margins to the
 * row's content layout and passes its title data to the title view. It then fills a nested
 * four-column grid with the group's games. The nested GuessULikeAdapter inflates one item view per
 * game and passes the GameInfo at each position to bindGameItem.
 */
package com.ll.llgame.module.guess_ulike.view.widget.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderGuessGameListItemBinding
import com.ll.llgame.module.main.view.widget.HolderGuessULikeItemView
import gamedata.GameGroup
import gamedata.GameInfo
import hi.AppContext

class HolderGuessYouLike(itemView: View) : BaseViewHolder<GameGroup>(itemView) {

    class GuessULikeAdapter(gameList: ArrayList<GameInfo>)
        : RecyclerView.Adapter<HolderGuessULikeItemView>() {

        /**
         * Both getItemCount and onBindViewHolder read this list, so its size limits every position
         * the grid binds.
         */
        var softGameList: ArrayList<GameInfo> = gameList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderGuessULikeItemView {
            return HolderGuessULikeItemView(
                LayoutInflater
                    .from(AppContext.getContext())
                    .inflate(R.layout.holder_guess_u_like_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return softGameList.size
        }

        override fun onBindViewHolder(holder: HolderGuessULikeItemView, position: Int) {
            holder.bindGameItem(softGameList[position])
        }
    }

    private val binding: HolderGuessGameListItemBinding =
        HolderGuessGameListItemBinding.bind(itemView)

    override fun setData(data: GameGroup) {
        super.setData(data)
        binding.contentLayout.layoutParams.run {
            // The cast requires the content layout's params to be RecyclerView.LayoutParams;
            // params from any other parent type would throw ClassCastException here.
            val lp = this as RecyclerView.LayoutParams
            lp.topMargin = data.topMargin
            lp.bottomMargin = data.bottomMargin
        }
        binding.guessYouLikeTitle.setData(data.titleData)

        // 设置list item
        binding.guessGameGrid.apply {
            // Each bind makes a new layout manager and adapter, so a recycled holder keeps no grid
            // state from its last group; with four columns, 10 games fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(itemView.context , 4, GridLayoutManager.VERTICAL, false)
            adapter = GuessULikeAdapter(data.gameList)
        }
    }
}
