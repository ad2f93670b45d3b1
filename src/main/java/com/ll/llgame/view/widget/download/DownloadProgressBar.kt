/*
 * A FrameLayout widget that turns one game's download, install and reservation status into a
 * single action button with an optional progress bar, and turns taps on that button into download,
 * pause, install, open, detail or reservation actions. Callers bind game data with bindSoftData or
 * bindSoftDataWithInfo. refreshReservationState and refreshButtonState then choose a show* method,
 * and each show* method records an integer state with setState. onClick branches on that stored
 * state, so the state must be set before the user taps. Download, install, package-data and
 * EventBus callbacks are registered while the view is attached and removed on detach, and every
 * callback redraws the button from the latest task data.
 */
package com.ll.llgame.view.widget.download

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ActivityRouter
import config.AppConfig
import app.AppInitializer
import download.DownloadManager
import app.PackageData
import com.veltevio.basic_lib.util.HarmonyUtils
import com.ll.jiaoyi.R
import com.ll.llgame.view.widget.PermissionExplainDialog
import downloadfactory.DownloadTaskFactory
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import download.DownloadCenter
import download.DownloadItem
import download.DownloadListenerRegistry
import event.ReservationChangeEvent
import event.ReservationSuccessEvent
import event.WishSuccessEvent
import info.SoftInfo
import install.InstallManager
import listener.DownloadListener
import listener.DownloadStateListener
import mode.DownloadModeWrapper
import mode.DownloadNormalMode
import mode.DownloadWifiMode
import observer.ActivityObserverManager
import download.DownloadRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester
import permission.PermissionRequest
import proto.GameSoftDataEx
import proto.ReservationInfo
import proto.SoftData
import permissionutil.PermissionUtils
import reservation.ApplyGameHelper
import analytics.Analytics
import ji.LoginStore
import download.DownloadEvent
import download.DownloadTask
import fb.ActivityTracker
import util.ApplicationUtils
import util.Clock
import util.DensityUtil
import hi.FileSizeFormatter
import util.NetworkUtils
import java.io.File

/**
 * 下载进度条
 */
