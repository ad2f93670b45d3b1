/*
 * A RecyclerView item decoration whose getItemOffsets override RecyclerView calls for each child
 * view while laying out the list.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UserRedPackageListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAdapterPosition(view)
        throw NullPointerException()
    }
}
