/*
 * Feeds a RecyclerView pager from a list of red package scroll items and maps every adapter
 * position back onto that list with a modulo, so two or more items repeat endlessly.
 * getItemViewType reads the item's viewType, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder passes the same wrapped item to that holder's bindData.
 */
package com.veltevio.chat_lib.game_sdk.module.main.adapter

import scrollitem.RedPackageScrollItem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.KouLingRedPackageHolder
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedEnvelopeNotifyViewHolder
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedPackageScrollBaseHolder
import com.veltevio.chat_lib.module.red_package.view.holder.KouLingAppRedPackageHolder

import java.util.ArrayList

class KouLingViewPagerAdapter(val list: ArrayList<RedPackageScrollItem>) : RecyclerView.Adapter<RedPackageScrollBaseHolder>() {
    override fun onBindViewHolder(holder: RedPackageScrollBaseHolder, position: Int) {
        // Must use the same wrap as getItemViewType so the holder type matches the item. For
        // example, with 3 items position 7 gives index 1.
        val index = position % list.size
        val data = list[index]
        holder.bindData(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RedPackageScrollBaseHolder {
        // 1000: kou ling red package, 1001: red envelope notify, 1002: app kou ling red package
        return when(viewType) {
            // Any viewType other than these three codes reaches the else branch and throws.
            1000 -> KouLingRedPackageHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_kou_ling_red_package, parent, false))
            1001 -> RedEnvelopeNotifyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_red_envelope_notify, parent, false))
            1002 -> KouLingAppRedPackageHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_app_kou_ling_red_package, parent, false))
            else -> throw IllegalArgumentException("KouLingViewPagerAdapter can not find the view holder")
        }
    }

    override fun getItemCount(): Int {
        // More than one item pages endlessly
        if (list.size > 1) {
            // An empty list reports 0 items, so the modulo in bind and getItemViewType never
            // divides by zero. A single item reports 1 and does not loop.
            return Int.MAX_VALUE
        } else {
            return list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val index = position % list.size
        val data = list[index]
        return data.viewType
    }

    companion object {

    }
}
