/*
 * Binds one try-play task row in a list and runs its claim and reward flow. setData fills the row
 * from HolderTryPlayTaskData, and bindStatus turns the numeric state, remaining slots (rank) and
 * deadline into the status button's text, size and background. Tapping the button or its icon goes
 * through onTaskButtonClick, which either launches the game or sends a task operation through
 * requestTask. requestTask posts TaskLoadingEvent true before sending and false when it finishes.
 * Its callbacks then change the shared data object's state and rank and rebind the button.
 */
package com.ll.llgame.module.task.adapter.holder

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderTryPlayTaskItemBinding
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData
import f.LiuLiuXTaskProto
import f.TaskOperationType
import f.TaskType
import fb.ActivityRouter
import fb.ActivityTracker
import g.NetCallback
import net.NetResult
import hi.AppContext
import util.Clock
import hi.NumberUtil as NumberUtils
import util.ToastUtils
import log.Logger
import pf.TaskNetwork
import qb.TaskLoadingEvent
import rf.TimeFormatter
import analytics.Analytics
import org.greenrobot.eventbus.EventBus
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

/**
 * Implements View.OnClickListener only for the two status views; the whole-row click is set as a
 * lambda in setData instead.
 */
class TryPlayTaskHolder(itemView: View) : BaseViewHolder<HolderTryPlayTaskData>(itemView),
    View.OnClickListener {

    /**
     * Binding is created once per item view and reused each time the holder is rebound to other
     * data.
     */
    val binding = HolderTryPlayTaskItemBinding.bind(itemView)

    /**
     * Both the status text and the progress icon go to onClick, which checks their ids before
     * acting.
     */
    init {
        binding.itemTryPlayTaskStatus.setOnClickListener(this)
        binding.itemTryPlayTaskStatusIcon.setOnClickListener(this)
    }

    /**
     * Locks on the holder instance. It reads mData for logging, so it must only run after setData.
     * Values of 10000 and up keep the exact value but show whole units of 10000 with the 万 suffix
     * via integer division, e.g. 25300 shows as "2万".
     */
    @Synchronized
    private fun updateRemainNum(remainNum: Int) {
        Logger.e(TAG, "name : " + mData!!.llxSoftData.base.appName + "remain num : " + remainNum)
        if (remainNum >= 10000) {
            binding.itemTryPlayTaskStatusIcon.setValueWithText(
                remainNum.toFloat(),
                "${remainNum / 10000}万"
            )
        } else {
            binding.itemTryPlayTaskStatusIcon.setValue(remainNum.toFloat())
        }
    }

    /**
     * A null proto or an empty message falls back to the generic no-network string, so a toast is
     * shown in every case.
     */
    private fun showToast(resultMsg: LiuLiuXTaskProto?) {
        if (resultMsg == null || TextUtils.isEmpty(resultMsg.message)) {
            ToastUtils.show(AppContext.get().getString(R.string.gp_game_no_net))
            return
        }

        ToastUtils.show(resultMsg.message)
    }

    /**
     * Listeners and the pre-draw hook are set again on every bind; launchGame reads mData when
     * clicked, so it always uses the current item.
     */
    override fun setData(data: HolderTryPlayTaskData) {
        super.setData(data)

        binding.itemTryPlayTaskAll.setOnClickListener {
            launchGame()
        }

        binding.itemTryPlayTaskTag.text = data.label

        // The icon's maximum comes from progress, while updateRemainNum later sets its current
        // value from rank.
        binding.itemTryPlayTaskStatusIcon.setMaxValue(data.progress.toFloat())

        binding.itemTryPlayTaskIcon.setImage(data.llxSoftData.base.thumbnail.url, DefaultImageOptions.get())
        binding.itemTryPlayTaskAwardCoin.text = data.subtitle

        // deadline is in seconds and is scaled to milliseconds for formatting, the same scaling
        // bindStatus uses for its expiry check.
        binding.itemTryPlayTaskExpire.text = String.format(
            getString(R.string.try_play_task_list_expire),
            TimeFormatter.format(data.deadline * 1000L)
        )

        // Passing false means expired styling here depends only on the clock, not on a server
        // reply.
        bindStatus(data, false)

        //收益递增倍率
        if (data.ratio > 0) {
            // ratio is a fraction that is multiplied and then truncated by toInt, e.g. 0.257 gives
            // 25.7 and shows "25%".
            binding.itemTryPlayTaskAwardIncrease.visibility = View.VISIBLE
            //倍率，需要乘以100之后当百分比使用
            binding.itemTryPlayTaskAwardIncrease.text = "${(100 * data.ratio).toInt()}%"
        } else {
            binding.itemTryPlayTaskAwardIncrease.visibility = View.GONE
        }

        // The title stays hidden until the pre-draw pass below sets its width limit, so it never
        // shows at an unbounded width.
        binding.itemTryPlayTaskTitle.visibility = View.GONE
        binding.itemTryPlayTaskTitle.text = data.llxSoftData.base.appName
        // Only a discount rate below 1.0 shows the badge; a missing discount or a rate of 1.0 or
        // more hides it.
        if (data.llxSoftData.hasDiscount() && data.llxSoftData.discount.rate < 1.0) {
            binding.commonWidgetTryPlayGameItemDiscount.visibility = View.VISIBLE
            binding.commonWidgetTryPlayGameItemDiscount.showDiscount(data.llxSoftData.discount.rate, 1)
        } else {
            binding.commonWidgetTryPlayGameItemDiscount.visibility = View.GONE
        }

        // The listener removes itself on its first call, so each bind measures once, after layout
        // has given the label its real width.
        binding.tryPlayTitleDiscountLabel.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.tryPlayTitleDiscountLabel.viewTreeObserver.removeOnPreDrawListener(this)

                // The title may use the label's full width minus the visible badge and its start
                // margin, e.g. 300 - (60 + 8) = 232 px.
                var maxWidth = binding.tryPlayTitleDiscountLabel.width
                if (binding.commonWidgetTryPlayGameItemDiscount.visibility == View.VISIBLE) {
                    maxWidth -= (binding.commonWidgetTryPlayGameItemDiscount.width + (binding.commonWidgetTryPlayGameItemDiscount.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
                }

                binding.itemTryPlayTaskTitle.maxWidth = maxWidth
                binding.itemTryPlayTaskTitle.visibility = View.VISIBLE

                // Returning true lets this frame draw with the new width and visibility applied.
                return true
            }

        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.item_try_play_task_status || v.id == R.id.item_try_play_task_status_icon) {
            onTaskButtonClick()
        }
    }

    /**
     * Only states 4 (claim task) and 2 (claim reward) produce a network operation; 1 and 3 launch
     * the game, and any other state does nothing.
     */
    private fun onTaskButtonClick() {
        var op: TaskOperationType? = null
        val taskType = TaskType.LiuLiuXTaskTaskType_TryPlay

        when (mData!!.state) {

        //未领取
            4 -> {
                op = TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask

                Analytics.getInstance().builder()
                    .put("appName", mData!!.llxSoftData.base.appName)
                    .put("pkgName", mData!!.llxSoftData.base.pkgName)
                    .report(2145)
            }

        //试玩完成，未领取奖励
            2 -> {
                Analytics.getInstance().builder()
                    .put("appName", mData!!.llxSoftData.base.appName)
                    .put("pkgName", mData!!.llxSoftData.base.pkgName)
                    .report(2147)

                op = TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward
            }

        //试玩中
            1 -> {
                launchGame()
            }

        //已领取奖励
            3 -> {
                launchGame()
            }
        }

        // States that only launch the game, or that match no branch, stop here with no loading
        // event.
        if (op == null) {
            return
        }

        // The loading indicator is turned on before the request; every path in requestTask turns
        // it off again.
        EventBus.getDefault().post(TaskLoadingEvent().apply { loading = true })
        requestTask(mData!!, op, taskType)
    }

    /**
     * Reports the launch event before routing to the game, using the item bound at call time.
     */
    private fun launchGame() {
        Analytics.getInstance().builder()
            .put("appName", mData!!.llxSoftData.base.appName)
            .put("pkgName", mData!!.llxSoftData.base.pkgName)
            .report(2146)

        ActivityRouter.startGame(
            mContext,
            mData!!.llxSoftData.base.appName,
            mData!!.llxSoftData.base.pkgName,
            mData!!.llxSoftData.id
        )
    }

    /**
     * Callbacks work on the captured data, not mData, because the holder may be rebound to another
     * item before the reply arrives.
     */
    private fun requestTask(data: HolderTryPlayTaskData, op: TaskOperationType, type: TaskType) {

        // A false result means the request was not sent; it is handled after the call.
        val requestResult = TaskNetwork.request(
            data.taskId,
            op,
            type,
            object : NetCallback {
                override fun onProgress(max: Int, curProgress: Int) {
                }

                override fun onSuccess(result: NetResult) {
                    // The loading flag is cleared first so the indicator goes away whatever the
                    // result code is.
                    EventBus.getDefault().post(TaskLoadingEvent().apply { loading = false })

                    // The response is cast without a check, so it must be a LiuLiuXTaskProto.
                    val resultMsg = result.response as LiuLiuXTaskProto
                    // 0 is success, 1010 resets to state 0 with no slots left, 1011 resets to
                    // state 0 and forces expired styling, 1999 only toasts, and any other code
                    // goes to onError.
                    when (resultMsg.code) {
                        0 -> {
                            when (op) {
                                TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask -> {
                                    Analytics.getInstance().builder()
                                        .put("appName", data.llxSoftData.base.appName)
                                        .put("pkgName", data.llxSoftData.base.pkgName)
                                        .report(2148)

                                    //成功领取状态，状态修改为试玩中
                                    ActivityRouter.startGame(
                                        mContext,
                                        data.llxSoftData.base.appName,
                                        data.llxSoftData.base.pkgName,
                                        data.llxSoftData.id
                                    )

                                    // After a successful claim the task moves to state 1
                                    // (playing), and the remaining count drops by one but never
                                    // goes below 0.
                                    data.state = 1
                                    data.rank = if (data.rank > 0) data.rank - 1 else 0
                                    // Redraws only if this holder still shows the same object, so
                                    // a recycled row is not given another task's status.
                                    if (mData === data) {
                                        bindStatus(data, false)
                                    }

                                    when {
                                        TextUtils.isEmpty(resultMsg.message) -> ToastUtils.show(R.string.try_play_task_list_get_success_toast)
                                        else -> ToastUtils.show(resultMsg.message)
                                    }
                                }

                                TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward -> {
                                    //试玩完成，领取奖励

                                    val reward = resultMsg.reward

                                    // The reward amount is divided by 100 before formatting, e.g.
                                    // 250 becomes 2.5 in the dialog message.
                                    ConfirmDialogBuilder().apply {
                                        this.message = mContext.getString(
                                            R.string.try_play_task_get_award,
                                            NumberUtils.formatRate(reward.amount / 100f)
                                        )
                                        this.positiveText = "我知道了"
                                        this.negativeText = "立即点评"

                                        listener = object : ConfirmDialogBuilder.DialogButtonListener {
                                            override fun onNegativeClick(
                                                dialog: Dialog,
                                                context: Context
                                            ) {
                                                // The negative button launches the game, then closes
                                                // the dialog and reports its own analytics code.
                                                launchGame()
                                                dialog.dismiss()

                                                var appName = ""
                                                var pkgName = ""
                                                // Falls back to empty names when the software data
                                                // or its base is missing, so the report still goes
                                                // out.
                                                if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                                    appName = data.llxSoftData.base.appName
                                                    pkgName = data.llxSoftData.base.pkgName
                                                }
                                                Analytics.getInstance().builder()
                                                    .put("appName", appName)
                                                    .put("pkgName", pkgName)
                                                    .report(2162)
                                            }

                                            override fun onPositiveClick(
                                                dialog: Dialog,
                                                context: Context
                                            ) {
                                                dialog.dismiss()

                                                var appName = ""
                                                var pkgName = ""
                                                if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                                    appName = data.llxSoftData.base.appName
                                                    pkgName = data.llxSoftData.base.pkgName
                                                }
                                                Analytics.getInstance().builder()
                                                    .put("appName", appName)
                                                    .put("pkgName", pkgName)
                                                    .report(2163)
                                            }

                                        }

                                        // The dialog is shown on whichever activity is current,
                                        // not on mContext.
                                        DialogHelper.show(ActivityTracker.getCurrentActivity(), this)

                                        // Marking state 3 (rewarded) makes bindStatus show the
                                        // rewarded style and return before the slot and expiry
                                        // checks.
                                        data.state = 3
                                        bindStatus(data, false)
                                    }
                                }
                            }

                        }

                        1010 -> {
                            // Code 1010 clears both state and remaining slots, so bindStatus falls
                            // through to the no-slots styling.
                            data.state = 0
                            data.rank = 0
                            bindStatus(data, false)

                            showToast(resultMsg)
                        }

                        1011 -> {
                            // Code 1011 leaves rank as it is but passes true, which forces the
                            // expired styling whatever the clock says.
                            data.state = 0
                            bindStatus(data, true)

                            showToast(resultMsg)
                        }

                        1999 -> {
                            showToast(resultMsg)
                        }

                        else -> {
                            // Unknown success codes reuse the error path, which posts the
                            // loading-false event a second time.
                            onError(result)
                        }
                    }
                }

                override fun onError(errorResult: NetResult) {
                    EventBus.getDefault().post(TaskLoadingEvent().apply { loading = false })

                    // The error payload is cast only when present; a null payload leads to the
                    // no-network toast.
                    val resultMsg = if (errorResult.data == null) null else errorResult.data as LiuLiuXTaskProto

                    if (resultMsg != null) {
                        //需要重新登录
                        if (errorResult.code == NetResult.SESSION_EXPIRED || resultMsg.code == 1001) {
                            DialogHelper.showLoginDialog(ActivityTracker.getCurrentActivity())
                        } else {
                            showToast(resultMsg)
                        }
                    } else {
                        ToastUtils.show(AppContext.get().getString(R.string.gp_game_no_net))
                    }
                }

            })

        // When nothing was sent, the loading state is cleared here and the no-network toast is
        // shown.
        if (!requestResult) {
            EventBus.getDefault().post(TaskLoadingEvent().apply { loading = false })
            ToastUtils.show(AppContext.get().getString(R.string.gp_game_no_net))
        }
    }

    /**
     * Only state 4 and states with no matching branch reach the slot and deadline checks; states
     * 1, 2 and 3 return after their own styling. The later checks override earlier ones, so a task
     * with no slots that has also expired ends up in the expired style.
     */
    private fun bindStatus(data: HolderTryPlayTaskData, toastTryPlayTaskExpired: Boolean) {
        // The remaining count is refreshed first so the icon is current even in states that return
        // early.
        updateRemainNum(data.rank)

        // 试玩中、未领奖、已领奖的状态不再检查名额和过期
        when (data.state) {
            4 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_0)
                binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_not_get_task)
            }

            1 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_1)
                binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_playing)
                return
            }

            2 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_2)
                binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_unreward)
                return
            }

            3 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_3)
                binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_rewarded)
                return
            }
        }

        // A rank of 0 replaces the claim styling that state 4 just applied.
        if (data.rank == 0) { //已经没有领取名额
            binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_4)
            binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_no_remain)
        }

        // deadline is multiplied by 1000 so it matches Clock.now in milliseconds, e.g. 1000
        // seconds becomes 1000000; the flag forces this branch after a 1011 reply.
        if (Clock.now() > data.deadline * 1000L || toastTryPlayTaskExpired) { //任务过期
            binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_5)
            binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_finish)
        }
    }

    companion object {
        /**
         * Log tag used by updateRemainNum.
         */
        private const val TAG = "TryPlayTaskHolder"
    }
}
