/*
 * Binds one download entry to a row of the download manager list and keeps it in step with the
 * download and install state. bindData parses the stored SoftData, wires the close button, row
 * click, progress bar listeners and analytics, then fills the texts from a live DownloadTask if
 * DownloadCenter has one, or from version and package size if not. Later progress callbacks reach
 * updateItemState through the companion helpers, and state 6 persists a finish time through
 * DownloadInfo. The softData and downloadInfo fields set by bindData are read by every click
 * handler, so a row must be bound before it is clicked.
 */
package com.ll.llgame.view.adapter

import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import download.DownloadTask
import downloadfactory.DownloadTaskFactory
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.GpGameDownloadManItemBinding
import com.ll.llgame.model.DownloadInfo
import com.ll.llgame.service.DownloadNotifyManager
import com.ll.llgame.view.widget.download.DownloadProgressBar
import install.InstallManager
import proto.SoftData
import fb.ActivityRouter
import util.ApplicationUtils
import util.DateUtils
import util.DensityUtil
import hi.FileSizeFormatter
import util.StringFormatter
import analytics.Analytics
import download.DownloadManager
import entity.GameItem
import download.DownloadCenter

class DownloadViewHolder(itemView: View) : BaseViewHolder<DownloadViewHolder.DownloadItem>(itemView) {

    companion object {
        /**
         * One formatter in the companion serves every holder; it has no state, so sharing it is
         * harmless.
         */
        private val sizeFormatter = SizeFormatter()

        /**
         * Listeners built in bindData reach the holder's private and public methods through these
         * two forwarding helpers.
         */
        private fun openDeleteDialog(holder: DownloadViewHolder, context: Context) {
            holder.showDeleteDialog(context)
        }

        private fun refreshProgress(holder: DownloadViewHolder, task: DownloadTask?, i: Int) {
            holder.updateItemState(task, i)
        }
    }

    private val binding: GpGameDownloadManItemBinding = GpGameDownloadManItemBinding.bind(itemView)
    /**
     * Set only when bindData gets a non-null info; the delete, finish-time and success paths read
     * it with !!.
     */
    private var downloadInfo: DownloadInfo? = null
    private var softData: SoftData? = null
    private var hideClose: Boolean = false
    /**
     * Unlike downloadInfo, this is overwritten even with null, and updateItemState reads its task
     * id first.
     */
    private var boundInfo: DownloadInfo? = null
    /**
     * A null item is ignored, so the row keeps whatever it showed before.
     */
    override fun setData(item: DownloadItem?) {
        if (item == null) return
        super.setData(item)
        bindData(item.downloadInfo, item.hideClose)
    }

