/*
 * Adapter for a list of GameItem rows; each default view holder it creates inflates
 * my_report_table_item into the parent and wraps it in a MyReportHolder.
 */
package com.ll.llgame.module.common.view.widget

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.report.view.holder.MyReportHolder
import y2.GameItem

class MyReportAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = getItemView(R.layout.my_report_table_item,parent)
        return MyReportHolder(view)
    }
}