class
DownloadProgressBar(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs),
        DownloadStateListener,
        View.OnClickListener,
        DownloadListener,
        DownloadManager.Listener,
        InstallManager.InstallListener {

    // Holds the constructor's context for building strings and dialogs; View.getContext() returns
    // the same object, and some methods use that instead.
    private var context: Context? = null

    // Bound game record; it stays null until a bind call succeeds, and most handlers return early
    // while it is null.
    private var softData: SoftData? = null
    // Optional extra game data; getGameInfo reads its reservationInfo before falling back to
    // softData.reservation.
    private var gameInfo: GameSoftDataEx? = null
    private var actionButton: TextView? = null
    private var progressBar: ProgressBar? = null
    // Download task last looked up for pkgName; onClick reads its file path when the state is 6.
    private var downloadTask: DownloadItem? = null
    // Wrapper built from softData on each bind; it supplies the package keys, the install and
    // update checks, and the package-name matching that the listeners use.
    private var softInfo: SoftInfo? = null
    // Package name of the current task, taken from DownloadManager or from a matched listener
    // callback; pause and delete actions use it as the task key.
    private var pkgName: String? = null


    //正常状态下的背景
    private var normalBgRes = R.drawable.common_btn_selector
    // Text color for the normal download and open buttons; setNormalStyle can replace it and
    // normalBgRes.
    private var normalTextColor = android.R.color.white

    // Current button state, read by onClick and reportClickEvent; it starts at 2002, the value
    // showDownloadButton sets.
    private var state = 2002
    // When false, the continue and pause buttons hide the progress bar and draw a solid background
    // instead of a transparent one.
    private var needShowProgress = true

    //底部双按钮样式
    private var isLargeStyle = false
    // One-shot flag: onDownloadClicked reads it and clears it, so only the next download click
    // skips the speed-up choice dialog.
    private var defaultSpeed = false
    //字体左右的填充
    private val textPadding = DensityUtil.dp(getContext(), 13F)

    // Set by the first full registerEvents call and cleared by unregisterEvents, so the global
    // listeners are added only once for each attach cycle.
    private var eventsRegistered = false
    // Told about task and install changes; the second argument is -1 for download updates and the
    // install code for install updates.
    private var infoListener: DownloadInfoListener? = null
    private var clickCallback: DownloadClickCallback? = null
    // Notified by setState only when the value actually changes.
    private var stateListener: DownloadStateChangeListener? = null

    // Inflates the layout and wires the click listener during construction, so every show* method
    // can use actionButton and progressBar once the constructor returns.
    init {
        initView(context)
    }

    private fun setProgress(progress: Int) {
        // The value is a percentage; callers pass currentSize / totalSize * 100 truncated to an
        // Int, and reset passes 0.
        progressBar?.progress = progress
    }

    // Forgets the bound task and its progress, as when the task is about to be deleted.
    fun reset() {
        // Clearing downloadTask also makes a state-6 click do nothing until refreshButtonState
        // looks the task up again.
        setProgress(0)
        downloadTask = null
    }

    // Shows the wished state (2008) with the progress bar hidden; in large style the label also
    // shows the access stage taken from the reservation type.
    fun showAlreadyWished() {
        progressBar?.visibility = View.GONE
        setState(2008)

        if (isLargeStyle) {
            // The !! means large style needs reservation data from gameInfo or softData, or this
            // line throws.
            val type = getGameInfo()!!.type
            // Type 2 shows "待接入" (waiting for access); every other type shows "接入中" (access in
            // progress).
            val state = if (type == 2) "待接入" else "接入中"
            actionButton?.text = context!!.getString(R.string.already_wish_with_state, state)
            actionButton?.setTextColor(Color.parseColor("#B2FFFFFF"))
            actionButton?.setBackgroundResource(R.drawable.bg_large_btn_wish_press)
        } else {
            actionButton?.text = context!!.getString(R.string.already_wish)
            actionButton?.setTextColor(resources.getColor(R.color.already_wish_text_color))
            actionButton?.setBackgroundResource(R.drawable.bg_already_wish_btn)
        }

        applyTextPadding()
    }

    // Sets the download state 2002 and draws the normal style; in large style the label also shows
    // the package size when one is known.
    fun showDownloadButton() {
        setState(2002)
        progressBar?.visibility = View.GONE
        actionButton?.setTextColor(resources.getColor(normalTextColor))
        actionButton?.setBackgroundResource(normalBgRes)

        if (isLargeStyle) {
            //获取包的大小
            if (softData != null && softData!!.base.speedUpPackageFile.size > 0L) {
                // Builds the label as the download text followed by the size in parentheses,
                // formatted by FileSizeFormatter with 2 as its second argument.
                val size = resources.getText(R.string.gp_game_download).toString() + "(" + FileSizeFormatter.format(softData!!.base.speedUpPackageFile.size, 2) + ")"
                actionButton?.text = size
                applyTextPadding()
                // The early return skips the shared applyTextPadding at the end, so padding is
                // applied here first.
                return
            }

            if (softData != null && softData!!.base.packageFile.size > 0L) {
                val size = resources.getText(R.string.gp_game_download).toString() + "(" + FileSizeFormatter.format(softData!!.base.packageFile.size, 2) + ")"
                actionButton?.text = size
                applyTextPadding()
                return
            }

            actionButton?.setText(R.string.gp_game_download)
        } else {
            actionButton?.setText(R.string.gp_game_download)
        }

        applyTextPadding()
    }

    // Does not call setState; refreshButtonState and onTaskChanged set the task state around this
    // call, which makes a tap start the download again.
    fun showContinueButton() {
        actionButton?.setTextColor(resources.getColor(R.color.download_btn_continue_text_color))
        actionButton?.setText(R.string.gp_game_continue)
        if (needShowProgress) {
            progressBar?.visibility = View.VISIBLE
            // With the progress bar showing, a transparent button background lets the bar show
            // through behind the text.
            actionButton?.setBackgroundResource(android.R.color.transparent)
        } else {
            progressBar?.visibility = View.GONE
            actionButton?.setBackgroundResource(normalBgRes)
        }
        applyTextPadding()
    }

    // Does not call setState; callers set the task state, 2, so that a tap on this button pauses
    // the download.
    fun showPauseButton() {
        actionButton?.setText(R.string.gp_game_pause)
        if (needShowProgress) {
            progressBar?.visibility = View.VISIBLE
            actionButton?.setTextColor(resources.getColor(R.color.download_btn_pause_text_color))
            actionButton?.setBackgroundResource(android.R.color.transparent)
        } else {
            progressBar?.visibility = View.GONE
            actionButton?.setTextColor(resources.getColor(R.color.common_5f6672))
            actionButton?.setBackgroundResource(R.drawable.bg_download_pause)
        }
        applyTextPadding()
    }

    // Also leaves state to the caller; state 4 routes a tap to pauseDownload, the same as a
    // running download.
    fun showWaitButton() {
        progressBar?.visibility = View.GONE
        actionButton?.setText(R.string.gp_game_wait)

        if (isLargeStyle) {
            actionButton?.setTextColor(resources.getColor(android.R.color.white))
            actionButton?.setBackgroundResource(R.drawable.bg_common_btn_press)
        } else {
            actionButton?.setTextColor(resources.getColor(R.color.download_btn_waiting_text_color))
            actionButton?.setBackgroundResource(R.drawable.bg_download_waiting)
        }

        applyTextPadding()
    }

    // Sets 2004, so a tap opens the game detail page; this is also the forced button in the
    // IS_SHENHE mode.
    fun showDetailButton() {
        progressBar?.visibility = View.GONE
        setState(2004)
        actionButton?.setText(R.string.gp_game_detail)
        actionButton?.setTextColor(resources.getColor(android.R.color.white))
        if (isLargeStyle) {
            actionButton?.setBackgroundResource(normalBgRes)
        } else {
            actionButton?.setBackgroundResource(R.drawable.selector_btn_download)
        }
        applyTextPadding()
    }

    // Sets 2006; a tap only shows the already-reserved tip and does not reserve again.
    fun showReservedButton() {
        progressBar?.visibility = View.GONE
        setState(2006)
        actionButton?.setText(R.string.common_had_reservation)
        if (isLargeStyle) {
            actionButton?.setTextColor(resources.getColor(R.color.test_reservation_button_title_color))
            actionButton?.setBackgroundResource(R.drawable.bg_large_btn_reservation_press)
        } else {
            actionButton?.setTextColor(resources.getColor(R.color.download_btn_had_reservation_text_color))
            actionButton?.setBackgroundResource(R.drawable.bg_had_reservation_btn)
        }
        applyTextPadding()
    }

    // Sets 2005; a tap asks ApplyGameHelper to reserve the game.
    fun showReserveButton() {
        progressBar?.visibility = View.GONE
        setState(2005)
        actionButton?.setText(R.string.common_reservation)
        if (isLargeStyle) {
            actionButton?.setTextColor(resources.getColor(R.color.test_reservation_button_title_color))
            actionButton?.setBackgroundResource(R.drawable.selector_large_btn_reservation)
        } else {
            actionButton?.setTextColor(resources.getColor(R.color.download_btn_reservation_text_color))
            actionButton?.setBackgroundResource(R.drawable.bg_reservation_btn)
        }
        applyTextPadding()
    }

    // Sets 2001; onClick sends this state down the same permission-then-download path as the plain
    // download state 2002.
    fun showUpdateButton() {
        progressBar?.visibility = View.GONE
        actionButton?.setText(R.string.gp_game_update)
        setState(2001)
        if (isLargeStyle) {
            actionButton?.setTextColor(resources.getColor(android.R.color.white))
            actionButton?.setBackgroundResource(R.drawable.bg_download_progress_large_update)
        } else {
            actionButton?.setTextColor(resources.getColor(R.color.download_btn_update_text_color))
            actionButton?.setBackgroundResource(R.drawable.bg_download_update)
        }
        applyTextPadding()
    }

    // Sets 2003; a tap opens the installed app by its package name.
    fun showOpenButton() {
        setState(2003)
        progressBar?.visibility = View.GONE
        actionButton?.setText(R.string.gp_game_open)
        actionButton?.setTextColor(resources.getColor(normalTextColor))
        actionButton?.setBackgroundResource(normalBgRes)
        applyTextPadding()
    }

    // Sets 6, which onClick treats as a finished download ready to install.
    fun showInstallButton() {
        setState(6)
        progressBar?.visibility = View.GONE
        actionButton?.setText(R.string.gp_game_install)
        actionButton?.setTextColor(resources.getColor(R.color.download_btn_install_text_color))
        actionButton?.setBackgroundResource(R.drawable.common_btn_selector)
        applyTextPadding()
    }

    // Sets no state, so the state set just before it decides what a tap on this button does.
    fun showInstallingButton() {
        progressBar?.visibility = View.GONE
        actionButton?.setTextColor(resources.getColor(android.R.color.white))
        actionButton?.setText(R.string.gp_game_installing)
        actionButton?.setBackgroundResource(R.drawable.bg_downloading_gray)
        applyTextPadding()
    }

    fun showPressedButton() {
        // This disables clicks until the view is bound to game data again.
        actionButton?.isEnabled = false
        actionButton?.setTextColor(resources.getColor(android.R.color.white))
        if (isLargeStyle) {
            actionButton?.setBackgroundResource(R.drawable.bg_common_btn_press)
        } else {
            actionButton?.setBackgroundResource(R.drawable.bg_download_press)
        }
        applyTextPadding()
    }

    // Returns this so the call can be chained after construction.
    fun setInfoListener(listener: DownloadInfoListener?): DownloadProgressBar {
        this.infoListener = listener
        return this
    }

    // Only stores the resources; they take effect the next time showDownloadButton, showOpenButton
    // or the continue and detail variants draw the button.
    fun setNormalStyle(bgRes: Int, textColorBackRes: Int) {
        this.normalBgRes = bgRes
        this.normalTextColor = textColorBackRes
    }

    // Only the compact style widens the button: the width becomes WRAP_CONTENT, with textPadding
    // on the left and right sides; the large style keeps the layout's own size.
    fun applyTextPadding() {
        if (isLargeStyle) {
            return
        }
        //默认样式需要加大按钮的宽度
        val params = (actionButton ?: return).layoutParams
        // The width is changed on the existing params object and is not reassigned; the setPadding
        // call that follows is what triggers a new layout pass.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        actionButton?.setPadding(textPadding, 0, textPadding, 0)
    }

    // Returns false and keeps the previous binding when softData is null; otherwise stores the
    // data, enables the button again and draws it from the current reservation and download state.
    fun bindSoftData(softData: SoftData?, largeStyle: Boolean = false): Boolean {
        if (softData == null) {
            return false
        }

        // The style is stored before any show* call, because each of those methods branches on
        // isLargeStyle.
        isLargeStyle = largeStyle
        actionButton?.isEnabled = true
        this.softData = softData
        this.softInfo = SoftInfo(softData)

        // In IS_SHENHE mode the method returns before registering EventBus, so reservation and
        // wish events never reach this view.
        if (AppConfig.IS_SHENHE) {
            //审核状态， 强制显示详情按钮
            this.showDetailButton()
            return true
        }

        this.registerEventBus()
        this.refreshReservationState()

        return true
    }

    /**
     * 绑定游戏数据及其扩展信息
     */
    fun bindSoftDataWithInfo(data: SoftData?, gameSoftDataEx: GameSoftDataEx?, largeStyle: Boolean): Boolean {
        if (data == null) {
            return false
        }

        isLargeStyle = largeStyle
        actionButton?.isEnabled = true
        this.softData = data
        this.gameInfo = gameSoftDataEx
        this.softInfo = SoftInfo(data)

        if (AppConfig.IS_SHENHE) {
            //审核状态， 强制显示详情按钮
            this.showDetailButton()
            return true
        }

        this.registerEventBus()
        this.refreshReservationState()
        // When the refresh ends in the detail state, the button is redrawn pressed and disabled;
        // state stays 2004, and the button is enabled again only by the next bind.
        if (state == 2004) {
            this.showPressedButton()
        }

        return true
    }


    // Passes a null parent to inflate and then adds the view with addView, so the inflated root
    // gets the FrameLayout's default layout params.
    private fun initView(context: Context) {
        this.context = context

        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.widget_download_progress_bar, null)
        addView(contentView)

        progressBar = findViewById(R.id.download_progress)
        actionButton = findViewById(R.id.download_action)
        actionButton?.setOnClickListener(this)
    }


    // Needs softInfo, because the task listeners are keyed by its normal and speed-up package
    // keys; without it the method does nothing.
    fun registerEvents() {
        // The flag stops repeated binds and attaches from adding the same listeners twice; a
        // repeated call only moves the task listeners to the current package keys.
        // unregisterEvents clears it.
        if (softInfo == null) {
            return
        }

        if (eventsRegistered) {
            // Removing first and then adding again swaps the task keys after a rebind to another
            // game without stacking duplicate listeners.
            DownloadListenerRegistry.getInstance().removeTaskListener(this)
            DownloadListenerRegistry.getInstance().addTaskListener(softInfo!!.packageKey(), this)
            DownloadListenerRegistry.getInstance().addTaskListener(softInfo!!.speedUpPackageKey(), this)
            return
        }

        // The IS_SHENHE check comes after the re-key branch, so a view that is already registered
        // still moves its task keys in that mode.
        if (AppConfig.IS_SHENHE) {
            return
        }


        DownloadListenerRegistry.getInstance().addTaskListener(softInfo!!.packageKey(), this)
        DownloadListenerRegistry.getInstance().addTaskListener(softInfo!!.speedUpPackageKey(), this)
        DownloadListenerRegistry.getInstance().addListener(this)
        InstallManager.getInstance().addListener(this)
        DownloadManager.getInstance().addListener(this, false)
        eventsRegistered = true
    }

    // The isRegistered check lets bindSoftData and onAttachedToWindow both call this without
    // EventBus rejecting a second registration.
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // Removes every listener that registerEvents and registerEventBus add and clears the flag, so
    // the next attach registers everything again.
    fun unregisterEvents() {
        DownloadListenerRegistry.getInstance().removeTaskListener(this)
        DownloadListenerRegistry.getInstance().removeListener(this)
        InstallManager.getInstance().removeListener(this)
        DownloadManager.getInstance().removeListener(this)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        eventsRegistered = false
    }


    // True when NetworkUtils reports a mobile network; the download paths use it to show the
    // mobile-data confirmation dialog before starting.
    private val isNetworkAvailable: Boolean
        get() = NetworkUtils.isMobileNetwork(ApplicationUtils.getApplication())

    // Chooses between the reservation buttons and the download path. Type 1 shows the reserve or
    // reserved button; type 0, or no reservation at all, follows the download path when softInfo
    // allows downloading and shows the detail button otherwise. Any other type leaves the button
    // as it was.
    fun refreshReservationState() {
        val reservation = getGameInfo()

        if (reservation != null) {
            if (ApplyGameHelper.getInstance().isReserved(reservation.id)) {
                //检测到了有预约信息， 则渲染按钮
                if (reservation.type == 1) {
                    showReservedButton()
                } else if (reservation.type == 0) {
                    if (softInfo?.canDownload() == true) {
                        // Listeners are registered before the refresh so that progress callbacks
                        // arrive after the first draw.
                        registerEvents()
                        refreshButtonState()
                    } else {
                        showDetailButton()
                    }
                }
            } else {
                //没有预约，则渲染预约按钮
                if (reservation.type == 1) {
                    showReserveButton()
                } else if (reservation.type == 0) {
                    if (softInfo?.canDownload() == true) {
                        registerEvents()
                        refreshButtonState()
                    } else {
                        showDetailButton()
                    }
                }
            }
        } else {
            if (softInfo?.canDownload() == true) {
                registerEvents()
                refreshButtonState()
            } else {
                showDetailButton()
            }
        }
    }

    // Runs on the main thread, because EventBus's MAIN mode delivers it there; it marks this view
    // as reserved when the event's game id matches the bound reservation.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationSuccessEvent(event: ReservationSuccessEvent?) {
        if (event == null || softData == null) {
            return
        }

        if (getGameInfo() == null) {
            return
        }

        val gameId = event.gameId

        if (gameId == getGameInfo()?.id) {
            showReservedButton()
        }
    }

    // Same matching as the reservation event, but on a match it shows the wished state (2008).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddWishSuccessEvent(event: WishSuccessEvent?) {
        if (event == null || softData == null) {
            return
        }

        if (getGameInfo() == null) {
            return
        }

        val gameId = event.gameId

        if (gameId == getGameInfo()?.id) {
            showAlreadyWished()
        }

    }

    // Only views showing a reservation or wish state (2005 to 2008) redraw; views in a download or
    // install state ignore the change.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationChangeEvent(event: ReservationChangeEvent?) {
        if (state == 2005
                || state == 2006
                || state == 2007
                || state == 2008
        ) {
            refreshButtonState()
        }
    }

    // Decides in this order: IS_SHENHE forces detail; a type-1 reservation shows reserve or
    // reserved; an installing package shows installing; with no task, update wins over open, which
    // wins over download; otherwise the task state picks the button.
    fun refreshButtonState() {
        if (softData == null) {
            return
        }
        if (AppConfig.IS_SHENHE) {
            //审核状态， 强制显示详情按钮
            this.showDetailButton()
            return
        }
        // Refreshes pkgName and downloadTask on every call, so the click handlers act on the
        // latest task for this game.
        pkgName = DownloadManager.getPackageName(softData!!)
        downloadTask = DownloadCenter.getInstance().getTask(pkgName)

        val gameInfo = getGameInfo()

        if (gameInfo != null) {
            if (gameInfo.type == 1) {
                if (ApplyGameHelper.getInstance().isReserved(gameInfo.id)) {
                    //有预约记录， 则显示已预约
                    showReservedButton()
                } else {
                    //无预约记录， 显示预约按钮
                    showReserveButton()
                }

                return
            }
        }
        // Checked before the task lookup, so a package that is still installing shows installing
        // even when its finished task still exists.
        if (InstallManager.getInstance().installingTaskIds.contains(pkgName)) {
            showInstallingButton()
            return
        }

        if (downloadTask == null) {
            if (softInfo?.hasUpdate() == true) {
                showUpdateButton()
            } else if (softInfo?.isInstalled() == true) {
                showOpenButton()
            } else {
                showDownloadButton()
            }
        } else {
            // The task's own state is stored before drawing, because the show* methods for states
            // 1, 2 and 4 do not set any state themselves.
            setState(downloadTask!!.state)

            //1 暂停，2 下载中，4 等待，6 下载完成
            when (downloadTask!!.state) {
                1 -> {
                    showContinueButton()
                    // Multiplying by 1.0 forces floating-point division. For example, 30 of 120
                    // bytes gives 0.25 * 100, so the progress is 25.
                    setProgress((downloadTask!!.currentSize * 1.0 / downloadTask!!.totalSize * 100).toInt())
                }

                2 -> {
                    showPauseButton()
                    setProgress((downloadTask!!.currentSize * 1.0 / downloadTask!!.totalSize * 100).toInt())
                }

                4 -> showWaitButton()

                6 -> if (InstallManager.getInstance().isInstalling(pkgName)) {
                    showInstallingButton()
                } else {
                    showInstallButton()
                }

                else -> showContinueButton()
            }
        }
    }

    // Ignores a value equal to the current one, so stateListener hears only real transitions.
    fun setState(state: Int) {
        if (this.state == state) {
            return
        }

        this.state = state
        stateListener?.onStateChanged(this.state)
    }

    fun setDownloadStateChangeListener(stateListener: DownloadStateChangeListener?) {
        this.stateListener = stateListener
    }

    // Reports the click with the state first, then acts on it; the state therefore has to match
    // what the button is showing.
    override fun onClick(v: View) {
        reportClickEvent(state)
        when (state) {
            1 -> {
                // State 1 restarts a paused task; on a mobile network the start waits until the
                // user confirms the dialog.
                if (isNetworkAvailable) {
                    showNoWifiDialog(softData, false, false)
                } else {
                    DownloadManager.startDownload(DownloadRequest.Builder(softData).build())
                }
            }

            // Both running and waiting tasks are paused by package name; the second argument is
            // passed as true.
            2, 4 -> DownloadManager.pauseDownload(pkgName, true)

            6 -> {
                if (downloadTask == null) {
                    return
                }
                // If the downloaded file is missing from disk, the delete dialog offers a fresh
                // download instead of an install.
                val file = File(downloadTask!!.taskInfo.filePath)
                if (!file.exists()) {
                    showDeleteDialog()
                    return
                }
                // Shows installing only when install returns true, so a rejected install leaves
                // the current button in place.
                val added = InstallManager.getInstance().install(DownloadTaskFactory.create(downloadTask), true)
                if (added) {
                    showInstallingButton()
                }
            }

            2001, 2002 -> onDownloadButtonClick()

            2003 -> {
                if (softInfo != null) {
                    DownloadManager.openGame(softInfo!!.packageName())
                }
            }

            2004 ->
                //查看详情
                if (softInfo != null) {
                    ActivityRouter.jumpToGameDetail(getContext(), softInfo!!.appName(), softInfo!!.packageName(), softInfo!!.gameId())
                }
            // The reservation branches do nothing when getGameInfo returns null.
            2005 ->
                //测试版预约
                if (getGameInfo() != null) {
                    ApplyGameHelper.getInstance().reserve(getGameInfo()!!.id, true, 0L)
                }
            2006 ->
                if (getGameInfo() != null) {
                    // Passes a fixed message, "您已预约游戏" (you have reserved this game), and the app
                    // name to the tip.
                    ApplyGameHelper.getInstance().showReservedTip(getGameInfo()!!.id, "您已预约游戏", softData!!.base.appName, 0L)
                }
            2007 ->
                if (getGameInfo() != null) {
                    ApplyGameHelper.getInstance().addWish(getGameInfo()!!.id, getGameInfo()!!.type)
                }
            else -> showContinueButton()
        }
    }

    // Reached after the permission check. Games with a speed-up package either start in WifiMode
    // at once, when defaultSpeed is set, or open a dialog to choose; other games start in normal
    // mode. On a mobile network each start goes through the confirmation dialog.
    private fun onDownloadClicked() {
        //软件包引导
        if (softInfo != null && softInfo!!.hasSpeedUp()) {
            // defaultSpeed is cleared before it is used, so the automatic speed-up start happens
            // only once after setDefaultSpeed(true).
            if (defaultSpeed) {
                defaultSpeed = false
                if (isNetworkAvailable) {
                    showNoWifiDialog(softData, false, true)
                } else {
                    DownloadManager.startDownload(DownloadRequest.Builder(softData).setMode(DownloadWifiMode()).build())
                    checkBottomTip()
                }

                // Empty names and package strings are sent as an empty string, and a missing game
                // id as the text "null".
                var sourceName = softInfo?.appName()
                if (sourceName.isNullOrEmpty()) {
                    sourceName = ""
                }
                var pkg = softInfo?.packageName()
                if (pkg.isNullOrEmpty()) {
                    pkg = ""
                }
                var gameId = softInfo?.gameId()?.toString()
                if (gameId.isNullOrEmpty()) {
                    gameId = "null"
                }

                Analytics.get().builder()
                        .put("appName", sourceName)
                        .put("pkgName", pkg)
                        .put("gameID", gameId)
                        .send(1037)
            } else {
                // The choice dialog starts the download inside onSelect; cancel does nothing, so
                // closing the dialog starts no download.
                DownloadSelectDialog.Builder(context).setListener(object : DownloadSelectDialog.SelectListener {
                    override fun onSelect(speedUp: Boolean) {
                        if (isNetworkAvailable) {
                            showNoWifiDialog(softData, false, speedUp)
                        } else {
                            val request = DownloadRequest.Builder(softData).setMode(if (speedUp) DownloadWifiMode() else DownloadNormalMode()).build()
                            DownloadManager.startDownload(request)
                            checkBottomTip()
                        }
                        // The event id follows the user's choice: 1037 for speed-up and 1038 for
                        // normal.
                        val eventId = if (speedUp) 1037 else 1038


                        var sourceName = softInfo?.appName()
                        if (sourceName.isNullOrEmpty()) {
                            sourceName = ""
                        }
                        var pkg = softInfo?.packageName()
                        if (pkg.isNullOrEmpty()) {
                            pkg = ""
                        }
                        var gameId = softInfo?.gameId()?.toString()
                        if (gameId.isNullOrEmpty()) {
                            gameId = "null"
                        }

                        Analytics.get().builder()
                                .put("appName", sourceName)
                                .put("pkgName", pkg)
                                .put("gameID", gameId)
                                .send(eventId)
                    }

                    override fun cancel() {

                    }
                }).build().show()
            }

            // This event (1036) is sent on every speed-up branch, whether or not the user later
            // picks an option in the dialog.
            var sourceName = softInfo?.appName()
            if (sourceName.isNullOrEmpty()) {
                sourceName = ""
            }
            var pkg = softInfo?.packageName()
            if (pkg.isNullOrEmpty()) {
                pkg = ""
            }
            var gameId = softInfo?.gameId()?.toString()
            if (gameId.isNullOrEmpty()) {
                gameId = "null"
            }

            Analytics.get().builder()
                    .put("appName", sourceName)
                    .put("pkgName", pkg)
                    .put("gameID", gameId)
                    .send(1036)

            // The return keeps the normal-mode start below from running as well for games that
            // have a speed-up package.
            return
        }

        if (isNetworkAvailable) {
            showNoWifiDialog(softData, false, false)
        } else {
            DownloadManager.startDownload(DownloadRequest.Builder(softData).setMode(DownloadNormalMode()).build())
            checkBottomTip()
        }
    }

    //显示IMPORTANT提醒弹框
    private fun checkBottomTip() {
        var showFlag = true

        if (state != 2002) {
            showFlag = false
        }

        if (LoginStore.getBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", false)) {
            //已设置不再提醒的， 则不显示
            showFlag = false
        }
        if (showFlag && AppInitializer.needShowDownloadTip) {
            // Clearing the shared flag first means no later check from any bar shows the tip while
            // the flag stays false.
            AppInitializer.needShowDownloadTip = false

            //鸿蒙系统
            if (HarmonyUtils.isHarmonyOs()) {
                showHarmonyTipDialog()
            } else {
                showDownloadTipDialog()
            }
        }
    }

    // Shows the bottom tip and reports the no-remind or confirm choice only when softData and its
    // base data exist.
    fun showDownloadTipDialog() {
        val tipDialog = DownLoadBottomTipPopUp(context!!, R.style.BottomDialog)
        tipDialog.setCallback(object : DownLoadBottomTipPopUp.DownloadTipCallback {
            override fun onNoRemind() {
                if (softData != null && softData!!.base != null) {
                    Analytics.get().builder()
                            .put("appName", softData!!.base.appName)
                            .put("pkgName", softData!!.base.pkgName)
                            .send(1817)
                }
            }

            override fun onConfirm() {
                if (softData != null && softData!!.base != null) {
                    Analytics.get().builder()
                            .put("appName", softData!!.base.appName)
                            .put("pkgName", softData!!.base.pkgName)
                            .send(1818)
                }
            }

        })
        tipDialog.show()
    }

    //显示鸿蒙提醒弹框
    fun showHarmonyTipDialog() {
        Analytics.get()
                .builder()
                .send(1869)
        val dialog = HarmonyTipBottomDialog(getContext(), R.style.BottomDialog)
        dialog.setCallback(object : HarmonyTipBottomDialog.HarmonyTipCallback {
            override fun onConfirm() {
                Analytics.get()
                        .builder()
                        .send(1870)
            }

            override fun onCancel() {
                Analytics.get()
                        .builder()
                        .send(1871)
            }

            override fun onNoRemind() {

            }
        })
        dialog.show()
    }

    // Asks before a download over mobile data. When isDelete is true, confirming restarts the task
    // and cancelling deletes it; otherwise confirming starts it in normal or WifiMode, wrapped
    // together with the view's own softData field.
    private fun showNoWifiDialog(softData: SoftData?, isDelete: Boolean, useSpeedUp: Boolean) {
        val builder = ConfirmDialogBuilder()
        builder.hideMessageTextView = false
        builder.message = getContext().getString(R.string.gp_game_download_download_no_wifi_confirm)
        builder.positiveText = getContext().getString(R.string.continuation)
        builder.negativeText = getContext().getString(R.string.cancel)
        builder.listener = object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                if (isDelete) {
                    DownloadManager.restartDownload(DownloadRequest.Builder(softData).build())
                } else {
                    DownloadManager.startDownload(DownloadRequest.Builder(softData).setMode(DownloadModeWrapper(this@DownloadProgressBar.softData, if (useSpeedUp) DownloadWifiMode() else DownloadNormalMode())).build())
                }
                checkBottomTip()
                (context as Activity).finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                if (isDelete) {
                    DownloadManager.deleteDownload(pkgName)
                }
                (context as Activity).finish()
            }
        }
        DialogHelper.show(builder)
    }

    // Offered when a finished task's file is missing: confirming downloads it again, and
    // cancelling deletes the old task by pkgName.
    fun showDeleteDialog() {
        val builder = ConfirmDialogBuilder()
        // Strings are read from the application context, so this dialog does not depend on the
        // view's own context.
        val context = ApplicationUtils.getApplication()
        builder.hideMessageTextView = false
        builder.message = context.getString(R.string.gp_game_download_dialog_delete_content)
        builder.positiveText = context.getString(R.string.gp_game_download_dialog_delete_confirm)
        builder.negativeText = context.getString(R.string.cancel)
        builder.listener = object : ConfirmDialogBuilder.DialogButtonListener {
            //重新下载
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                if (isNetworkAvailable) {
                    // On a mobile network the confirmation dialog is posted 500 ms later with
                    // isDelete true, so the restart or delete waits for the user's answer.
                    this@DownloadProgressBar.postDelayed({ showNoWifiDialog(softData, true, false) }, 500)
                } else {
                    DownloadManager.restartDownload(DownloadRequest.Builder(softData).build())
                }
                (context as Activity).finish()
            }

            //删除之前的下载任务
            override fun onNegativeClick(dialog: Dialog, context: Context) {
                DownloadManager.deleteDownload(pkgName)
                (context as Activity).finish()
            }
        }
        DialogHelper.show(builder)
    }

    // Passes every state to clickCallback, but sends analytics only for 2002 (event 1001) and 2001
    // (event 1005); only 2002 is marked as a click, and nothing is sent without softData.base.
    fun reportClickEvent(state: Int) {
        if (clickCallback != null) {
            clickCallback!!.onAction(state)
        }
        var eventID = 0

        when (state) {
            2002 -> eventID = 1001
            2001 -> eventID = 1005
        }

        if (eventID > 0) {
            val analytics = Analytics.get().builder()
            if (state == 2002) {
                analytics.markClick()
            }

            if (softData != null && softData!!.base != null) {
                analytics.put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .put("gameID", softData!!.id.toString())
                        .send(eventID)
            }
        }
    }

    // Shows the permission explanation at most once a day while READ_PHONE_STATE or
    // WRITE_EXTERNAL_STORAGE is denied; every path ends in onDownloadClicked, so the download
    // still proceeds.
    fun checkPermissions() {
        // 先获取上次的权限引导时间
        val lastRemindTime = LoginStore.getLong("KEY_PERMISSION_GUIDE_DOWNLOAD", 0L)
        // 检查权限
        val hasPermission = PermissionUtils.getDeniedPermissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).isEmpty()

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. For example, a reminder three hours ago
        // skips the dialog and downloads right away.
        if (!hasPermission && Clock.now() - lastRemindTime >= 24 * 60 * 60 * 1000) {
            Analytics.get().builder()
                    .put("source", "下载")
                    .send(1030)

            PermissionExplainDialog.Builder(ActivityTracker.getCurrentActivity())
                    .setListener(object : PermissionExplainDialog.PermissionListener {
                        override fun onRequestPermission() {
                            Analytics.get().builder()
                                    .put("source", "下载")
                                    .send(1032)
                            // The time is stored whether the user requests or closes, so either
                            // answer starts the one-day wait.
                            LoginStore.putLong("KEY_PERMISSION_GUIDE_DOWNLOAD", Clock.now())
                            requestDownloadPermissions()
                        }

                        override fun onClose() {
                            Analytics.get().builder()
                                    .put("source", "下载")
                                    .send(1031)
                            LoginStore.putLong("KEY_PERMISSION_GUIDE_DOWNLOAD", Clock.now())
                            onDownloadClicked()
                        }

                    })
                    .show()
        } else {
            onDownloadClicked()
        }
    }

    fun onDownloadButtonClick() {
        checkPermissions()
    }


    // Takes effect on the next download click only, because onDownloadClicked clears it.
    fun setDefaultSpeed(defaultSpeed: Boolean) {
        this.defaultSpeed = defaultSpeed
    }

    fun setNeedShowProgress(needShowProgress: Boolean) {
        this.needShowProgress = needShowProgress
    }

    fun setMDownloadClickCallback(callback: DownloadClickCallback?) {
        clickCallback = callback
    }

    fun getMDownloadClickCallback(): DownloadClickCallback? {
        return clickCallback
    }

    fun getState(): Int {
        return state
    }

    fun setButtonTextSize(textSize: Int) {
        actionButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    // Registers before looking up the task, so no update between the lookup and the first draw is
    // missed; the refresh runs inside try and catch, so a failure there is printed without
    // stopping the attach.
    public override fun onAttachedToWindow() {
        registerEvents()
        registerEventBus()

        // Gives the info listener the current task right away when a package name is already known
        // from an earlier refresh.
        if (infoListener != null && !TextUtils.isEmpty(pkgName)) {
            downloadTask = DownloadCenter.getInstance().getTask(pkgName)
            infoListener!!.onInfoChanged(DownloadTaskFactory.create(downloadTask), -1)
        }

        try {
            refreshButtonState()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        unregisterEvents()
        super.onDetachedFromWindow()
    }

    // Prefers the reservation carried in gameInfo; otherwise it uses the one inside softData, and
    // returns null when neither is present.
    private fun getGameInfo(): ReservationInfo? {
        return if (gameInfo?.reservationInfo != null) {
            gameInfo?.reservationInfo
        } else if (softData?.reservation != null) {
            softData?.reservation
        } else {
            null
        }
    }

    /**
     * 本地应用数据变化时，包含当前包名则刷新按钮
     */
    override fun onDataChanged(data: PackageData) {
        val packageName = softInfo?.packageName()
        if (!TextUtils.isEmpty(packageName) && data.find(packageName) != null) {
            refreshButtonState()
        }
    }


    interface DownloadInfoListener {
        fun onInfoChanged(task: DownloadTask?, state: Int)
    }

    interface DownloadStateChangeListener {
        fun onStateChanged(newState: Int)
    }

    // Reacts only to this game's package and forwards the install code to infoListener. 1001 and
    // 1004 show open, 1002 shows installing, 1003 rebuilds from scratch and 1005 shows install;
    // other codes change nothing.
    override fun onInstallStateChanged(pkgName: String, state: Int) {
        if (pkgName == softInfo?.packageName()) {
            infoListener?.onInfoChanged(null, state)

            when (state) {
                1001 -> showOpenButton()

                1002 -> {
                    showInstallingButton()
                    // Stored after the show call, because showInstallingButton sets no state
                    // itself.
                    setState(1002)
                }

                1003 -> refreshButtonState()

                1004 -> showOpenButton()

                1005 -> showInstallButton()
            }
        }
    }

    // Updates the button straight from the task, without a new lookup; registerEvents adds this
    // listener only after softInfo is set, and softInfo is never cleared, so the !! holds here.
    override fun onTaskChanged(info: DownloadTask) {
        val localPkg = softInfo!!.matchPackageName(info.packageName)
        // An empty match means the task belongs to neither of this game's package keys.
        if (TextUtils.isEmpty(localPkg)) {
            return
        }

        pkgName = localPkg
        if (infoListener != null) {
            infoListener!!.onInfoChanged(info, -1)
        }

        when (info.state) {
            1 -> {
                showContinueButton()
                setProgress(((info.currentSize * 1.0) / info.totalSize * 100).toInt())
            }

            2 -> {
                showPauseButton()
                setProgress(((info.currentSize * 1.0) / info.totalSize * 100).toInt())
            }

            4 -> showWaitButton()

            6 -> if (InstallManager.getInstance().isInstalling(pkgName)) {
                showInstallingButton()
            } else {
                showInstallButton()
            }

            else -> showContinueButton()
        }

        // The state is stored after drawing here; when it is 6 this repeats the value
        // showInstallButton has already set, which setState ignores.
        setState(info.state)
    }

    // Takes the fuller route: it stores the state, rebuilds the button with refreshButtonState
    // (which also checks install and reservation status) and then notifies infoListener.
    override fun onDownloadEvent(info: DownloadEvent) {
        val localPkg = softInfo?.matchPackageName(info.downloadTask.packageName)
        if (!TextUtils.isEmpty(localPkg)) {
            pkgName = localPkg
            setState(info.downloadTask.state)
            refreshButtonState()
            infoListener?.onInfoChanged(info.downloadTask, -1)
        }
    }

    // Asks for the two download permissions from the current Activity; the result is recorded and
    // reported, and the download starts whatever the user grants.
    private fun requestDownloadPermissions() {
        val build = PermissionRequest()
                .addPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        val permissionList = build.permissions.asList()
        PermissionRequester.request(ActivityTracker.getCurrentActivity(), build) { pass, _ ->
            PermissionUtils.record(permissionList, pass)
            ActivityObserverManager.getInstance().onPermissionChanged()
            PermissionUtils.report("下载按钮", permissionList, pass)

            // Runs before the per-permission analytics loop, so the download starts even if a
            // report fails later.
            onDownloadClicked()

            pass.forEach {
                // Each entry in pass that is in the requested list sends 1034; any other entry
                // sends 1033.
                if (permissionList.contains(it)) {
                    Analytics.get()
                            .builder()
                            .put("source", "下载按钮")
                            .put("TypesID", it)
                            .send(1034)
                } else {
                    Analytics.get()
                            .builder()
                            .put("source", "下载按钮")
                            .put("TypesID", it)
                            .send(1033)
                }
            }
        }
    }

    // Receives the button state at every click, before any action or analytics runs.
    interface DownloadClickCallback {
        fun onAction(state: Int)
    }

    companion object
}
