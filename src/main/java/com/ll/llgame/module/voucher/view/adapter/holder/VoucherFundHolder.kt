/*
 * Shows up to two fund entrances, monthlyCard and largeCoupon, for one VoucherFundData row.
 * setData picks which entrances are visible from the isValid flags of info and specialInfo, and
 * how they are bound. The click listeners are set once in init and read mData when tapped, so they
 * always act on the data as it is at click time. Each click opens a web page at the matching
 * jumpUrl and then runs the matching optional callback.
 */
package com.ll.llgame.module.voucher.view.adapter.holder

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderVoucherFundBinding
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance
import f.VoucherInfo2
import fb.ActivityRouter
import util.DensityUtil
import nf.VoucherFundData

class VoucherFundHolder(itemView: View) : BaseViewHolder<VoucherFundData>(itemView) {
    val binding = HolderVoucherFundBinding.bind(itemView)

    init {
        binding.monthlyCard.setOnClickListener {
            // If mData is null, the click does nothing.
            mData?.apply {
                ActivityRouter.jumpToWebPage(
                    mContext,
                    "月卡",
                    info.jumpUrl
                )
                // Runs after the page jump is requested. When monthlyClick is null, only the page
                // opens.
                monthlyClick?.run()
            }
        }

        binding.largeCoupon.setOnClickListener {
            mData?.apply {
                ActivityRouter.jumpToWebPage(
                    mContext,
                    "特惠券",
                    specialInfo.jumpUrl
                )
                specialClick?.run()
            }
        }
    }

    override fun setData(data: VoucherFundData) {
        super.setData(data)

        // Both valid: both show the short title-with-icon form. Each gets a 5 dp margin on its
        // inner side, so the gap between them is 10 dp.
        if (data.info.isValid && data.specialInfo.isValid) {
            binding.monthlyCard.visibility = View.VISIBLE
            binding.largeCoupon.visibility = View.VISIBLE
            binding.monthlyCard.bindTitleWithIcon(data.info.title,1)
            val v1Params = binding.monthlyCard.layoutParams as LinearLayout.LayoutParams
            v1Params.marginEnd = DensityUtil.dipToPx(mContext, 5f)
            binding.largeCoupon.bindTitleWithIcon(data.specialInfo.title,2)
            val v2Params = binding.largeCoupon.layoutParams as LinearLayout.LayoutParams
            v2Params.marginStart = DensityUtil.dipToPx(mContext, 5f)
        } else if (data.info.isValid && !data.specialInfo.isValid) {
            binding.monthlyCard.visibility = View.VISIBLE
            binding.monthlyCard.bindEntrance(data.info)
            binding.largeCoupon.visibility = View.GONE
        } else if (!data.info.isValid && data.specialInfo.isValid) {
            binding.largeCoupon.visibility = View.VISIBLE
            binding.largeCoupon.bindEntrance(data.specialInfo)
            binding.monthlyCard.visibility = View.GONE
        } else {
            binding.monthlyCard.visibility = View.GONE
            binding.largeCoupon.visibility = View.GONE
        }
    }

    /**
     * Maps the title, subTitle and desc of a VoucherInfo2 onto the three text slots of the
     * entrance, in that order.
     */
    private fun VoucherFundEntrance.bindEntrance(info: VoucherInfo2) {
        bindTexts(
            info.title,
            info.subTitle,
            info.desc
        )
    }
}
