/*
 * Renders one account-trading section of a list: a title shown as either a loaded image or text, a
 * goods count formatted with 个 or 万个, and a four-column grid of goods. setData fills the views and
 * installs a new ExchangeGameAdapter. That adapter wraps each GoodsItem in an ExchangeItemData and
 * binds it with HolderAccountExchangeItemView. Only a click on the count area leads anywhere: it
 * opens the account exchange screen and reports an analytics event.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderAccountExchangeBinding
import proto.GoodsItem
import router.ActivityRouter
import bean.AccountExchangeData
import bean.ExchangeItemData
import analytics.Analytics
import java.math.BigDecimal

/**
 * 账号交易Holder
 *
 */
class HolderAccountExchange(itemView: View) : BaseViewHolder<AccountExchangeData>(itemView),
    View.OnClickListener {

    val binding = HolderAccountExchangeBinding.bind(itemView)

    init {
        // The item view's click also reaches onClick, but unless its id matches the count area,
        // the when finds no branch and nothing happens.
        itemView.setOnClickListener(this)
        binding.holderAccountExchangeCountRoot.setOnClickListener(this)
        binding.accountExchangeGameGrid.layoutManager = GridLayoutManager(mContext, 4)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.holder_account_exchange_count_root -> {
                ActivityRouter.jumpToAccountExchange(mContext, 3)
                Analytics.getInstance().event().put("title", "角色交易").report(1585)
            }
        }
    }

    class ExchangeGameAdapter(val datas: List<GoodsItem>) :
        RecyclerView.Adapter<HolderAccountExchangeItemView>() {

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HolderAccountExchangeItemView {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_account_exchange_list_item, parent, false)
            return HolderAccountExchangeItemView(v)
        }

        override fun onBindViewHolder(holder: HolderAccountExchangeItemView, position: Int) {
            val itemData = ExchangeItemData()
            itemData.goods = datas[position]
            holder.setData(itemData)
        }
    }

    override fun setData(data: AccountExchangeData) {
        super.setData(data)
        if (!TextUtils.isEmpty(data.titleImage)) {
            Glide.with(mContext).load(data.titleImage).into(binding.holderAccountExchangeTitleIv)
            binding.holderAccountExchangeTitleIv.visibility = View.VISIBLE
            binding.holderAccountExchangeTitleTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(data.title)) {
            binding.holderAccountExchangeTitleIv.visibility = View.GONE
            binding.holderAccountExchangeTitleTv.visibility = View.VISIBLE
            binding.holderAccountExchangeTitleTv.text = data.title
        }

        // Throws NullPointerException when count is null. Counts up to 10000, including zero and
        // negatives, print unchanged: 10000 gives 10000个.
        val count = data.count!!
        val countStr = when {
            count <= 10000 -> {
                count.toString() + "个"
            }
            count in 10001..99999 -> {
                BigDecimal(count)
                    .divide(BigDecimal(10000))
                    .setScale(2, BigDecimal.ROUND_DOWN)
                    .toDouble()
                    .toString() + "万个"
            }
            else -> {
                // From 100000 up, the value is cut to whole ten-thousands: 123456 gives 12万个.
                BigDecimal(count)
                    .divide(BigDecimal(10000))
                    .setScale(0, BigDecimal.ROUND_DOWN)
                    .toInt()
                    .toString() + "万个"
            }
        }
        binding.holderAccountExchangeCount.text = countStr

        // A null goodsList sets the adapter to null and empties the grid; otherwise a new adapter
        // replaces the old one on each bind.
        binding.accountExchangeGameGrid.adapter = data.goodsList?.let { ExchangeGameAdapter(it) }
    }
}
