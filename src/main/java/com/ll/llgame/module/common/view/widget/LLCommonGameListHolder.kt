/*
 * Binds a game list row by handing the display to an LLCommonGameListItemView and routing taps on
 * the row. setData keeps the SoftData, wraps it together with the extra into a GameListItemData
 * for the item view, passes on the download callback and sets the margins. The click listener set
 * in init reads the stored SoftData, so setData must have stored one before the row is tapped.
 */
package com.ll.llgame.module.common.view.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import common.ActivityRouter
import gamelist.CommonGameListHolderData
import gamelist.GameListItemData
import proto.SoftData

open class LLCommonGameListHolder(itemView: View) : BaseViewHolder<CommonGameListHolderData>(itemView) {

  var listItemView: LLCommonGameListItemView =
    itemView.findViewById(R.id.ll_holder_common_game_list_item)!!

  /**
   * Set only when setData gets non-null data with a non-null softData. Reading it earlier through
   * getSoftData or a tap throws UninitializedPropertyAccessException.
   */
  private lateinit var mSoftData: SoftData


  fun getSoftData(): SoftData {
    return mSoftData
  }

  init {
    itemView.setOnClickListener {
      // Type 103 opens the package file's address in a web page
      if(mSoftData.base.type == 103){
        ActivityRouter.jumpToWebView(mContext, "", mSoftData.base.packageFile.url)
      }else {
        // Every type other than 103 opens the game detail page, built from the app name, package
        // name and id.
        ActivityRouter.jumpToGameDetail(
          it.context,
          mSoftData.base.appName,
          mSoftData.base.pkgName,
          mSoftData.id,
          -1
        )
      }
      // Runs after navigation, and only if the bound data carries a click listener.
      mData?.clickListener?.onClick(it)
    }
  }

  override fun setData(data: CommonGameListHolderData?) {
    super.setData(data)
    // An early return here leaves the previous SoftData, item view content and margins untouched.
    if (data == null || data.softData == null) {
      return
    }
    mSoftData = data.softData!!
    val gameListItemData = GameListItemData()
    gameListItemData.softData = mSoftData
    gameListItemData.extra = data.extra

    listItemView.setData(gameListItemData)
    listItemView.setDownloadClickCallback(data.downloadClickCallback)

    // Non-positive margins are reset to 0, so recycled rows do not keep another item's margins.
    if(data.marginStart > 0){
      (listItemView.layoutParams as ViewGroup.MarginLayoutParams)
        .marginStart = data.marginStart
    } else {
      (listItemView.layoutParams as ViewGroup.MarginLayoutParams)
        .marginStart = 0
    }

    if(data.marginEnd > 0){
      (listItemView.layoutParams as ViewGroup.MarginLayoutParams)
        .marginEnd = data.marginEnd
    } else {
      (listItemView.layoutParams as ViewGroup.MarginLayoutParams)
        .marginEnd = 0
    }
  }
}
