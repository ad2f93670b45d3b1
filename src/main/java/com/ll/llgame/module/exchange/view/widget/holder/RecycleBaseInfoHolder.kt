/*
 * Binds one recycle summary item by filling the game name, icon, account name and formatted price
 * into a bound layout, and shows the consignment marker only when the data is flagged. The
 * listener is taken from the data and kept in a field. The button's click handler reads that field
 * after reporting an analytics event. For consignment items, the checkbox must be ticked before
 * the listener is notified, or else a toast is shown.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderRecycleBaseInfoBinding
import rf.MoneyFormat
import model.RecycleBaseData
import analytics.Analytics
import util.ToastUtils

class RecycleBaseInfoHolder(itemView: View) : BaseViewHolder<RecycleBaseData>(itemView) {
    private val binding: HolderRecycleBaseInfoBinding = HolderRecycleBaseInfoBinding.bind(itemView)
    /**
     * Kept across binds of this reused holder; a bind whose data has a null listener leaves the
     * previous one here.
     */
    private var consignmentListener: ConsignmentListener? = null

    interface ConsignmentListener {
        fun onConsignmentChecked(checked: Boolean)
    }

    override fun setData(data: RecycleBaseData) {
        super.setData(data)

        binding.recycleGameName.text = data.softData.base.appName
        binding.recycleAccountDetailGameIcon.setImage(data.softData.base.thumbnail.url, DefaultImageOptions.get())
        binding.gameAccountName.text = data.gameItem.accountName

        // The price is formatted with 2 as the second argument, then inserted into the resource
        // template as its format argument.
        var amount = MoneyFormat.format(data.gameItem.price, 2)
        binding.recycleRealCharge.text = mContext.getString(R.string.recycle_detail_real_recharge, amount)

        if (data.isConsignment) {
            binding.recycleIsConsignment.visibility = View.VISIBLE
        } else {
            binding.recycleIsConsignment.visibility = View.GONE
        }

        // Only replaced when non-null, so with no listener ever supplied the button just reports
        // analytics and shows the toast.
        if (data.consignmentListener != null) {
            consignmentListener = data.consignmentListener
        }

        binding.recycleButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Analytics.getInstance().newEvent().param(
                    "appName",
                    data.softData.base.appName
                ).param("pkgName", data.softData.base.pkgName).report(2963)
                // Within this branch the listener always receives true, and only when the checkbox
                // is ticked; the else branch always passes false without any check.
                if (data.isConsignment) {
                    if (binding.checkboxCheese.isChecked) {
                        Analytics.getInstance().newEvent().report(2965)
                        consignmentListener?.onConsignmentChecked(
                            data.isConsignment
                        )
                    } else {
                        ToastUtils.show(
                            mContext,
                            R.string.recycle_must_consignment
                        )
                    }
                } else {
                    consignmentListener?.onConsignmentChecked(
                        data.isConsignment
                    )
                }
            }
        })
    }
}
