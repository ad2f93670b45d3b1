/*
 * Common holder type for the scroll adapter, which hands each holder its item. Subclasses check
 * the item's type themselves.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import scrollitem.RedPackageScrollItem

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class RedPackageScrollBaseHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: RedPackageScrollItem)
}
