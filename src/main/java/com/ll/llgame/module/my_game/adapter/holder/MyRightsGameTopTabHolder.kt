/*
 * Header row with exchange and report entrances. Each click reports its own analytics event and
 * then opens the matching page, and binding adds nothing beyond the base holder.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMyRightsGameTopTabBinding
import fb.ActivityRouter
import sd.MyRightsTopTabData
import analytics.Analytics

class MyRightsGameTopTabHolder(view: View)
    : BaseViewHolder<MyRightsTopTabData>(view), View.OnClickListener {

    private val tag = "MyRightsGameTopTabHolder"
    private val binding = HolderMyRightsGameTopTabBinding.bind(view)

    init {
        //兑换
        binding.entranceOfExchange.setOnClickListener(this)
        //报告
        binding.entranceOfReport.setOnClickListener(this)
    }

    /**
     * Event 3003 or 3004 is reported before navigating; clicks from views other than the two
     * entrances are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.entrance_of_exchange -> {
                Analytics.instance.builder().report(3003)
                ActivityRouter.openExchange(0)
            }
            R.id.entrance_of_report -> {
                Analytics.instance.builder().report(3004)
                ActivityRouter.openReport()
            }
        }
    }

    override fun setData(data: MyRightsTopTabData) {
        super.setData(data)
    }

}
