/*
 * Binds a FuzzyGameData suggestion row showing a game's icon, name, download control and a
 * discount or rebate badge. setData routes the row tap by channel and base.type, and it chooses
 * between the download bar and a web-open button. The name's maximum width is deferred to the
 * first pre-draw so that measured widths can be subtracted from it. That listener runs after
 * setData returns, by which time the badge visibility below has been set. The click handlers read
 * mData, which super.setData fills.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderFuzzySearchGameBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import f.AppChannel
import fb.ActivityRouter
import gf.FuzzyGameData
import util.DensityUtil
import log.Logger
import rb.DiscountCalculator
import config.AppConfig
import config.AppConstants
import analytics.Analytics

class HolderFuzzyGame(itemView: View) : BaseViewHolder<FuzzyGameData>(itemView) {
    private val tag = "HolderFuzzyGame"

    private val binding = HolderFuzzySearchGameBinding.bind(itemView)

    init {
        // The callback is attached once per holder and reads mData when clicked, so it reports
        // whichever item is bound at that moment. Action 2002 sends analytics event 1203 with the
        // app and package names.
        binding.fuzzySearchBtn.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onAction(action: Int) {
                if (action == 2002) {
                    Analytics.getInstance().newEvent().put("appName", mData!!.fuzzyData!!.base.appName)
                        .put("pkgName", mData!!.fuzzyData!!.base.pkgName).send(1203)
                }
            }
        })

        // The web-open button shares onDownloadClick with row taps on type-103 items.
        binding.fuzzySearchH5Btn.setOnClickListener {
            onDownloadClick()
        }
    }

    override fun setData(data: FuzzyGameData) {
        super.setData(data)
        // Each bind replaces the previous listener with one that captures this data. The channel
        // check runs first, so on that channel every row opens the detail URL in a web view,
        // whatever its type.
        itemView.setOnClickListener {
            if (AppConfig.channel == AppChannel.PI_LiuLiu_Community) {
                ActivityRouter.jumpToWebView(mContext,
                        "",
                        "${AppConstants.GAME_DETAIL_URL_PREFIX}${data.fuzzyData?.id}")
                Analytics.getInstance().newEvent().put("appName", data.fuzzyData!!.base.appName).send(1216)
            } else if (data.fuzzyData!!.base.type == 103) {
                onDownloadClick()
            } else {
                ActivityRouter.jumpToGameDetail(mContext,
                        data.fuzzyData!!.base.appName,
                        data.fuzzyData!!.base.pkgName,
                        data.fuzzyData!!.id)
            }
        }

        // Computed once, then used both by the width listener and by the badge logic further down.
        val discount = DiscountCalculator.getDiscount(data.fuzzyData!!)
        Logger.e(tag, "appName : ${data.fuzzyData!!.base.appName}")
        Logger.e(tag, "typeFeature : ${data.fuzzyData!!.typeFeature}")

        binding.fuzzySearchIcon.setImage(data.fuzzyData!!.base.thumbnail.url,
                DefaultImageOptions.get())

        // The download bar starts hidden. For types other than 103 it is then given the game
        // through bindSoftData.
        binding.fuzzySearchBtn.setVisibility(View.GONE)

        if (data.fuzzyData!!.base.type == 103) {
            binding.fuzzySearchH5Btn.setVisibility(View.VISIBLE)
        } else {
            binding.fuzzySearchH5Btn.setVisibility(View.GONE)
            binding.fuzzySearchBtn.bindSoftData(data.fuzzyData)
        }

        val nameView = binding.fuzzySearchName
        nameView.text = data.fuzzyData!!.base.appName
        // The name stays hidden until the pre-draw pass sets maxWidth, so it never appears at an
        // unconstrained width.
        nameView.visibility = View.GONE

        // Limit the name width once the row has been measured
        nameView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first so it runs once per bind. Returning true lets
                // the frame proceed.
                nameView.viewTreeObserver.removeOnPreDrawListener(this)
                // Example: a 360px root minus a 60px icon minus 10dp (30px at density 3) leaves
                // 270px. A 50px badge plus 35dp (105px) then leaves 115px.
                var allWidth: Int = binding.root.width - binding.fuzzySearchIcon.width -
                        DensityUtil.dp2px(
                                nameView.context,
                                10f
                        )
                // A positive discount and an active rebate (status 1) reserve the same room: the
                // badge width plus 35dp.
                if (discount > 0) {
                    allWidth -=
                            binding.gameDiscount.width + DensityUtil.dp2px(
                                    nameView.context,
                                    35f
                            )
                } else if (data.fuzzyData!!.hasRebateInfo() && data.fuzzyData!!.rebateInfo?.status == 1) {
                    allWidth -=
                            binding.gameDiscount.width + DensityUtil.dp2px(
                                    nameView.context,
                                    35f
                            )
                }
                binding.fuzzySearchName.maxWidth = allWidth
                nameView.visibility = View.VISIBLE
                return true
            }
        })

        // The badge is reset to hidden on each bind so a recycled row does not keep the previous
        // item's badge.
        binding.gameDiscount.visibility = View.GONE
        if (data.fuzzyData != null) {
            binding.gameDiscount.visibility = View.GONE

            val reservation = data.fuzzyData?.rebateInfo
            // fanliVisible is true only when rebateInfo exists and its status is 1.
            val fanliVisible =
                    data.fuzzyData != null && reservation != null && reservation.status == 1

            if (discount > 0) {
                binding.gameDiscount.visibility = View.VISIBLE
                binding.gameDiscount.showDiscount(discount, 3)
                // If showDiscount left the discount label hidden, the badge falls back to the
                // rebate flag. Otherwise it stays visible with the discount.
                if (binding.gameDiscount.discountLabel.visibility == View.GONE) {
                    binding.gameDiscount.visibility = if (fanliVisible) View.VISIBLE else View.GONE
                    binding.gameDiscount.setFanliVisible(fanliVisible, 3)
                }
            } else {
                binding.gameDiscount.visibility = if (fanliVisible) View.VISIBLE else View.GONE
                binding.gameDiscount.setFanliVisible(fanliVisible, 3)
            }
        }
    }

    /**
     * Opens the bound item's packageFile.url in a web view with an empty title. It serves both the
     * web-open button and type-103 row taps.
     */
    private fun onDownloadClick() {
        //H5游戏直接跳转打开
        ActivityRouter.jumpToWebView(mContext,
                "",
                mData!!.fuzzyData!!.base.packageFile.url)
    }
}
