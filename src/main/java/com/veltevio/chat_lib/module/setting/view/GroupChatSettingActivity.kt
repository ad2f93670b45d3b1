/*
 * Shows the settings screen for one group chat. It reads the group id, game id, icon and name from
 * intent extras, fills the header, passes id and name to the embedded settings view, and asks a
 * presenter for the user's active value, which comes back through setActiveValue or
 * resetActiveValue. The rule and exchange entries open formatted routes, and the exit entry opens
 * a confirm popup whose confirm button asks the presenter to quit the group. The screen also
 * listens to MsgSettingManager and closes with RESULT_OK when this group reports mode 2; onDestroy
 * releases both the presenter and the subscription.
 */
package com.veltevio.chat_lib.module.setting.view

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.common.widget.CommonCenterTipPopUp
import com.veltevio.chat_lib.databinding.ChatGroupSettingActivityBinding
import com.veltevio.chat_lib.module.announce.view.AnnounceAndRulePopup
import popup.PopUpParams
import e7.GroupChatPresenter
import e7.GroupChatView
import analytics.Analytics as EventTracker
import f7.GroupChatPresenterImpl
import g6.AnnounceItem
import g7.AnnounceRepository
import h7.AnnounceCallback
import i6.AnnouncePopupData
import j7.AppConfig
import j7.MsgSettingListener
import j7.MsgSettingManager
import l7.ChatSubTopicOld
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class GroupChatSettingActivity : AppCompatActivity(), GroupChatView, MsgSettingListener {
    private lateinit var binding: ChatGroupSettingActivityBinding
    /**
     * Ids stay 0 and strings stay empty when the matching extra is absent.
     */
    private var groupId = 0L
    private var gameId = 0L
    private var presenter: GroupChatPresenter? = null
    private var groupIcon: String = ""
    private var groupName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag and statusBarColor need API 23 or later, so older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }

        binding = ChatGroupSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before setupViews and initPresenter, which use groupId, gameId,
        // groupName and groupIcon; otherwise they would see 0 and empty strings.
        readIntentExtras()
        setupViews()
        bindClickListeners()
        initPresenter()
        // Subscribed last and matched by the unsubscribe in onDestroy.
        MsgSettingManager.inst().subscribeMsgSettingChanged(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that initPresenter attached with attachView.
        presenter?.detachView()
        MsgSettingManager.inst().unsubscribeMsgSettingChanged(this)
    }

    private fun readIntentExtras() {
        // Each key is checked with hasExtra, so a missing key keeps the field default; a null
        // string extra also falls back to "".
        if (intent.hasExtra("INTENT_KEY_OF_GROUP_ID")) {
            groupId = intent.getLongExtra("INTENT_KEY_OF_GROUP_ID", 0)
        }
        if (intent.hasExtra("INTENT_KEY_OF_GAME_ID")) {
            gameId = intent.getLongExtra("INTENT_KEY_OF_GAME_ID", 0)
        }
        if (intent.hasExtra("INTENT_KEY_OF_GROUP_ICON")) {
            groupIcon = intent.getStringExtra("INTENT_KEY_OF_GROUP_ICON") ?: ""
        }
        if (intent.hasExtra("INTENT_KEY_OF_GROUP_NAME")) {
            groupName = intent.getStringExtra("INTENT_KEY_OF_GROUP_NAME") ?: ""
        }

    }

    private fun bindClickListeners() {
        binding.myActiveQuestion.setOnClickListener {
            // The route template is filled with groupId and then gameId as strings, so groupId 12
            // and gameId 7 become "12" and "7" in the template's first two placeholders.
            AppConfig.inst().navigator
                .navigate(String.format(ChatSubTopicOld.ACTIVE_VALUE_RULE, groupId.toString(), gameId.toString()))
        }

        binding.activeConvertEntrance.setOnClickListener {
            AppConfig.inst().navigator
                .navigate(String.format(ChatSubTopicOld.ACTIVE_VALUE_EXCHANGE, groupId.toString(), gameId.toString()))
        }

        binding.groupChatExit.setOnClickListener {
            showQuitDialog()
            // Event 2850 marks the exit tap; the dialog itself sends 2851 when shown, 2852 on
            // cancel and 2853 on confirm.
            trackEvent(2850)
        }
    }


    private fun initPresenter() {
        // The view is attached before loadActiveValue, so the result can reach setActiveValue or
        // resetActiveValue.
        presenter = GroupChatPresenterImpl().apply {
            attachView(this@GroupChatSettingActivity)
            loadActiveValue(groupId)
        }
    }
    private fun setupViews() {
        binding.chatGroupSettingBack.setOnClickListener {
            finish()
        }
        binding.groupName.text = groupName
        // The default drawable is passed alongside the icon string.
        binding.groupIcon.setImage(
            groupIcon,
            R.drawable.chat_default_image
        )
        binding.apply {
            groupRules.setOnClickListener {
                showAnnouncement()
            }
        }
        binding.groupSetting.apply{
            // The fixed page label becomes the "page" value in the settings view's analytics
            // events.
            bindData(groupId, groupName, "群聊会话页")
        }
    }

    override fun resetActiveValue() {
        // Shows a question mark placeholder instead of a number.
        binding.myActiveValueText.text = "?"
    }

    override fun setActiveValue(score: Int) {
        binding.myActiveValueText.text = score.toString()
    }

    // mode 2: the user has left this group
    override fun onMsgSettingChanged(gId: Long, mode: Int) {
        // Changes for other groups and modes other than 2 are ignored.
        if (gId == groupId && mode == 2) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    private fun trackEvent(event: Int){
        // Every event from this screen carries gameId as a string plus groupName.
        EventTracker.inst().newEvent().put("gameId", gameId.toString())
            .put("groupName", groupName)
            .send(event)
    }
    private fun showQuitDialog() {
        val confirmButtonInfo: PopUpParams.ButtonInfo = object : PopUpParams.ButtonInfo {
            override fun createClickListener(): View.OnClickListener {
                return View.OnClickListener {
                    trackEvent(2853)
                    // The screen does not finish here; it closes only when onMsgSettingChanged
                    // reports mode 2 for this group.
                    presenter?.quitGroup(groupId, gameId)
                }
            }

            // Both button labels use the same grey span covering the whole text.
            override fun createLabel(): SpannableString {
                val message = "确定退出"
                val ss = SpannableString(message)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF979CA5")),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return ss
            }
        }
        val cancelButtonInfo: PopUpParams.ButtonInfo = object : PopUpParams.ButtonInfo {
            override fun createClickListener(): View.OnClickListener {
                return View.OnClickListener {
                    trackEvent(2852)
                }
            }

            override fun createLabel(): SpannableString {
                val message = "取消"
                val ss = SpannableString(message)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF979CA5")),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return ss
            }
        }
        val popUpBuilderContent = PopUpParams()
        //generate title
        popUpBuilderContent.setTitle("确认退出群聊?")
        //generate message
        val message = "退出群聊群活跃度将清零,"
            .plus(" 你将无法兑换奖励,")
            .plus(" 同时您还无法收到群消息,")
            .plus(" 了解最新活动和动态。")
        val ss = SpannableString(message)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5F6672")),
            0,
            message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        popUpBuilderContent.setContent(ss)
        //generate button click
        popUpBuilderContent.setRightButton(confirmButtonInfo)
        popUpBuilderContent.setLeftButton(cancelButtonInfo)
        //show
        XPopup.Builder(this@GroupChatSettingActivity)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .setCancelable(true)
            .dismissOnTouchOutside(true)
            .asCustom(CommonCenterTipPopUp(this@GroupChatSettingActivity, popUpBuilderContent))
            .show()
        trackEvent(2851)
    }

    private fun showAnnouncement() {
        // Rules are fetched again on every tap, with no cache kept here.
        AnnounceRepository().loadRules(
            groupId,
            object : AnnounceCallback {
                override fun onSuccess(list: MutableList<AnnounceItem>) {
                    // The result can arrive after the screen has closed, so the popup is skipped
                    // once the activity is finishing or destroyed.
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    val params = AnnouncePopupData()
                    params.setType(222)
                    params.setItems(list)
                    XPopup.Builder(this@GroupChatSettingActivity)
                        .setCancelable(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(AnnounceAndRulePopup(this@GroupChatSettingActivity, params))
                        .show()
                }

                // On error nothing is shown and the tap has no visible effect.
                override fun onError(retCode: Int, errMsg: String) {
                }
            }
        )
    }
}
