/*
 * Binds one expired gift row, which has icon, title, claim time and exchange time but no code
 * widget. The times and the click-through to the gift detail screen are set only when the gift has
 * at least one claim entry. The first entry supplies the claim time.
 */
package com.ll.llgame.module.gift.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderMyGiftOutOfDateBinding
import java.util.Date
import model.MyGiftOutOfDateData
import router.ActivityRouter
import util.DateUtils

public class MyGiftOutOfDateHolder(itemView: View) :
    BaseViewHolder<MyGiftOutOfDateData>(itemView) {

    private val binding = HolderMyGiftOutOfDateBinding.bind(itemView)

    override fun setData(data: MyGiftOutOfDateData) {
        super.setData(data)
        binding.run {
            giftIcon.setImage(
                data.giftInfo.gameInfo.base.thumbnail.url,
                DefaultImageOptions.get()
            )
            giftTitle.text = data.giftInfo.name

            // With no claim entry, nothing here is updated, and any click listener from an
            // earlier bind of this view is cleared.
            if (data.giftInfo.userGetInfoCount > 0) {
                val myGiftData = data.giftInfo.userGetInfoList[0]
                // Both times are stored in seconds, so each is multiplied by 1000L to get the
                // milliseconds Date takes; for example, 60 becomes 60,000.
                userGetTime.text =
                    "领取时间：" + DateUtils.DATE_FORMAT.format(Date(myGiftData.time * 1000L))
                exchangeTime.text =
                    "兑换时间：" + DateUtils.DATE_FORMAT.format(
                        Date(
                            data.giftInfo.exchangeEndTime * 1000L
                        )
                    )

                // The lambda captures this bind's data, and it opens a one-element list at index
                // 0, so the detail screen shows only this gift.
                itemView.setOnClickListener {
                    ActivityRouter.openGiftDetail(itemView.context, arrayListOf(data.giftInfo), 0, 2)
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
