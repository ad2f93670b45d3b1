/*
 * Abstract GameItem adapter that search result adapters extend to add their own holder creation.
 */
package com.ll.llgame.module.search.contact

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import y2.GameItem

abstract class SearchResultBaseAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>()
