/*
 * Binds a ranked game row with an icon, rank number, name, tag labels and a download button. The
 * download flow matches the ad row: the button image follows AdItem.isDownloading. A successful
 * DownloadManager.startDownload switches the image, marks the item, shows a toast and logs an
 * event. Tags are laid out only after the name view has been measured, through a pre-draw listener
 * that runs once.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderLegendGameItemBinding
import util.ToastUtils
import model.AdItem
import helper.TextWidthHelper
import analytics.Analytics
import download.DownloadManager
import download.DownloadRequest
import stat.AnalyticsEvent as DownloadStatPoint
import callback.DefaultCallback

class HolderLegendGameItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("PrivatePropertyName")
    private val binding: HolderLegendGameItemBinding =
        HolderLegendGameItemBinding.bind(itemView)

    fun getBinding() = binding

    /**
     * rank is shown exactly as passed, with no offset applied here.
     */
    fun bindData(data: AdItem, rank: Int) {
        // Nothing is bound when softInfo or softData is null.
        data.softInfo?.let {
            it.softData?.let { softData ->
                if (data.isDownloading) {
                    binding.btnLegendGameItemDownload.setImageResource(R.drawable.ic_legend_game_downloading)
                } else {
                    binding.btnLegendGameItemDownload.setImageResource(R.drawable.ic_legend_game_download)
                }

                binding.ciGameItemIcon.setImage(softData.base.thumbnail.url, R.drawable.default_icon)
                binding.tvItemRankNum.text = rank.toString()
                binding.tvGameItemName.text = softData.base.appName

                binding.btnLegendGameItemDownload.setOnClickListener {
                    if (DownloadManager.startDownload(
                            DownloadRequest.Builder(softData)
                                .setCallback(DefaultCallback())
                                .build()
                        ) != -1
                    ) {
                        binding.btnLegendGameItemDownload.setImageResource(R.drawable.ic_legend_game_downloading)
                        data.isDownloading = true

                        ToastUtils.show("游戏后台下载中")

                        Analytics.getInstance().newEvent()
                            .put("gameID", softData.id.toString())
                            .put("appName", softData.base.appName)
                            .send(DownloadStatPoint.LEGEND)
                    }
                }

                // This waits for pre-draw because the name view may not be measured yet during
                // bind, and TextWidthHelper.showTags needs its width to size the tag area.
                binding.tvGameItemName.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the tags are laid out once per bind and not on every
                        // frame.
                        binding.tvGameItemName.viewTreeObserver.removeOnPreDrawListener(this)

                        TextWidthHelper.showTags(
                            binding.gameItemLabelContainer,
                            softData.tagsList,
                            binding.tvGameItemName.width,
                            true
                        )

                        // Returning true lets this frame draw as usual.
                        return true
                    }
                })
            }
        }
    }
}