    /**
     * Builds a three-button confirm dialog. Negative only closes it, positive closes it and
     * deletes the task, third opens the app by name and leaves the dialog open. Every button sends
     * its own analytics event with the app and package name, and opening the dialog sends 1309.
     */
    private fun showDeleteDialog(context: Context) {
        val gpGameDialog = android.app.AlertDialog.Builder(context).create()

        // show() comes before setContentView, so the custom layout is installed once the dialog
        // exists and the lookups below find its views.
        try {
            gpGameDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With cancel and outside touch both off, the dialog closes only through its buttons.
        gpGameDialog.setCancelable(false)
        gpGameDialog.setCanceledOnTouchOutside(false)

        gpGameDialog.setContentView(R.layout.gp_game_three_btn_dialog)

        val titleText = gpGameDialog.findViewById<TextView>(R.id.gp_game_dialog_title)!!
        val contentText = gpGameDialog.findViewById<TextView>(R.id.gp_game_dialog_content)!!
        val posBtn = gpGameDialog.findViewById<TextView>(R.id.gp_game_dialog_btn_pos)!!
        val negBtn = gpGameDialog.findViewById<TextView>(R.id.gp_game_dialog_btn_neg)!!
        val thirdBtn = gpGameDialog.findViewById<TextView>(R.id.gp_game_dialog_btn_third)!!

        titleText.text = context.resources.getText(R.string.tips)
        contentText.text = context.resources.getText(R.string.gp_game_download_delete_wording)

        negBtn.setOnClickListener {
            gpGameDialog.dismiss()
            Analytics.getInstance()
                .newEvent()
                .put("appName", softData!!.base!!.appName).put("pkgName", softData!!.base!!.pkgName)
                .send(1310)
        }
        posBtn.setOnClickListener {
            gpGameDialog.dismiss()
            removeCompleteTask()
            Analytics.getInstance()
                .newEvent()
                .put("appName", softData!!.base!!.appName).put("pkgName", softData!!.base!!.pkgName)
                .send(1311)
        }
        thirdBtn.setOnClickListener {
            ActivityRouter.startWithAppName(
                thirdBtn.context,
                softData!!.base!!.appName
            )
            Analytics.getInstance()
                .newEvent()
                .put("appName", softData!!.base!!.appName).put(
                    "pkgName",
                    softData!!.base!!.pkgName
                ).send(1312)
        }

        Analytics.getInstance()
            .newEvent()
            .put("appName", softData!!.base!!.appName).put("pkgName", softData!!.base!!.pkgName)
            .send(1309)
    }

    /**
     * The progress bar is reset first so the row stops showing the old progress before the task is
     * removed.
     */
    private fun removeCompleteTask() {
        binding.gpGameDownloadMainItemDownloadPb.reset()

        DownloadManager.deleteDownload(downloadInfo!!.mTaskId)
    }

    /**
     * Records boundInfo and hideClose even for a null info, then returns early, leaving the
     * previous listeners and texts in place.
     */
    fun bindData(simpleSoftInfo: DownloadInfo?, hideClose: Boolean) {
        this.boundInfo = simpleSoftInfo
        this.hideClose = hideClose
        simpleSoftInfo ?: let {
            return
        }
        downloadInfo = simpleSoftInfo
        // If parsing throws, the exception is printed and softData keeps its earlier value, which
        // is null on the first bind.
        try {
            softData = SoftData.parseFrom(simpleSoftInfo.mSoftData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.gpGameDownloadMainItemClose.setOnClickListener {
            openDeleteDialog(this, binding.gpGameDownloadMainItemClose.context)
            Analytics.getInstance()
                .newEvent()
                .put("appName", softData!!.base!!.appName).put("pkgName", softData!!.base!!.pkgName)
                .send(1301)
        }
        binding.gpGameDownloadManItemName.text = simpleSoftInfo.mTitleName
        binding.gpGameDownloadManItemIcon.setImage(
            simpleSoftInfo.mIconUrl,
            DefaultImageOptions.get()
        )

        binding.gpGameDownloadMainItemDownloadPb.setNeedShowProgress(false)
        binding.gpGameDownloadMainItemDownloadPb.setButtonTextSize(13)
        binding.gpGameDownloadMainItemDownloadPb.bindSoftData(softData)
        binding.rootLayout.setOnClickListener {
            ActivityRouter.jumpToGameDetail(
                binding.gpGameDownloadMainItemClose.context,
                softData!!.base!!.appName,
                softData!!.base!!.pkgName, softData!!.id
            )
        }

        // With a live task, -1 is passed as the code so neither the 1005 nor the 1002 branch can
        // run and only the task fields drive the row.
        val task = DownloadCenter.getInstance().getTask(simpleSoftInfo.mTaskId)
        if (task != null) {
            updateItemState(DownloadTaskFactory.create(task), -1)
        } else {
            updateVersionAndSize(softData)
        }

        // The same flag is checked again in updateItemState so later state changes don't re-show a
        // hidden close button.
        if (hideClose) {
            binding.gpGameDownloadMainItemClose.visibility = View.GONE
        } else {
            binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
        }

        // The progress bar pushes each change back into this holder, so the texts follow the task
        // without a rebind.
        binding.gpGameDownloadMainItemDownloadPb.setInfoListener(object :
            DownloadProgressBar.DownloadInfoListener {
            override fun onInfoChanged(task: DownloadTask?, i: Int) {
                refreshProgress(this@DownloadViewHolder, task, i)
            }
        })

        binding.gpGameDownloadMainItemDownloadPb.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onAction(action: Int) {
                // Maps a progress bar action to an analytics event id: actions 2 and 4 share 1302,
                // and any action not listed yields 0, which the check below drops.
                val eventId = when (action) {
                    1 -> {
                        1303
                    }
                    2,4 -> {
                        1302
                    }
                    6 -> {
                        1304
                    }
                    2001 -> {
                        1314
                    }
                    else -> {
                        0
                    }
                }
                if (eventId > 0) {
                    Analytics.getInstance().newEvent()
                        .put("appName", softData!!.base!!.appName)
                        .put("pkgName", softData!!.base!!.pkgName).send(eventId)
                }
            }
        })

    }

    /**
     * An installing task takes priority: if its id is in the installer's set, the description is
     * cleared, size and progress are hidden and the method returns before looking at c or i.
     */
    fun updateItemState(c: DownloadTask?, i: Int) {
        if (InstallManager.getInstance().getInstallingTaskIds().contains(boundInfo!!.mTaskId)) {
            binding.gpGameDownloadManItemDesc.text = ""
            binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
            binding.gpGameDownloadManItemProgress.visibility = View.GONE
            if (!hideClose) {
                binding.gpGameDownloadMainItemClose.visibility = View.GONE
            }
            return
        }
        if (c != null) {
            // Progress is a truncated percentage; 999 of 1000 bytes gives 99.9, which toInt makes
            // 99.
            var progress = (c.currentSize * 1f / c.totalSize * 100).toInt()
            binding.gpGameDownloadManItemProgress.progress = progress
            sizeFormatter.setSizeText(binding.gpGameDownloadManItemFinishSize, c.currentSize, c.totalSize)

            binding.gpGameDownloadManItemProgress.visibility = View.VISIBLE
            binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
            binding.gpGameDownloadManItemDesc.compoundDrawablePadding = 0
            binding.gpGameDownloadManItemDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.gpGameDownloadManItemDesc.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
            binding.gpGameDownloadManItemFinishSize.visibility = View.VISIBLE
            // When hideClose is set, the close button and bottom text are left as they were.
            if (!hideClose) {
                binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
                binding.downloadManItemBottomDesc.visibility = View.GONE
            }

            // State 1 shows the paused string, 2 the current speed, 4 the waiting string; any
            // other state except 6 sets the waiting string but makes the description INVISIBLE.
            when (c.state) {
                1 -> {
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.setText(R.string.gp_game_paused)
                }
                2 -> {
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.text = FileSizeFormatter.formatSpeed(c.speed)
                }
                4 -> {
                    binding.gpGameDownloadManItemDesc.setText(R.string.waiting)
                    binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                }
                // State 6 switches the row to its finished layout and saves the finish details.
                6 -> {
                    updateSuccessResult(c)
                }
                else -> {
                    binding.gpGameDownloadManItemDesc.setText(R.string.waiting)
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.visibility = View.INVISIBLE
                }
            }
        } else if (i == 1005) {
            binding.gpGameDownloadManItemDesc.text = downloadInfo!!.mFinishTime
            binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
            binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
            binding.gpGameDownloadManItemProgress.visibility = View.GONE
            if (!hideClose) {
                binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
            }
        } else if (i == 1002) {
            binding.gpGameDownloadManItemDesc.text = ""
            binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
            binding.gpGameDownloadManItemProgress.visibility = View.GONE
            if (!hideClose) {
                binding.gpGameDownloadMainItemClose.visibility = View.GONE
            }
        }
    }

    /**
     * Stamps the finish time the first time a task is seen in state 6, writes the entry through
     * DownloadInfo.saveXxSoftDataInFile on every call, then shows only the total size as the
     * bottom text.
     */
    private fun updateSuccessResult(c: DownloadTask) {
        binding.downloadManItemBottomDesc.visibility = View.GONE
        // The stamp is set only while empty, so later progress callbacks and rebinds keep the
        // first finish time.
        if (TextUtils.isEmpty(downloadInfo!!.mFinishTime)) {
            downloadInfo!!.mFinishTime =
                DateUtils.formatTime(System.currentTimeMillis(), DateUtils.DEFAULT_PATTERN)
            downloadInfo!!.mFinishTimeMili = System.currentTimeMillis()
        }
        // Copying the property to a local gives the save call one fixed reference.
        val softData = softData
        DownloadInfo.saveXxSoftDataInFile(
            softData, downloadInfo!!.mTaskId, downloadInfo!!.mFinishTime, downloadInfo!!.mFinishTimeMili,
            downloadInfo!!.mIsAuto, downloadInfo!!.mIsUserStop
        )

        binding.gpGameDownloadManItemDesc.visibility = View.GONE
        binding.downloadManItemBottomDesc.text = (FileSizeFormatter.format(c.totalSize, 1))

        binding.downloadManItemBottomDesc.visibility = View.VISIBLE
        binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
        binding.gpGameDownloadManItemProgress.visibility = View.GONE
    }

    /**
     * Shows an "installed -> new" line and the package size for a task that DownloadCenter doesn't
     * know. If the package isn't installed, getPackageInfo throws, info stays null and the left
     * side is "0.0.0".
     */
    fun updateVersionAndSize(soft: SoftData?) {
        binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
        binding.gpGameDownloadManItemProgress.visibility = View.GONE
        binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
        var info: PackageInfo? = null
        try {
            info =
                if (soft!!.base != null) ApplicationUtils.getContext().packageManager.getPackageInfo(
                    soft.base!!.pkgName, 0
                ) else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, an installed version "1.2" and a base size of 30 give the text "1.2->30".
        val oldVersionName = if (info == null) "0.0.0" else info.versionName
        binding.downloadManItemBottomDesc.visibility = View.VISIBLE
        if (soft!!.base == null) {
            binding.gpGameDownloadManItemDesc.text = StringFormatter.format("%s->%s", oldVersionName, "0")
            binding.downloadManItemBottomDesc.text = "0B"
        } else {
            binding.gpGameDownloadManItemDesc.text = StringFormatter.format("%s->%s", oldVersionName, soft.base!!.size)
            // A speed-up build shows the speed-up package file size; otherwise the normal package
            // file size, or "0B" when there is none.
            binding.downloadManItemBottomDesc.text = if (soft.base!!.isSpeedUp) {
                FileSizeFormatter.formatSize(soft.base!!.speedUpPackageFile!!.size)
            } else {
                if (soft.base!!.packageFile != null) {
                    FileSizeFormatter.formatSize(soft.base!!.packageFile!!.size)
                } else {
                    "0B"
                }
            }
        }

        // The bottom text gets a 4 dp top margin, converted to pixels for this screen, while its
        // other margins are kept.
        binding.downloadManItemBottomDesc.also {
            val lp = it.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(
                lp.leftMargin,
                DensityUtil.dip2px(mContext, 4f),
                lp.rightMargin,
                lp.bottomMargin
            )
            it.layoutParams = lp
        }
    }

    /**
     * List entry wrapping one DownloadInfo and the hideClose flag; it is always visible and
     * enabled, never selected, and always reports view type 1.
     */
    class DownloadItem() : GameItem() {
        var downloadInfo: DownloadInfo? = null
        var hideClose: Boolean = false
        constructor(downloadInfo: DownloadInfo?, hideClose: Boolean):this() {
            this.downloadInfo = downloadInfo
            this.hideClose = hideClose
        }

        override fun isVisible(): Boolean {
            return true
        }

        override fun getViewType(): Int {
            return 1
        }

        override fun isEnabled(): Boolean {
            return true
        }

        override fun isSelected(): Boolean {
            return false
        }


    }

    /**
     * Has no state and only passes the byte counts to DownloadNotifyManager.formatSizeProgress.
     */
    class SizeFormatter {
        // Shows downloaded and total bytes in MB, truncated to one decimal place
        fun setSizeText(percent: TextView, finish: Long, total: Long) {
            // The same text as the download notification's: 1,638,400 bytes is 1.5625 MB and
            // shows as "1.5".
            percent.text = DownloadNotifyManager.formatSizeProgress(finish, total)
        }

    }


}
