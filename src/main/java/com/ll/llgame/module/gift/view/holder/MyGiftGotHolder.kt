/*
 * Binds one claimed gift row: icon, title, the claim time and exchange deadline taken from the
 * first claim entry, and the gift code widget. setData forwards to bindGift, which can also be
 * called on its own. bindGift loads the gift's fields into the code widget before calling
 * refreshCode, so the widget's text and its copy button use this gift. A click on the row opens
 * the detail screen for this one gift and reports an analytics event.
 */
package com.ll.llgame.module.gift.view.holder

import analytics.Analytics
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderMyGiftHasGotBinding
import java.util.Date
import model.MyGiftGotData
import proto.GiftInfo
import router.ActivityRouter
import util.DateUtils

public class MyGiftGotHolder(itemView: View) : BaseViewHolder<MyGiftGotData>(itemView) {

    private val binding = HolderMyGiftHasGotBinding.bind(itemView)

    override fun setData(data: MyGiftGotData) {
        super.setData(data)
        bindGift(data.giftInfo)
    }

    fun bindGift(info: GiftInfo) {
        binding.run {
            giftIcon.setImage(info.gameInfo.base.thumbnail.url, DefaultImageOptions.get())
            giftTitle.text = info.name
            // Only the first claim entry is shown. With no entry, the time and code views are
            // cleared in this bind.
            val myGiftData = if (info.userGetInfoCount > 0) info.userGetInfoList[0] else null
            if (myGiftData != null) {
                giftUserGetTime.text =
                    "领取时间：" + DateUtils.DATE_FORMAT.format(Date(myGiftData.time * 1000L))
                giftExchangeTime.text =
                    "兑换期限：" + DateUtils.DATE_FORMAT.format(Date(info.exchangeEndTime * 1000L))
            } else {
                giftUserGetTime.text = ""
                giftExchangeTime.text = ""
            }
            // refreshCode reads only giftCode. The other fields are read later, when the copy
            // button is clicked, and src = 1 picks which event that click reports.
            giftCode.run {
                gameName = info.gameInfo.base.appName
                pkgName = info.gameInfo.base.pkgName
                giftTitle = info.name
                giftId = info.giftId
                // A missing claim entry leaves an empty code, so the widget shows the label with
                // no code after it.
                giftCode = myGiftData?.code ?: ""
                src = 1
                refreshCode()
            }
        }
        // The listener is replaced on every bind, so a recycled row opens the gift it currently
        // shows and not an earlier one.
        binding.root.setOnClickListener {
            ActivityRouter.openGiftDetail(
                itemView.context, arrayListOf(info), 0, 2
            )
            Analytics.getInstance().newEvent().put("appName", info.gameInfo.base.appName)
                .put("pkgName", info.gameInfo.base.pkgName).put("GiftrName", info.name)
                .put("GiftID", info.giftId.toString()).report(2212)
        }
    }

}
