/*
 * Screen that lists red package groups for one game and drives the send flow through XPopup
 * dialogs. start packs the app id, game id, name and icon into the intent. onCreate reads them
 * back before wiring the RecyclerView adapter and the send controller, which gets the name, icon
 * and app id and is attached to this activity. The StatTracker overrides open the send, success
 * and not-in-group dialogs. The nested classes build the dialog buttons and callbacks; being
 * nested rather than inner, they hold the activity explicitly and reach its private fields and
 * trackClick through it.
 */
package com.veltevio.chat_lib.module.red_package.view

import a7.RedPackageGroupPresenter
import a7.StatTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import b7.SendPopUpParams
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.common.widget.CommonCenterTipPopUp
import com.veltevio.chat_lib.databinding.ActivityRedPackageGroupBinding
import com.veltevio.chat_lib.module.red_package.GroupChatSession as GroupChatSessionActivity
import com.veltevio.chat_lib.module.red_package.adapter.RedPackageGroupAdapter
import com.veltevio.chat_lib.module.red_package.view.widget.RedPackageSendPopUp
import d7.SendController
import popup.PopUpParams
import f6.EventCodes
import analytics.Analytics as EventTracker
import loader.LoadDataCallback
import loader.OnLoadDataListener
import y2.GameItem
import z2.EmptyViewBuilder

class RedPackageGroupActivity : AppCompatActivity(), StatTracker {

