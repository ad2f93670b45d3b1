package com.ll.llgame.module.main.view.fragment

import com.ll.llgame.module.common.view.widget.SimpleIndicator
import com.ll.llgame.module.main.view.widget.ScrollBannerView

/** The space in dp between the mine tab's game tabs. */
fun SimpleIndicator.setChildSpacing(spacing: Float) {
    childSpacing = spacing
}

/** Shows the mine tab's ad banners, given as the feed's banner row, with its side paddings. */
fun ScrollBannerView.setData(data: bean.BannerData) {
    setPadding(data.paddingLeft, data.paddingTop, data.paddingRight, data.paddingBottom)
    setData(model.BannerData().banners(data.items).apply {
        background = data.background
        clickListener = data.onItemClickListener
        eventId = data.clickEventId
    })
}

/**
 * The loaders of the pages after the first: page 0 stays with the adapter's loader, later pages
 * come from the first listener given.
 */
fun com.ll.llgame.module.main.view.adapter.MineGameSubAdapter.N0(
    listeners: List<loader.OnLoadDataListener<entity.GameItem>>
) {
    val first = onLoadDataListener ?: return
    val more = listeners.firstOrNull() ?: return
    setOnLoadDataListener(loader.OnLoadDataListener { page, pageSize, callback ->
        (if (page == 0) first else more).onLoadData(page, pageSize, callback)
    })
}
