/*
 * Pages the expired-gift list through an ExpiredGiftDataLoader. The adapter's load listener
 * fetches the first page from cursor 0 and each later page from an order value read out of the
 * last loaded item.
 */
package com.ll.llgame.module.gift.fragment

import entity.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import model.MyGiftOutOfDateData
import presenter.BaseGiftDataLoader
import presenter.ExpiredGiftDataLoader

class ExpiredGiftFragment : GiftBaseFragment() {
    override fun loadData() {
        getAdapter().setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(id: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                if (id == 0) {
                    val actualBuilder = createDataLoader()
                    actualBuilder.requestData(id.toLong(), pageSize, callback)
                    return
                }

                // Later pages assume the last adapter item is MyGiftOutOfDateData, or the cast
                // throws. When its user-get list is empty there is no cursor, so the callback gets
                // error code 4 instead of a request.
                val lastItemData = getAdapter().getData()[getAdapter().getData().size - 1] as MyGiftOutOfDateData
                val dataList = lastItemData.getGiftInfo().getUserGetList()
                if (dataList.size > 0) {
                    val lastOrder = dataList[0].getOrder()
                    val actualBuilder = createDataLoader()
                    actualBuilder.requestData(lastOrder, pageSize, callback)
                } else {
                    callback.onError(4, "")
                }
            }
        })
    }

    /**
     * A new loader is built for each page request.
     */
    fun createDataLoader(): BaseGiftDataLoader {
        return ExpiredGiftDataLoader(this)
    }

    override fun getEmptyText(): String {
        return "暂无已过期的礼包哦~"
    }
}
