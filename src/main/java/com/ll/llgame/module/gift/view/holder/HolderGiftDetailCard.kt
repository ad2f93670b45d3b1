/*
 * Binds the gift detail header card with game name, icon, title and an optional label. It then
 * shows either a remaining-stock bar when status is 1, or, for any other status, the user's gift
 * code and receive time. The two branches toggle the same views in opposite ways, so a recycled
 * holder never shows both.
 */
package com.ll.llgame.module.gift.view.holder

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderGiftDetailCardBinding
import com.ll.llgame.module.gift.view.widget.GiftCodeView
import util.DateUtils
import java.util.Date
import oc.HolderGiftDetailCardData

class HolderGiftDetailCard(itemView: View) : BaseViewHolder<HolderGiftDetailCardData>(itemView) {

  private val binding: HolderGiftDetailCardBinding = HolderGiftDetailCardBinding.bind(itemView)

  override fun setData(data: HolderGiftDetailCardData) {
    super.setData(data)
    binding.gameName.text = data.gameName
    binding.giftIcon.setImage(data.iconUrl, DefaultImageOptions.get())
    binding.giftTitle.text = data.giftTitle
    if (TextUtils.isEmpty(data.label)) {
      binding.giftLabel.visibility = View.GONE
    } else {
      binding.giftLabel.visibility = View.VISIBLE
      binding.giftLabel.text = data.label
    }

    // Only status 1 counts as not yet received; any other value takes the code branch.
    if (data.status == 1) {
      showRemain(data)
    } else {
      showGiftCode(data)
    }

  }

  fun showRemain(data: HolderGiftDetailCardData) {
    binding.giftDetailRemainLayout.visibility = View.VISIBLE
    binding.giftCode.visibility = View.GONE
    binding.userGetTime.visibility = View.GONE

    // A value of -1 hides the whole remain layout; for example, 30 gives text "剩余:30%" and a
    // progress of 30.
    if (data.remainPercent != -1) {
      binding.giftRemain.text = "剩余:" + data.remainPercent + "%"
      binding.giftProgressbar.progress = data.remainPercent
    } else {
      binding.giftDetailRemainLayout.visibility = View.GONE
    }
  }


  fun showGiftCode(data: HolderGiftDetailCardData) {
    binding.giftDetailRemainLayout.visibility = View.GONE
    binding.giftCode.visibility = View.VISIBLE
    binding.userGetTime.visibility = View.VISIBLE
    // refreshCode is called last, after every field of the code view has been set.
    binding.giftCode.apply {
      setGameName(data.gameName)
      setPkgName(data.pkgName)
      setGiftTitle(data.giftTitle)
      setGiftId(data.giftId)
      setGiftCode(data.giftCode)
      setSrc(2)
      refreshCode()
    }
    // receiveTime is treated as seconds and multiplied by 1000 to get the milliseconds that Date
    // expects.
    binding.userGetTime.text = DateUtils.dateTimeFormat.format(Date(data.receiveTime * 1000)) + "领取"
  }

}
