/*
 * Binds an ad row that offers a game download, showing the icon, a description and a download
 * button whose image follows AdItem.isDownloading. Tapping the button asks DownloadManager to
 * start the download. Only when that succeeds does the row switch to the downloading image, mark
 * the item, show a toast and send an analytics event.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderGameListAdItemBinding
import util.ApplicationUtils
import util.ToastUtils
import model.AdItem
import analytics.Analytics
import download.DownloadManager
import download.DownloadRequest
import stat.AnalyticsEvent as DownloadStatPoint
import callback.DefaultCallback

class HolderGameListAdItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("PrivatePropertyName")
    private val binding: HolderGameListAdItemBinding =
        HolderGameListAdItemBinding.bind(itemView)

    /**
     * Gives callers outside the holder access to the view binding.
     */
    fun getBinding() = binding

    fun bindData(data: AdItem) {
        // If softInfo or softData is null, nothing is bound and the views keep their earlier
        // content.
        data.softInfo?.let { softInfo ->
            softInfo.softData?.let { softData ->
                if (data.isDownloading) {
                    binding.buttonGameListAdDownload.setImageResource(R.drawable.ic_game_list_ad_downloading_button)
                } else {
                    binding.buttonGameListAdDownload.setImageResource(R.drawable.ic_game_list_ad_download_button)
                }

                binding.ciGameIcon.setImage(softData.base.thumbnail.url, R.drawable.default_icon)
                binding.tvChildTitle.text =
                    ApplicationUtils.getContext().resources.getString(
                        R.string.game_list_ad_desc,
                        softData.base.appName
                    )

                // Each bind sets a new listener in place of the old one, so a reused holder always
                // downloads the game of its current item.
                binding.buttonGameListAdDownload.setOnClickListener {
                    // A result of -1 counts as not started, and the button and flag stay
                    // unchanged.
                    if (DownloadManager.startDownload(
                            DownloadRequest.Builder(softData)
                                .setCallback(DefaultCallback())
                                .build()
                        ) != -1
                    ) {
                        binding.buttonGameListAdDownload.setImageResource(R.drawable.ic_game_list_ad_downloading_button)
                        data.isDownloading = true

                        ToastUtils.show("福利已到账, 游戏后台下载中")

                        Analytics.getInstance().newEvent()
                            .put("gameID", softData.id.toString())
                            .put("appName", softData.base.appName)
                            .send(DownloadStatPoint.AD)
                    }
                }
            }
        }
    }
}
