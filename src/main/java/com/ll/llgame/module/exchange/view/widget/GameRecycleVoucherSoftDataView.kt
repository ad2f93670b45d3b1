package com.ll.llgame.module.exchange.view.widget

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.ViewGameRecycleVoucherSoftDataBinding
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter
import item.GameListItemData
import protocol.RecycleVoucherSoftData
import router.ActivityRouter
import hi.AppContext

/**
 * A ViewHolder for a game header with a three-column grid of its recycle vouchers. The grid's
 * layout manager is set once in init. Each bind replaces the adapter and the header click target.
 */
class GameRecycleVoucherSoftDataView(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val binding: ViewGameRecycleVoucherSoftDataBinding =
    ViewGameRecycleVoucherSoftDataBinding.bind(itemView)

  init {
    binding.recycleVoucherContent.layoutManager =
      GridLayoutManager(AppContext.getContext(), 3, RecyclerView.VERTICAL, false)
  }

  fun bindData(data: RecycleVoucherSoftData) {
    binding.gameListItem.setData(GameListItemData().fromSoftData(data.softData))
    binding.gameListItem.setOnClickListener {
      // Type 103 opens the package file URL in a web view; every other type opens the game detail
      // screen.
      if (data.softData.base.type == 103) {
        ActivityRouter.startWebViewActivity(
          itemView.context,
          "",
          data.softData.base.packageFile.url
        )
      } else {
        ActivityRouter.startGameDetailActivity(
          itemView.context,
          data.softData.base.appName,
          data.softData.base.pkgName,
          data.softData.id,
          -1
        )
      }
    }
    // The !! throws if voucherList is null; a new adapter is created on every bind.
    binding.recycleVoucherContent.adapter = RecycleVoucherAdapter(data.voucherList!!)
  }
}
