/*
 * Base binder for one chat message row in a list. convert binds the shared item layout and stores
 * the message. It then inflates the subclass's content layout into the content frame and runs
 * refresh. refresh places the portrait, user labels, nickname, time, send status, listeners and
 * bubble before handing off to the subclass's bindContentView. The binding and message fields are
 * lateinit and set only in convert, so every other method depends on convert running first. Left
 * or right placement comes from the message direction and is applied through ConstraintLayout
 * params, where -1 clears a constraint.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import j7.AppConfig
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.UserService
import uikit.NimUIKit
import holder.ItemHolder
import util.Clock
import util.DensityUtil
import helper.TeamHelper
import j7.AccountCenter
import rf.TimeFormatter
import java.util.Calendar

abstract class MsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : ItemHolder<BaseMultiItemFetchLoadAdapter<*,*>, BaseViewHolder, IMMessage>(adapter) {

    /**
     * Assigned in convert before inflate and refresh; reading it before the first convert throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: IMMessage
    /**
     * Rebuilt on every refresh by setLongClickListener, and the same instance is attached to the
     * content frame.
     */
    var longClickListener: View.OnLongClickListener? = null

    lateinit var binding: ViewBaseChatItemBinding

    /**
     * Throws ClassCastException if the holder was created with an adapter that is not a
     * MsgAdapter.
     */
    open val msgAdapter: MsgAdapter
        get() = adapter as MsgAdapter

    /**
     * When true, the portrait and nickname are hidden and setContent centres the content frame
     * with fixed padding, even if isShowBubble returns false.
     */
    open fun isMiddleItem() = false

    open fun getDisplayNickName(): String {
        // Returns empty for non-team sessions or when the session or sender id is missing; the
        // user's own message names no sender (the client holds no IM login): the user's nickname.
        if (message.fromAccount == null && !isReceivedMessage()) return AccountCenter.get().nickName()
        // For example, a Team message with both ids set gets its name from TeamHelper, while any
        // other session type yields an empty string.
        return if (message.sessionId == null || message.fromAccount == null) {
            ""
        } else when (message.sessionType) {
            SessionTypeEnum.Team -> TeamHelper.getDisplayName(message.sessionId, message.fromAccount)
            else -> ""
        }
    }

    /**
     * Order matters: setHeadImageView may hide the portrait before setUserLabel checks its
     * visibility for the alias label. setContent positions the content frame before
     * bindContentView lets the subclass fill it.
     */
    fun refresh(){
        setHeadImageView()
        setUserLabel()
        setNameTextView()
        setTimeTextView()
        setStatus()
        setOnClickListener()
        setLongClickListener()
        setContent()

        bindContentView()
    }

    /**
     * 是否显示头像
     */
    open fun isShowHeadImage(): Boolean {
        return true
    }

    /**
     * Layout resource that inflate adds to messageItemContent; its root becomes the view passed to
     * bindSubView.
     */
    abstract fun getContentResId(): Int


    /**
     * Every direction other than In, including Out, is treated as the user's own message and laid
     * out on the right.
     */
    fun isReceivedMessage(): Boolean {
        return message.direct == MsgDirectionEnum.In
    }

    /**
     * Returning false makes setContent return early for non-middle items, leaving the content
     * frame's background and constraints as they are.
     */
    open fun isShowBubble(): Boolean {
        return true
    }

    /**
     * 长按事件响应处理，子类可以重写这个函数，处理点击事件。
     *
     * @return true 消息被处理，不再向下传递； false 未被处理，继续向下传递
     */
    open fun onItemLongClick(): Boolean {
        return false
    }

    /**
     * 点击事件响应处理，子类可以重写这个函数，处理点击事件
     */
    open fun onItemClick()  {}

    /**
     * 气泡背景
     *
     * @return 消息气泡背景id
     */
    open fun leftBackground(): Int {
        return AppConfig.instance.receivedBackground
    }

    open fun rightBackground(): Int {
        return AppConfig.instance.sentBackground
    }

    /**
     * Clearing first stops a recycled row from stacking content layouts. Because the frame is
     * empty before inflating, child 0 is the root of the newly inflated layout.
     */
    fun inflate() {
        binding.messageItemContent.removeAllViews()
        View.inflate(binding.messageItemContent.context, getContentResId(), binding.messageItemContent)
        val contentContainer = binding.messageItemContent.getChildAt(0)
        bindSubView(contentContainer)
    }

    abstract fun bindSubView(contentContainer: View)

    /**
     * The view must sit in a FrameLayout, because the cast throws ClassCastException for any other
     * params type.
     */
    fun setGravity(view: View, gravity: Int) {
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        view.layoutParams = params
    }

    /**
     * Gives every passed view the same width and height; reassigning layoutParams makes the change
     * take effect.
     */
    fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    abstract fun bindContentView()

    /**
     * Received messages pad the icon 5dp on its right and sent messages pad it on its left,
     * spacing icons in the container's reading direction.
     */
    private fun addLabelToContainer(imageRes: Int) {
        val context = binding.labelContainer.context
        var labelImg = ImageView(context)
        val pxValue = DensityUtil.dpToPx(binding.labelContainer.context, 5f)
        if (isReceivedMessage()) {
            labelImg.setPadding(0, 0, pxValue, 0)
        } else {
            labelImg.setPadding(pxValue, 0, 0, 0)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.labelContainer.addView(labelImg, params)
        labelImg.setImageResource(imageRes)
    }

    /**
     * Appends "小时" to the given number, so "1.5" becomes "1.5小时". The margin goes on the end side
     * for received messages and on the start side for sent ones.
     */
    private fun addPlayTimeLabel(playTimeStr: String) {
        val context = binding.labelContainer.context
        var labelImg = TextView(context)
        labelImg.setBackgroundResource(R.drawable.bg_user_play_time_label)
        labelImg.setTextColor(Color.WHITE)
        labelImg.textSize = 9f

        labelImg.text = StringBuilder(playTimeStr).append("小时")

        labelImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_time, 0, 0, 0)
        val rightPadding = DensityUtil.dpToPx(binding.labelContainer.context, 1f)
        val drawablePadding = DensityUtil.dpToPx(binding.labelContainer.context, 2f)
        labelImg.setCompoundDrawablePadding(drawablePadding)
        // In order: left 2dp, top 0, right 4dp, bottom 1dp.
        labelImg.setPadding(
            drawablePadding,
            DensityUtil.dpToPx(binding.labelContainer.context, 0f),
            DensityUtil.dpToPx(binding.labelContainer.context, 4f),
            rightPadding
        )
        val rightMargin = DensityUtil.dpToPx(binding.labelContainer.context, 5f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (isReceivedMessage()) {
            params.marginEnd = rightMargin
        } else {
            params.marginStart = rightMargin
        }
        binding.labelContainer.addView(labelImg, params)
    }

    /**
     * Reads the string as whole seconds and multiplies by 1000 for Calendar. It is true only when
     * that instant is after Clock.now(). A non-numeric string throws NumberFormatException from
     * toLong.
     */
    private fun isValidLabel(date: String): Boolean {
        val dueTimes = date.toLong() * 1000

        val dueTime = Calendar.getInstance()
        dueTime.timeInMillis = dueTimes

        val current = Calendar.getInstance()
        current.timeInMillis = Clock.now()

        return dueTime.after(current)
    }


    /**
     * Resets the container and identity label on each bind so a recycled row keeps no old labels.
     * Tip and notification messages use INVISIBLE, so the container still takes up layout space.
     */
    private fun setUserLabel() {
        binding.labelContainer.removeAllViews()
        binding.labelContainer.visibility = View.VISIBLE
        binding.tvUserIdentifyLabel.visibility = View.GONE
        if (message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification) {
            binding.labelContainer.visibility = View.INVISIBLE
            return
        }
        setDisplayDirect(binding.labelContainer, binding.messageItemPortrait)
        val pxValue = DensityUtil.dpToPx(binding.labelContainer.context, 8f)
        if (isReceivedMessage()) {
            binding.labelContainer.setPadding(pxValue, 0, 0, 0)
        } else {
            binding.labelContainer.setPadding(0, 0, pxValue, 0)
        }
        // May be null, for example when the sender is not cached as a member of a team with this
        // session id; then only the month-card label can appear.
        val teamMember = NimUIKit.getTeamCache().getTeamMember(message.sessionId, message.fromAccount)
        val userInfo = NIMClient.getService<UserService>(UserService::class.java)
            .getUserInfo(message.fromAccount)
        val userExtension = userInfo?.extensionMap

        // The month-card icon is added before the play-time label, so it comes first in the
        // container.
        if (userExtension != null && userExtension.containsKey("monthCardInfo")) {
            val dateStr = userExtension["monthCardInfo"].toString()
            if (isValidLabel(dateStr)) {
                addLabelToContainer(R.drawable.user_label_month_card)
            }
        }

        if (teamMember != null) {
            val extension = teamMember.extension
            if (extension != null) {
                if (extension.containsKey("play_time")) {
                    val str = extension["play_time"].toString()
                    val playTime = str.toLong()
                    // The value is divided by 3600, so 5400 shows "1.5" and 360, the smallest
                    // value shown, shows "0.1". Anything below 360 adds no label. toLong throws on
                    // a non-numeric value.
                    if (playTime >= 360) {
                        val formattedDouble =
                            String.format("%.1f", playTime /3600f)
                        addPlayTimeLabel(formattedDouble)
                    }
                }

                // An alias is shown only while the portrait is visible. The role labels in the
                // else branch are shown whatever the portrait's visibility, and only when the
                // member has an extension map without an alias key.
                if (extension.containsKey("alias")) {
                    val alias = extension["alias"].toString()
                    if (!TextUtils.isEmpty(alias)) {
                        if (binding.messageItemPortrait.visibility == View.VISIBLE) {
                            binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                            binding.tvUserIdentifyLabel.text = alias
                        }
                    }
                }else{
                    if (teamMember.type === TeamMemberType.Owner) {
                        binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                        binding.tvUserIdentifyLabel.text = "群主"
                    } else if (teamMember.type === TeamMemberType.Manager) {
                        binding.tvUserIdentifyLabel.visibility = View.VISIBLE
                        binding.tvUserIdentifyLabel.text = "官方管理员"
                    }
                }
            }
        }
    }

    /**
     * The adapter decides per message whether a time header appears above it.
     */
    private fun setTimeTextView() {
        if (msgAdapter.isShowingTime(message)) {
            val time = TimeFormatter.format(message.time)
            binding.messageItemTime.text = time
            binding.messageItemTime.visibility = View.VISIBLE
        } else {
            binding.messageItemTime.visibility = View.GONE
        }
    }

    /**
     * Received portraits are pinned to the parent's start and sent ones to its end; setting the
     * opposite side to -1 clears the constraint left from a previous bind.
     */
    private fun setHeadImageView() {
        if (isShowHeadImage() && !isMiddleItem()) {
            binding.messageItemPortrait.setMessage(message)
            val params = binding.messageItemPortrait.layoutParams as ConstraintLayout.LayoutParams
            if (isReceivedMessage()) {
                params.startToStart = binding.root.id
                params.endToEnd = -1
            } else {
                params.startToStart = -1
                params.endToEnd = binding.root.id
            }
        } else {
            binding.messageItemPortrait.visibility = View.GONE
            binding.tvUserIdentifyLabel.visibility = View.GONE
        }
    }

    private fun setNameTextView() {
        if (shouldDisplayNick()) {
            binding.messageItemNickname.visibility = View.VISIBLE
            binding.messageItemNickname.text = getDisplayNickName()
            // The nickname is anchored beside labelContainer, which is itself anchored beside the
            // portrait, so the nickname follows the labels.
            setDisplayDirect(binding.messageItemNickname, binding.labelContainer)
        } else {
            binding.messageItemNickname.visibility = View.GONE
        }
    }

    private fun shouldDisplayNick(): Boolean {
        return if (message.sessionType == SessionTypeEnum.Team && !isMiddleItem()) {
            true
        } else false
    }

    /**
     * For middle items, both sides are constrained to the root to centre the content, with 12dp
     * horizontal, 5dp top and 10dp bottom padding on itemLayout; no bubble background is set.
     */
    private fun setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return
        }
        if (isMiddleItem()) {
            // middle item
            val padding = DensityUtil.dpToPx(binding.root.context, 12f)
            val topPadding = DensityUtil.dpToPx(binding.root.context, 5f)
            val bottomPadding = DensityUtil.dpToPx(binding.root.context, 10f)
            binding.itemLayout.setPadding(padding, topPadding, padding, bottomPadding)
            val params = binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = binding.root.id
            params.endToEnd = binding.root.id
        } else {
            val params = binding.messageItemContent.layoutParams as ConstraintLayout.LayoutParams

            // Clears any parent constraints from a previous middle-item bind so setDisplayDirect
            // can anchor the bubble beside the portrait.
            params.startToStart = -1
            params.endToEnd = -1

            if (isReceivedMessage()) {
                // left message
                binding.messageItemContent.setBackgroundResource(leftBackground())
            } else {
                // right message
                binding.messageItemContent.setBackgroundResource(rightBackground())
            }

           setDisplayDirect(binding.messageItemContent,binding.messageItemPortrait)
        }
    }

    /**
     * Received: the view's start is tied to the anchor's end, so it sits to the anchor's right.
     * Sent: its end is tied to the anchor's start, so it sits to the left. In each case the other
     * constraint is cleared with -1.
     */
    private fun setDisplayDirect(view: View, anchor: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage()) {
            // left
            params.startToEnd = anchor.id
            params.endToStart = -1
        } else {
            // right
            params.startToEnd = -1
            params.endToStart = anchor.id
        }
    }

    /**
     * The resend handler is attached to the alert icon only when the adapter has an event
     * listener. A tap on the content hides the soft keyboard before calling onItemClick.
     */
    private fun setOnClickListener() {
        if (null != msgAdapter.eventListener) {
            binding.messageItemAlert.setOnClickListener { v ->
                msgAdapter.eventListener.onResendClick(
                    message
                )
            }
        }
        binding.messageItemContent.setOnClickListener({ v ->
            val imm =
                binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            onItemClick()
        })
    }

    private fun setLongClickListener() {
        // Returns true only when the default callback ran. If onItemLongClick returns true, this
        // listener returns false and does not consume the event.
        longClickListener = View.OnLongClickListener { v ->
            if (!onItemLongClick() && msgAdapter.eventListener != null) {
                msgAdapter.eventListener.onContentLongClick(
                    binding.messageItemContent,
                    binding.root,
                    message
                )
                true
            } else {
                false
            }
        }
        binding.messageItemContent.setOnLongClickListener(longClickListener)
        // A portrait long press is always consumed, but the adapter is told only for received
        // messages.
        binding.messageItemPortrait.setOnLongClickListener { v ->
            if (isReceivedMessage()) {
                msgAdapter.eventListener?.onPortraitLongClick(
                    message
                )
            }
            true
        }
    }

    /**
     * Hook called last in convert, after refresh, with the row's holder.
     */
    open fun bindHolder(holder: BaseViewHolder) {

    }

    /**
     * 状态（重发or进度条）
     */
    private fun setStatus() {
        // Both indicators start hidden; when status is null they stay hidden and their constraints
        // are left untouched.
        binding.messageItemProgress.visibility = View.GONE
        binding.messageItemAlert.visibility = View.GONE
        val status = message.status
        if (status != null) {
            when (status) {
                MsgStatusEnum.fail -> {
                    binding.messageItemProgress.visibility = View.GONE
                    binding.messageItemAlert.visibility = View.VISIBLE
                }

                MsgStatusEnum.sending -> {
                    binding.messageItemProgress.visibility = View.VISIBLE
                    binding.messageItemAlert.visibility = View.GONE
                }
                else -> {
                    binding.messageItemProgress.visibility = View.GONE
                    binding.messageItemAlert.visibility = View.GONE
                }
            }

            // Progress and alert sit right of the bubble for received messages and left of it for
            // sent ones.
            setDisplayDirect(binding.messageItemProgress, binding.messageItemContent)
            setDisplayDirect(binding.messageItemAlert, binding.messageItemContent)
        }
    }


    override fun convert(
        holder: BaseViewHolder,
        data: IMMessage,
        position: Int,
        isScrolling: Boolean
    ) {
        // The binding is rebuilt from the row's root view on every call. message must be set
        // before inflate and refresh, because both read it through subclass hooks and direction
        // checks.
        binding = ViewBaseChatItemBinding.bind(holder.rootView)
        message = data
        inflate()
        refresh()
        bindHolder(holder)
    }
}
