/*
 * Binds one recycle-log record, held in a UserManager, to a list row. setData fills the row from
 * recycleLogItem: the time, the state text and its color, the icon, the game and account names,
 * the voucher/coupon value line and whether the redeem button shows. The redeem click is wired
 * once in init. It reads whichever record was bound last, passes that record's id, app name and
 * package name to its RecycleCallback, then logs an analytics event. A one-shot pre-draw listener
 * caps the widths of the two name views relative to the screen width.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderRecycleRecordItemBinding
import rf.TimeFormatter
import model.UserManager
import analytics.Analytics
import util.DensityUtil
import util.StringFormatter

/*
* 模块名： HolderRecycleRecordItem
* 类描述：  回收记录Item
*/
class HolderRecycleRecordItem(itemView: View) : BaseViewHolder<UserManager>(itemView) {
    /**
     * The view binding is created once per holder and reused on every bind.
     */
    val binding = HolderRecycleRecordItemBinding.bind(itemView)

    init {
        // This reads mData at click time, so setData must run before any click. A null callback
        // skips onRecycle, but the analytics event is still sent.
        binding.recycleRecordRedeemButton.setOnClickListener {
            mData.callback?.onRecycle(mData
                    .recycleLogItem.id, mData.recycleLogItem.softData.base.appName,
                    mData.recycleLogItem.softData.base.pkgName)
            Analytics.instance().builder().put("appName",
                    mData.recycleLogItem.softData.base.appName).put("pkgName",
                    mData.recycleLogItem.softData.base.pkgName)
                    .track(2969)
        }
    }

    override fun setData(data: UserManager) {
        super.setData(data)
        // The stored timestamp is multiplied by 1000 before TimeFormatter formats it.
        binding.recycleRecordTime.text = TimeFormatter.format(
                data.recycleLogItem.timestamp * 1000)
        binding.recycleRecordState.text = getStateText(data.recycleLogItem.state)
        // 状态为2或4时显示灰色
        if (data.recycleLogItem.state == 2 || data.recycleLogItem.state == 4) {
            binding.recycleRecordState.setTextColor(
                    mContext.resources.getColor(R.color.font_gray_999))
        } else {
            binding.recycleRecordState.setTextColor(
                    mContext.resources.getColor(R.color.exchange_color))
        }
        binding.recycleRecordIcon.setImage(data.recycleLogItem.softData.base.thumbnail.url,
                DefaultImageOptions.get())
        binding.recycleRecordGameName.text = data.recycleLogItem.softData.base.appName
        binding.recycleRecordAccountName.text = data.recycleLogItem.gameUin.gameUinInfo.name
        // A new listener is added on each bind and removes itself on its first pre-draw, so it
        // runs once per bind.
        binding.recordAccountInfo.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // This is the width left after reserving 203 dp. For example, if dip2px
                        // gives 609 on a 1080-pixel-wide screen, both names are capped at 471
                        // pixels.
                        val maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(mContext,
                                203f)
                        val viewTreeObserver = binding.recordAccountInfo
                                .viewTreeObserver
                        viewTreeObserver.removeOnPreDrawListener(this)
                        // The names are made visible only after their cap is set. Returning true
                        // lets the current draw go ahead.
                        binding.recycleRecordAccountName.maxWidth = maxWidth
                        binding.recycleRecordAccountName.visibility = View.VISIBLE
                        binding.recycleRecordGameName.maxWidth = maxWidth
                        binding.recycleRecordGameName.visibility = View.VISIBLE
                        return true
                    }
                })
        // 代金券和兑换券均大于0时都显示，只有一个大于0时只显示该项，都不大于0时不展示
        binding.recycleRecordValue.visibility = View.VISIBLE
        // Visibility was reset to VISIBLE just above, so a GONE left by the last branch from an
        // earlier record does not stick. For example, voucher 10 with coupon 0 takes the
        // voucher-only branch.
        if (data.recycleLogItem.gameUin.voucher > 0 && data.recycleLogItem.gameUin
                        .convertCoupon > 0) {
            binding.recycleRecordValue.text = StringFormatter.format(
                    mContext.getString(R.string.recycle_record_all_value,
                            data.recycleLogItem.gameUin.voucher.toString(),
                            data.recycleLogItem.gameUin.convertCoupon.toString()))
        } else if (data.recycleLogItem.gameUin.convertCoupon <= 0 && data.recycleLogItem.gameUin
                        .voucher > 0) {
            binding.recycleRecordValue.text = StringFormatter.format(
                    mContext.getString(R.string.recycle_record_only_voucher_value,
                            data.recycleLogItem.gameUin.voucher.toString()))
        } else if (data.recycleLogItem.gameUin.convertCoupon > 0 && data.recycleLogItem.gameUin
                        .voucher <= 0) {
            binding.recycleRecordValue.text = StringFormatter.format(
                    mContext.getString(R.string.recycle_record_only_convert_coupon_value,
                            data.recycleLogItem.gameUin.convertCoupon.toString()))
        } else {
            binding.recycleRecordValue.visibility = View.GONE
        }
        // 状态为1或3时显示赎回按钮
        if (data.recycleLogItem.state == 1 || data.recycleLogItem.state == 3) {
            // State 6 also reads as a success in getStateText, but it gets no redeem button.
            binding.recycleRecordRedeemButton.visibility = View.VISIBLE
        } else {
            binding.recycleRecordRedeemButton.visibility = View.GONE
        }
    }

    /**
     * Maps a recycle state code to its label: 1, 3 and 6 give success, 2 gives failure, and 4 and
     * 5 give redeemed. Any other value keeps the unknown default.
     */
    fun getStateText(state: Int): String {
        var stateText = "未知"
        when (state) {
            1 -> stateText = "回收成功"
            2 -> stateText = "回收失败"
            3 -> stateText = "回收成功"
            4, 5 -> stateText = "已赎回"
            6 -> stateText = "回收成功"
        }
        return stateText
    }

    /**
     * Receives the redeem click with the record id, app name and package name taken from the bound
     * record.
     */
    interface RecycleCallback {
        fun onRecycle(recycleId: Long, gameName: String, pkgName: String)
    }
}