    companion object {

        /**
         * The intent keys here must match those read in readIntentExtras. FLAG_ACTIVITY_NEW_TASK
         * lets callers pass a non-Activity context, such as an application context.
         */
        fun start(context: Context,
                  appId: Long,
                  gameId: Long,
                  gameName: String,
                  gameIcon: String
        ) {
            val intent = Intent(context, RedPackageGroupActivity::class.java)
            intent.putExtra("INTENT_KEY_APP_ID", appId)
            intent.putExtra("INTENT_KEY_GAME_ID", gameId)
            intent.putExtra("INTENT_KEY_GAME_NAME", gameName)
            intent.putExtra("INTENT_KEY_GAME_ICON", gameIcon)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRedPackageGroupBinding

    /**
     * These defaults stay when an extra is absent, so a missing app id reaches the controller and
     * analytics as 0.
     */
    private var appId: Long = 0L
    private var gameId: Long = 0L
    private var gameName: String = ""
    private var gameIcon: String = ""

    private var adapter: RedPackageGroupAdapter? = null
    /**
     * Declared as the presenter type but holds a SendController. The nested callbacks use it
     * through safe calls, so a send is skipped while it is null.
     */
    private var sendController: RedPackageGroupPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
        binding = ActivityRedPackageGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before setupViews, which copies gameName, gameIcon and appId into
        // the controller and the load listener.
        readIntentExtras()
        setupViews()
    }

    private fun setupViews() {
        binding.gameRedPackageGroup.layoutManager = LinearLayoutManager(this)
        adapter = RedPackageGroupAdapter()
        sendController = SendController().also {
            it.setGameName(this.gameName)
            it.setGameIcon(this.gameIcon)
            it.setAppId(this.appId)
            it.attach(this)
        }

        // 加载数据方法
        adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                    loadType: Int,
                    page: Int,
                    loadDataCallback: LoadDataCallback<GameItem>
            ) {
                sendController?.loadGroupItems(appId, true, loadDataCallback)
            }
        })

        // 空数据view
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(this)
        adapter!!.setEmptyViewBuilder(emptyViewBuilder)
        // The adapter is attached to the list only after its load listener and empty view builder
        // are set.
        binding.gameRedPackageGroup.adapter = adapter
        binding.gameRedPackageGroupBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@RedPackageGroupActivity.onBackPressed()
            }
        })
    }

    /**
     * The parameters are (count, type), the reverse of showSendDialog. The tip comes from a string
     * resource with the count and the type name filled in.
     */
    override fun showSendSuccessDialog(count: Int, type: Int) {
        val tip = resources.getString(R.string.red_package_send_success_tip, count,
                getRedPackageName2(type))
        // Left button with its own label color; its click refreshes the adapter. The right button
        // also refreshes, after opening the group chat.
        val callback = object : PopUpParams.ButtonInfo {
            override fun createLabel(): SpannableString {
                val label = "知道了"
                val spannableString = SpannableString(label)
                val labelColor = Color.parseColor("#FF979CA5")
                val color = ForegroundColorSpan(labelColor)
                spannableString.setSpan(color, 0, spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableString
            }

            override fun createClickListener(): View.OnClickListener? {
                return object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        adapter?.refresh()
                    }
                }
            }
        }
        val goToGroupCallback = RedPackageGroupActivityGoToGroupOption(this, "前往群聊", type)
        val params = PopUpParams()
        val spannable = SpannableString(tip)
        // The span end comes from the number of digits in count: count 12 gives a length of 2, so
        // characters 6 to 8 get the second color. The resource must place the count at offset 6,
        // and the text must reach 6 + length, or setSpan throws.
        val countLength = count.toString().length.coerceAtLeast(0)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF5F6672")), 0,
                spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFC564C")), 6,
                6 + countLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        params.setContent(spannable)
        params.setLeftButton(callback)
        params.setRightButton(goToGroupCallback)
        val centerPopup = CommonCenterTipPopUp(this, params)
        com.lxj.xpopup.XPopup.Builder(this)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .setCancelable(false)
                .dismissOnTouchOutside(true)
                .asCustom(centerPopup)
                .show()
    }

    /**
     * Types 1 to 3 get their own names; any other value, for example 0 or 5, falls back to the
     * generic name. The result serves as the dialog title, the success text and the tracking type.
     */
    override fun getRedPackageName2(redPackageType: Int): String {
        return when(redPackageType) {
            3 -> {
                "至臻红包祝福"
            }
            2 -> {
                "豪华红包祝福"
            }
            1 -> {
                "神秘红包祝福"
            }
            else -> {
                "红包祝福"
            }
        }
    }

    /**
     * Caps the popup at count and passes type and count to the send callback. A show event is
     * recorded once the popup is displayed.
     */
    override fun showSendDialog(type: Int, count: Int) {
        val params = SendPopUpParams()
        params.setTitle(this.getRedPackageName2(type))
        params.setMaxCount(count)
        val callback = RedPackageGroupActivitySendPopUpCallback(params, this, type, count)
        params.setCallback(callback)
        val popUp = RedPackageSendPopUp(this, params)

        com.lxj.xpopup.XPopup.Builder(this)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(true)
                .requestFocus(false)
                .moveUpToKeyboard(false)
                .setCancelable(false)
                .asCustom(popUp)
                .show()
        trackClick(EventCodes.sendPopUpShowCode(), params.getTrackType())
    }

    /**
     * Each event carries appId as a string, gameName and the given type, and is sent under the
     * given code. The nested classes call this private method through their activity reference.
     */
    private fun trackClick(fpCode: Int, type: String) {
        val event = EventTracker.getInstance().newEvent()
            .put("appId", this.appId.toString())
            .put("gameName", this.gameName)
            .put("type", type)
        event.send(fpCode)
    }

    private fun readIntentExtras() {
        // The hasExtra guards keep the defaults when a key is missing; a string extra that is
        // present but null becomes empty through orEmpty.
        if (this.intent.hasExtra("INTENT_KEY_GAME_NAME")) {
            this.gameName = this.intent.getStringExtra("INTENT_KEY_GAME_NAME").orEmpty()
        }
        if (this.intent.hasExtra("INTENT_KEY_GAME_ICON")) {
            this.gameIcon = this.intent.getStringExtra("INTENT_KEY_GAME_ICON").orEmpty()
        }
        if (this.intent.hasExtra("INTENT_KEY_GAME_ID")) {
            this.gameId = this.intent.getLongExtra("INTENT_KEY_GAME_ID", 0L)
        }
        if (this.intent.hasExtra("INTENT_KEY_APP_ID")) {
            this.appId = this.intent.getLongExtra("INTENT_KEY_APP_ID", 0L)
        }
    }

    /**
     * Cancel adds no action on click, and the join button opens the game's group chat. The show is
     * tracked with the type name after the dialog is displayed.
     */
    override fun showNotInGroupDialog(type: Int) {
        val cancelOption = RedPackageGroupActivityCancelOption()
        val joinGroupOption = RedPackageGroupActivityJoinGroupOption(this, type)
        val params = PopUpParams()
        val spannable = SpannableString("您当前未处于该游戏群聊内").also {
            it.setSpan(ForegroundColorSpan(Color.parseColor("#FF5F6672")), 0, it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        params.setContent(spannable)
        params.setLeftButton(cancelOption)
        params.setRightButton(joinGroupOption)
        val centerPopup = CommonCenterTipPopUp(this, params)
        com.lxj.xpopup.XPopup.Builder(this)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .setCancelable(false)
                .dismissOnTouchOutside(true)
                .asCustom(centerPopup)
                .show()
        trackClick(2858, getRedPackageName2(type))
    }

    /**
     * Join button of the not-in-group dialog. Its click tracks the type name and opens the group
     * chat for the activity's gameId, with empty strings and 0 as the other arguments. Unlike the
     * go-to-group button, it does not refresh the list.
     */
    class RedPackageGroupActivityJoinGroupOption(
        val activity: RedPackageGroupActivity, val type: Int
    ): PopUpParams.ButtonInfo {

        override fun createClickListener(): View.OnClickListener? {
            return RedPackageGroupActivityJoinGroupClickListener(this)
        }

        override fun createLabel(): SpannableString {
            val label = "加入当前群聊"
            val spannableString = SpannableString(label)
            val labelColor = Color.parseColor("#FF3CA0E6")
            val color = ForegroundColorSpan(labelColor)
            spannableString.setSpan(color, 0, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        class RedPackageGroupActivityJoinGroupClickListener(
            val option: RedPackageGroupActivityJoinGroupOption
        ): View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = option.activity
                activity.trackClick(2859, activity.getRedPackageName2(option.type))
                GroupChatSessionActivity
                    .start(activity, activity.gameId, "", "", 0L)
            }
        }
    }

    /**
     * Cancel button: a labelled button whose click listener is null, so clicking adds no action of
     * its own.
     */
    class RedPackageGroupActivityCancelOption: PopUpParams.ButtonInfo {
        override fun createLabel(): SpannableString {
            val label = "取消"
            val spannableString = SpannableString(label)
            val labelColor = Color.parseColor("#FF979CA5")
            val color = ForegroundColorSpan(labelColor)
            spannableString.setSpan(color, 0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        override fun createClickListener(): View.OnClickListener? {
            return null
        }
    }

    /**
     * Connects the send popup to tracking and to the controller; each callback logs with the
     * params' tracking type.
     */
    class RedPackageGroupActivitySendPopUpCallback(
        val params: SendPopUpParams,
        val activity: RedPackageGroupActivity,
        val redPackageType: Int,
        val maxCount: Int
    ) : SendPopUpParams.Callback {

        override fun onConfirm() {
            activity.trackClick(EventCodes.sendPopUpConfirmCode(), params.getTrackType())
        }

        override fun onCancel() {
            activity.trackClick(2857, params.getTrackType())
        }

        /**
         * Forwards the chosen count and greeting with this callback's type and the activity's app
         * and game ids. If the controller is null, nothing is sent, but the send event is still
         * tracked.
         */
        override fun onSend(count: Int, greeting: String) {
            activity.sendController?.send(activity.appId, count, redPackageType, greeting,
                    activity.gameId)
            activity.trackClick(EventCodes.sendPopUpSendCode(), params.getTrackType())
        }
    }

    /**
     * Right button of the success dialog, with a label supplied by the caller.
     */
    class RedPackageGroupActivityGoToGroupOption(
        val activity: RedPackageGroupActivity, val label: String, val type: Int
    ) : PopUpParams.ButtonInfo {

        override fun createLabel(): SpannableString {
            val spannableString = SpannableString(label)
            val labelColor = Color.parseColor("#FF3CA0E6")
            val color = ForegroundColorSpan(labelColor)
            spannableString.setSpan(color, 0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        override fun createClickListener(): View.OnClickListener? {
            return RedPackageGroupActivityGoToGroupClickListener(this)
        }

        class RedPackageGroupActivityGoToGroupClickListener(
                val option: RedPackageGroupActivityGoToGroupOption
        ) : View.OnClickListener {
            /**
             * Tracks the type name, opens the game's group chat, then refreshes the list behind
             * it.
             */
            override fun onClick(v: View?) {
                val activity = option.activity
                activity.trackClick(2846, activity.getRedPackageName2(option.type))
                GroupChatSessionActivity
                        .start(activity, activity.gameId, "", "", 0L)
                activity.adapter?.refresh()
            }
        }
    }
}
