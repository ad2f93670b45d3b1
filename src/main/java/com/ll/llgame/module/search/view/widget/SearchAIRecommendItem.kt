/*
 * Binds one recommended game in a RecyclerView row: its icon, its name, a discount or reservation
 * badge, and a click that opens the game and reports analytics. The discount from
 * DiscountCalculator decides both whether the badge shows and how much width the name may take.
 * That width is only known once layout is done, so it is set in a one-shot pre-draw listener. The
 * badge falls back to the reservation marker whenever no discount label ends up visible.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.WidgetSearchAiRecommendItemBinding
import f.AppChannel
import proto.SoftData
import fb.ActivityRouter
import util.DensityUtil
import rb.DiscountCalculator
import config.AppConfig
import config.AppConstants
import analytics.Analytics

class SearchAIRecommendItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: WidgetSearchAiRecommendItemBinding = WidgetSearchAiRecommendItemBinding.bind(itemView)

    fun bindSoftData(softData: SoftData) {
        val discount = DiscountCalculator.calculate(softData)

        // 图标
        binding.gameIcon.setImage(softData.base.thumbnail.url, DefaultImageOptions.get())
        // 游戏名称
        binding.gameName.text = softData.base.appName
        // The name stays hidden until the pre-draw pass has capped its width, so it is never drawn
        // uncapped.
        binding.gameName.visibility = View.GONE
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first so the cap is computed once per bind;
                // returning true lets this draw go ahead.
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                val width = binding.root.width
                // For example, a 300px row with a 60px icon and 10dp = 30px at density 3 leaves
                // 210px; a 50px badge plus 5dp = 15px lowers the cap to 145px.
                var maxWidth = width - binding.gameIcon.width - DensityUtil.dp2px(binding.gameName.context, 10f)
                if (discount > 0) {
                    maxWidth = maxWidth - binding.gameDiscount.width - DensityUtil.dp2px(binding.gameName.context, 5f)
                }
                binding.gameName.maxWidth = maxWidth
                binding.gameName.visibility = View.VISIBLE
                return true
            }
        })
        // 折扣
        binding.gameDiscount.visibility = View.GONE
        // A reservation counts only when the object is present and its status is 1.
        val reservation = softData.reservation != null && softData.reservation.status == 1
        if (AppConfig.channel === AppChannel.PI_LiuLiu_Community) {
            // 该渠道不展示折扣
            binding.gameDiscount.visibility = View.GONE
        } else if (discount > 0) {
            binding.gameDiscount.visibility = View.VISIBLE
            binding.gameDiscount.showDiscount(discount, 3)
            // 如果设置折扣后折扣标签不显示，就当没折扣处理，走返利的逻辑
            if (binding.gameDiscount.discountLabel.visibility == View.GONE) {
                binding.gameDiscount.visibility = if (reservation) View.VISIBLE else View.GONE
                binding.gameDiscount.setFanliVisible(reservation, 3)
            }
        } else {
            binding.gameDiscount.visibility = if (reservation) View.VISIBLE else View.GONE
            binding.gameDiscount.setFanliVisible(reservation, 3)
        }
        // The listener captures this softData, and each rebind replaces it.
        itemView.setOnClickListener {
            if (AppConfig.channel === AppChannel.PI_LiuLiu_Community) {
                ActivityRouter.startWebPage(
                    itemView.context, "",
                    AppConstants.DETAIL_URL + softData.id,
                )
            } else {
                ActivityRouter.startGameDetail(
                    itemView.context,
                    softData.base.appName,
                    softData.base.pkgName,
                    softData.id
                )
            }
            // This is reported for both channel branches, after navigation has started.
            Analytics.getInstance().builder()
                .param("appName", softData.base.appName)
                .param("pkgName", softData.base.pkgName)
                .param("gameID", softData.id.toString())
                .report(1215)
        }
    }
}
