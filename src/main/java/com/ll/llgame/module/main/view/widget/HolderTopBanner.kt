/*
 * Fills one list row with a reservation image and a right-hand banner area that shows either one
 * banner image or, on one channel, a multi-banner view. setData decides which right-hand view to
 * show, loads the images, sizes all three views from the screen width, and stores the data in
 * itemView.tag. onClick reads that tag back, so it needs setData to have run first. The single
 * banner launches its action and sends analytics, the reservation image opens the reservation
 * screen, and multi-banner items report through the shared bannerClickListener.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderTopBannerBinding
import config.AppConfig
import f.AppChannel
import proto.BannerItem
import router.ActivityRouter
import util.DensityUtil
import model.BannerData
import model.HolderTopBannerData
import action.ActionLauncher
import analytics.Analytics

class HolderTopBanner(itemView: View) : BaseViewHolder<HolderTopBannerData>(itemView), View.OnClickListener{
    private val binding = HolderTopBannerBinding.bind(itemView)

    init {
        binding.holderReservationIv.setOnClickListener(this)
        binding.holderTopBannerRight.setOnClickListener(this)
        binding.holderTopBannersRight.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        // Casts the tag stored at the end of setData, so a click before binding would fail here.
        val data = itemView.tag as HolderTopBannerData
        val banner: BannerItem?
        when (v.id) {
            R.id.holder_top_banner_right -> {
                banner = data.rightBanner()
                // Nothing is launched or reported when there is no right banner or when its action
                // type is 0.
                if (banner != null && banner.action.type != 0) {
                    ActionLauncher.launch(mContext, data.rightBanner())
                    Analytics.instance().builder().param("url", data.rightBanner()?.action?.url)
                        .param("title", data.rightBanner()?.title)
                        .param("id", data.rightBanner()?.action?.id.toString())
                        .send(1578)
                }
            }

            R.id.holder_reservation_iv -> {
                ActivityRouter.openReservation()
                Analytics.instance().builder().send(1577)
            }
        }
    }

    override fun setData(data: HolderTopBannerData) {
        super.setData(data)
        var isMultipleBanner = false
        // On the multi-banner channel, a non-empty banners list feeds the multi-banner view and
        // skips loading the single right image.
        if (AppConfig.channel == AppChannel.PI_XXAppStore && data.banners() != null && data.banners()!!.isNotEmpty()) {
            isMultipleBanner = true
            val bannerData = BannerData().banners(data.banners())
                .clickListener(bannerClickListener)
            binding.holderTopBannersRight.setData(bannerData)
        } else if (TextUtils.isEmpty(data.rightBanner()?.imageUrl)){
            binding.holderTopBannerRight.setImageResource(DefaultImageOptions.defaultImage())
        }else {
            binding.holderTopBannerRight.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.holderTopBannerRight.setImage(data.rightBanner()?.imageUrl, DefaultImageOptions.defaultImage())
        }

        if (TextUtils.isEmpty(data.reservationImage())){
            binding.holderReservationIv.visibility = View.GONE
        }else {
            binding.holderReservationIv.visibility = View.VISIBLE
            binding.holderReservationIv.setImage(data.reservationImage(), DefaultImageOptions.defaultImage())
        }

        // 重新计算控件高宽
        val adapterWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(mContext, 15f) * 2 - DensityUtil.dp2px(mContext, 8f)
        // Integer maths: on a 1080 px screen at density 3, adapterWidth = 1080 − 90 − 24 = 966, so
        // the reservation image is 966×100/337 = 286 wide and 286×105/100 = 300 tall, and the
        // right banner is 966 − 286 = 680 wide and 300 tall.
        binding.holderReservationIv.layoutParams.width = adapterWidth * 100 / 337
        binding.holderReservationIv.layoutParams.height = binding.holderReservationIv.layoutParams.width * 105 / 100
        binding.holderReservationIv.scaleType = ImageView.ScaleType.FIT_XY
        binding.holderTopBannerRight.layoutParams.height = binding.holderReservationIv.layoutParams.height
        binding.holderTopBannerRight.layoutParams.width = adapterWidth - binding.holderReservationIv.layoutParams.width
        binding.holderTopBannerRight.scaleType = ImageView.ScaleType.FIT_XY
        // The right-hand views are toggled here, after sizing, so only one of them is visible for
        // each bind.
        if (AppConfig.channel == AppChannel.PI_XXAppStore && isMultipleBanner) {
            binding.holderTopBannerRight.visibility = View.GONE
            binding.holderTopBannersRight.visibility = View.VISIBLE
        } else {
            binding.holderTopBannerRight.visibility = View.VISIBLE
            binding.holderTopBannersRight.visibility = View.GONE
        }
        // The container takes the reservation image's height, so the whole row is exactly as tall
        // as that image.
        binding.container.layoutParams.height = binding.holderReservationIv.layoutParams.height

        // Saved last so that onClick can read the bound data from the view.
        itemView.tag = data
    }

    /**
     * One instance is shared by every holder. It only sends analytics, reading url, title and
     * dataId from a Map tag on the clicked view, and it uses the same event number as the single
     * banner.
     */
    object bannerClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (view.tag != null && view.tag is Map<*,*>) {
                // Unchecked cast, and the values may be null. A Map tag with other keys sends null
                // parameters.
                val data = view.tag as Map<String,String?>?
                Analytics.instance().builder().param("url", data?.get("url"))
                    .param("title", data?.get("title"))
                    .param("id", data?.get("dataId"))
                    .send(1578)
            }
        }
    }
}
