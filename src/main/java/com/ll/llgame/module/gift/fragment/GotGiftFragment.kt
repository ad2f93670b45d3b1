/*
 * Uses the same paging as the expired list, but for received gifts through GotGiftDataLoader. Page
 * one starts at cursor 0, and each later page uses as its cursor the order of the first entry in
 * the last loaded MyGiftGotData.
 */
package com.ll.llgame.module.gift.fragment

import entity.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import model.MyGiftGotData
import presenter.BaseGiftDataLoader
import presenter.GotGiftDataLoader

class GotGiftFragment : GiftBaseFragment() {
    override fun loadData() {
        getAdapter().setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(id: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                if (id == 0) {
                    val actualBuilder = createDataLoader()
                    actualBuilder.requestData(0, pageSize, callback)
                    return
                }

                // A last item of any other type makes this cast throw. An empty user-get list ends
                // paging with error code 4 and an empty message.
                val lastItemData = getAdapter().getData()[getAdapter().getData().size - 1] as MyGiftGotData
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
        return GotGiftDataLoader(this)
    }

    override fun getEmptyText(): String {
        return "暂无已领取的礼包哦~"
    }
}
