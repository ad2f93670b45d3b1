/*
 * Runs one group chat screen. The companion object builds the launch intent, and readIntent copies
 * its extras into the id and name fields. onCreate then builds the message list panel and bottom
 * panel from those values and starts a SessionLoader. When onEnterResponse is called, the ids are
 * replaced with the server's values, history is pulled, both panels are rebound, and any message
 * carried in by the intent is resent. Sends go through MessageSender with one shared callback that
 * feeds results back into the list panel, and onResume/onPause keep the IM SDK's chatting account
 * and a shared resumed flag in step with visibility.
 */
package com.veltevio.chat_lib.module.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.veltevio.chat_lib.databinding.ChatGroupSessionActivityBinding
import com.veltevio.chat_lib.module.announce.view.AnnounceAndRulePopup
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx
import com.veltevio.chat_lib.module.main.view.widget.ActivePopUp
import com.veltevio.chat_lib.module.setting.view.GroupChatSettingActivity
import com.veltevio.chat_lib.ui.view.RedPackageRemindView
import com.veltevio.chat_lib.ui.view.TimeCountDownView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import f.EnterResponse
import f.MessageInfo
import analytics.Analytics as EventTracker
import f6.StatTracker
import f6.ViewTracker
import g6.AnnounceItem
import notifyitem.RedEnvelopeNotifyItem as NotifyItem
import h6.CustomKouLingRedPackageAttachment
import attachment.CustomPictureAttachment
import util.DateUtils
import i7.GroupSessionPresenter
import i7.SessionView
import ji.LoginStore
import com.lxj.xpopup.XPopup
import q4.ChatEventListener
import q4.ChatSessionConfig
import model.PickedImage
import com.lxj.xpopup.enums.PopupAnimation
import t6.MessageCallback
import message.MessageCache
import w6.MessageEvent
import w6.MessageHolder
import scrollitem.RedPackageScrollItem as BannerItem
import scrollitem.KouLingRedPackageItem as KouLingItem
import dialog.DialogHelper
import v6.MessageSender
import x6.SessionLoader
import j7.AccountCenter
import j7.RemindCache
import l7.RemindTarget
import i6.AnnouncePopupData
import h7.AnnounceCallback
import g7.AnnounceRepository
import z6.BottomPanelPresenter
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class GroupChatSessionActivity : AppCompatActivity(), SessionView, ChatEventListener {
    /**
     * The ids and names default to 0 and the empty string until readIntent or onEnterResponse sets
     * them. onEnterResponse replaces every field here except gameId.
     */
    private var gameId = 0L
    private var ourSessionId = 0L
    private var groupName = ""
    private var nimSessionId = ""
    /**
     * Only onEnterResponse sets this, so the settings screen receives an empty icon if it is
     * opened before the group is entered.
     */
    private var groupIcon = ""
    lateinit var binding: ChatGroupSessionActivityBinding
    private lateinit var presenter: GroupSessionPresenter
    private var messageListPanel: MessageListPanelEx? = null
    /**
     * readIntent builds this only when both jumper extras are present. onEnterResponse resends it
     * once and then sets it back to null, so a later enter response does not send it again.
     */
    private var pendingMessage : MessageHolder? = null
    private var bottomPresenter : BottomPanelPresenter? = null
    
    /**
     * This one callback instance is passed to every MessageSender call here, so all send results
     * come back through it.
     */
    private val listener  = object : MessageCallback {
        override fun onMessageReceived(msg: IMMessage) {
            messageListPanel?.onReceiveMessage(msg)
        }

        override fun onMessageSent(holder: MessageHolder, code: Int) {
            // The holder is handed to the list panel whatever the code is.
            messageListPanel?.sendMessage(holder)
        }

        override fun onMessageSendStatus(msg: IMMessage, code: Int, desc: Int) {
            
        }

        override fun onMessageEvent(event: MessageEvent) {
            val msg = event.message
            val attach = msg.attachment
            // Picture URLs are recorded in StatTracker, which onDestroy clears.
            if (attach is CustomPictureAttachment) {
                StatTracker.get().record(attach.url())
            }
            if (msg.msgType == MsgTypeEnum.text) {
                val content = msg.content
                // Text content goes to the banner along with the ids current at the time the event
                // arrives.
                binding.redPackageScrollBanner.sendRedPacket(ourSessionId, gameId, groupName, content)
            }
            // Every event ends here, but showActivePopup opens a popup only for a positive code.
            showActivePopup(event.code)
        }
    }

    companion object ChatLauncher {

        /**
         * This flag lives in the companion, so all instances share it. It is true between onResume
         * and the next onPause or back press, and the previous value returned by getAndSet is
         * never used.
         */
        private val resumedState = AtomicBoolean(false)

        /**
         * The shared instance itself is returned, so callers see and can change the same flag.
         */
        fun currentState() : AtomicBoolean{
            return resumedState
        }
        /**
         * Writes all four plain extras but no jumper message, so readIntent builds no pending
         * message from this intent.
         */
        fun open(
            context: Context,
            gid: Long,
            groupName: String,
            sessionID: String,
            ourSessionId: Long
        ) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gid)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            intent.putExtra("GROUP_CHAT_NIM_SESSION_ID", sessionID)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourSessionId)
            intent.setClass(context, GroupChatSessionActivity::class.java)
            // Android requires NEW_TASK when startActivity is called from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        /**
         * No IM session id extra is written here, so nimSessionId keeps its earlier value, empty
         * for a new instance, until onEnterResponse sets it.
         */
        fun openFromMessage(
            context: Context,
            gid: Long,
            ourSessionId: Long,
            groupName: String,
            msg: MessageHolder,
        ) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gid)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourSessionId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            val proto = msg.info
            // Both jumper extras are written only when info is present, which is what readIntent
            // requires before it builds a pending message.
            if (proto != null) {
                intent.putExtra("GROUP_MESSAGE_DATA_FROM_JUMPER", proto.toByteArray())
                intent.putExtra("NIM_MESSAGE_DATA_FROM_JUMPER", msg.nimMessage)
            }
            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Opens the group (our server's id) and sends msg into it once the group is entered. The
         * message names the group's IM session, so the list observes it from the start.
         */
        fun launch(context: Context, groupId: Long, groupType: Int, groupName: String, msg: MessageHolder) {
            val intent = Intent(context, GroupChatSessionActivity::class.java)
            // No game id extra is written, so gameId stays 0 on a new instance.
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", groupId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            intent.putExtra("GROUP_CHAT_NIM_SESSION_ID", msg.nimMessage.sessionId)
            // When info is null, only the IM message extra is written, and readIntent then creates
            // no pending message because it needs both extras.
            msg.info?.let { intent.putExtra("GROUP_MESSAGE_DATA_FROM_JUMPER", it.toByteArray()) }
            intent.putExtra("NIM_MESSAGE_DATA_FROM_JUMPER", msg.nimMessage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun resendMessage(holder: MessageHolder?) {
        // The null check lets onEnterResponse call this whether or not a message came in with the
        // intent.
        if (holder == null) return
        MessageSender.get().resend(ourSessionId, holder, listener)
    }

    override fun sendImages(picked: ArrayList<PickedImage>?) {
        if (picked == null) return
        MessageSender.get().sendImages(ourSessionId, nimSessionId, picked, listener)
    }

    override fun hideBottomPanel() {
        bottomPresenter?.collapse(false)
    }

    override fun sendText(text: String): Boolean {
        MessageSender.get().sendText(ourSessionId, nimSessionId, text, listener)
        // Always returns true; the send result arrives later through the listener.
        return true
    }

    override fun onMessageSender(msg: IMMessage?) {
        // Stops when the message or its sender account is null; otherwise the account is added to
        // the bottom panel as an @ target.
        val account = msg?.fromAccount ?: return
        bottomPresenter?.addAtSender(account)
    }

    private fun setupViews() {
        binding.chatSessionBack.setOnClickListener {
            onBackPressed()
        }
        // The key includes the user id, so the gift guide is shown until that account first taps
        // More. A missing key defaults to true, which means show.
        var key = "SP_KEY_GROUP_CHAT_GIFT_GUIDE" + AccountCenter.get().userId()
        if (LoginStore.getBoolean(key, true)) {
            binding.chatSessionGiftGuide.visibility = View.VISIBLE
        }
        binding.chatSessionMore.setOnClickListener {
            binding.chatSessionGiftGuide.visibility = View.GONE
            LoginStore.putBoolean(key, false)
            val intent = Intent(this, GroupChatSettingActivity::class.java)
            intent.putExtra("INTENT_KEY_OF_GROUP_ID", ourSessionId)
            intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId)
            intent.putExtra("INTENT_KEY_OF_GROUP_ICON", groupIcon)
            intent.putExtra("INTENT_KEY_OF_GROUP_NAME", groupName)
            // Request code 1 is the one onActivityResult checks; RESULT_OK from settings finishes
            // this screen as well.
            startActivityForResult(intent, 1)
            trackClick(2835)
        }
        binding.chatMessageNotice.setOnClickListener {
            // Type 111 makes showAnnouncement load the notice. Passing false means the popup opens
            // even if the list is empty.
            showAnnouncement(111, false)
            trackClick(2833)
            ViewTracker.track(binding.chatMessageNotice)
        }
        binding.chatMessageRules.setOnClickListener {
            // Any type other than 111 loads the rules.
            showAnnouncement(222, false)
            trackClick(2834)
            ViewTracker.track(binding.chatMessageRules)
        }
        binding.chatContactService.setOnClickListener {
            AccountCenter.get().chatService().openSession(AccountCenter.get().config().sessionId())
            trackClick(2839)
            ViewTracker.track(binding.chatContactService)
        }
    }

    override fun showBanners(notifyList : ArrayList<NotifyItem>, kouLingList: ArrayList<KouLingItem>) {
        // Listeners are attached before the lists are merged, so each item already has its click
        // hooks when the banner receives it.
        bindKouLingItems(kouLingList )
        showNotifyCountdowns(notifyList)
        val banners = ArrayList<BannerItem>();
        // Notify items come before kou-ling items: two notify items and one kou-ling item give the
        // banner order N1, N2, K1.
        banners.addAll(notifyList)
        banners.addAll(kouLingList)
        binding.redPackageScrollBanner.setData(banners);
    }

    private fun loadHistory() {
        // The array starts filled with undef and then limits the history pull to text, custom and
        // tip messages.
        val payload = Array(3) { MsgTypeEnum.undef }
        payload[0] = MsgTypeEnum.text
        payload[1] = MsgTypeEnum.custom
        payload[2] = MsgTypeEnum.tip
        // The anchor is an empty team message for the current IM session id, so this depends on
        // onEnterResponse having already set nimSessionId.
        val emptyMsg = MessageBuilder.createEmptyMessage(nimSessionId, SessionTypeEnum.Team, 0)
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryExType(
                emptyMsg,
                0, 100, QueryDirectionEnum.QUERY_NEW,
                payload, true, false
            )
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(
                    code: Int,
                    result: List<IMMessage>?,
                    exception: Throwable?
                ) {
                    // The result, code and exception are all ignored. The callback only pushes the
                    // current ids into the list panel.
                    messageListPanel?.updateSessionInfo(nimSessionId, ourSessionId, gameId, groupName)
                }
            })
    }

    private fun initPresenter() {
        // A new loader is created on each call, and onNewIntent calls this again, so the reload
        // uses the ids from the new intent.
        presenter = SessionLoader(this)
        presenter.load(gameId, ourSessionId)
    }

    private fun initPanels() {
        // The config holds the ids as they are at this moment, which are the intent values. Later
        // changes reach the panels only through updateSessionInfo and bindSession.
        val sessionConfig = ChatSessionConfig(
            this, nimSessionId,
            ourSessionId, gameId, groupName,
            SessionTypeEnum.Team, this
        )

        // Each call creates a fresh MessageCache.
        val cache = MessageCache()
        messageListPanel = MessageListPanelEx(
            sessionConfig, binding.root, cache
        )

        val root = binding.sessionFragmentBottomLayout.root
        bottomPresenter = BottomPanelPresenter(sessionConfig, root)
    }

    private fun readIntent(intent: Intent) {
        // A field changes only when its extra is present, so on onNewIntent any key that is absent
        // keeps its earlier value.
        if (intent.hasExtra("GROUP_CHAT_GAME_ID")) {
            gameId = intent.getLongExtra("GROUP_CHAT_GAME_ID", 0)
        }
        if (intent.hasExtra("GROUP_CHAT_NAME")) {
            // A null string extra becomes the empty string.
            groupName = intent.getStringExtra("GROUP_CHAT_NAME") ?: ""
        }
        if (intent.hasExtra("GROUP_CHAT_NIM_SESSION_ID")) {
            nimSessionId = intent.getStringExtra("GROUP_CHAT_NIM_SESSION_ID") ?: ""
        }
        if (intent.hasExtra("GROUP_CHAT_OUR_SESSION_ID")) {
            ourSessionId = intent.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0)
        }
        // message from jumper
        if (intent.hasExtra("GROUP_MESSAGE_DATA_FROM_JUMPER") &&
            intent.hasExtra("NIM_MESSAGE_DATA_FROM_JUMPER")
        ) {
            val bytes = intent.getByteArrayExtra("GROUP_MESSAGE_DATA_FROM_JUMPER")
            val msg = intent.getSerializableExtra("NIM_MESSAGE_DATA_FROM_JUMPER")
            if (bytes != null && msg != null) {
                // The bytes are parsed back into MessageInfo and paired with the serialized IM
                // message to rebuild the holder that onEnterResponse will resend.
                val pb = MessageInfo.parseFrom(bytes)
                val data = msg as IMMessage
                pendingMessage = MessageHolder().apply {
                    info = pb
                    nimMessage = data
                }
            }
        }
    }

    private fun checkAndEnter() {
        // Joining requires a non-empty token. Without one, the remind dialog is shown instead,
        // with show set to false.
        if (!TextUtils.isEmpty(AccountCenter.get().config().token())) {
            // presenter is lateinit, so this must not run before initPresenter.
            presenter.join(ourSessionId)
        } else {
            showRemind(false)
        }
    }

    private fun trackClick(code: Int) {
        EventTracker.get().builder()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .send(code)
    }

    private fun trackClickWithRedPacket(code: Int, pid: Int) {
        EventTracker.get().builder()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .put("redPackageId", pid.toString())
            .send(code)
    }

    private fun bindKouLingItems(items: ArrayList<KouLingItem>) {
        // Each listener captures its own item, so a click reports that item's id with event 2861
        // and fills its kou-ling into the input.
        if (items.isEmpty()) return
        for (item : KouLingItem in items) {
            item.setListener(object : KouLingItem.Listener {
                override fun onKouLingClick(kouLing: String) {
                    bottomPresenter?.fillKouLing(kouLing)
                    trackClickWithRedPacket(2861, item.id())
                }
            })
        }
    }

    private fun showNotifyCountdowns(items: ArrayList<NotifyItem>) {
        // Returning early here also skips the 2825 event, so it is tracked only when at least one
        // notify item exists.
        if (items.isEmpty()) {
            return
        }
        val listener : View.OnClickListener = View.OnClickListener {
            checkAndEnter()
            trackClick(2826)
        }
        val finishListener : TimeCountDownView.CountDownFinishListener = object : TimeCountDownView.CountDownFinishListener {
            override fun onFinished(itemId: Int) {
                // Finished countdowns remove their item from the banner using item type 1001.
                binding.redPackageScrollBanner.removeItem(itemId, 1001)
            }
        }
        for (item : NotifyItem in items) {
            // Only items whose countdown time is still counting get the shared click and finish
            // listeners.
            if (DateUtils.isCountingDown(item.countDownTime)) {
                item.setNotifyClickListener(listener)
                item.setCountDownExtra(finishListener)
            }
        }
        trackClick(2825)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1 with RESULT_OK finishes this screen; any other result leaves it open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Teardown runs before super: clear the resumed flag, release the list panel, collapse the
        // bottom panel, and tell the SDK that no session is being viewed.
        resumedState.getAndSet(false)
        messageListPanel?.release()
        bottomPresenter?.collapse(true)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        // The binding must be inflated before anything that uses it.
        binding = ChatGroupSessionActivityBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // readIntent has to run before initPanels, because the panel config captures the ids when
        // it is built.
        readIntent(intent)
        initPanels()
        initPresenter()
        setupViews()
    }

    override fun onDestroy() {
        // Observers added in onResume are removed here, and the banner and bottom panel are
        // released before super.
        messageListPanel?.removeObservers()
        bottomPresenter?.destroy()
        StatTracker.get().clear()
        binding.redPackageScrollBanner.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The panels are not rebuilt, so they keep their onCreate config until onEnterResponse
            // pushes new ids into them.
            readIntent(intent)
        }
        initPresenter()
    }

    override fun onPause() {
        resumedState.getAndSet(false)
        // Unread counts are cleared on both pause and resume, so messages seen during the visit
        // are not counted as unread.
        NIMClient.getService(MsgService::class.java).clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        binding.redPackageScrollBanner.pauseScroll()
        super.onPause()
    }

    override fun onResume() {
        resumedState.getAndSet(true)
        NIMClient.getService(MsgService::class.java).clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        // Marks this team session as the one on screen until onPause or a back press resets it.
        NIMClient.getService(MsgService::class.java).setChattingAccount(nimSessionId, SessionTypeEnum.Team)
        messageListPanel?.addObservers()
        binding.redPackageScrollBanner.resumeScroll()
        super.onResume()
    }

    private fun setupStatusBar() {
        // The light status bar flag and statusBarColor are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val view = window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
    }

    private fun setTitleText(name: String) {
        // An empty name clears the title and starts no scroll.
        if (!TextUtils.isEmpty(name)) {
            binding.chatSessionTitle.text = name
            binding.chatSessionTitleRoot.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing the listener first makes it fire once. Waiting for pre-draw
                        // means the title width used below has already been measured.
                        binding.chatSessionTitleRoot.viewTreeObserver.removeOnPreDrawListener(this)
                        binding.chatSessionTitle.startScroll(
                            binding.chatSessionTitle.width,
                            1, 10
                        )
                        return true
                    }
                })
        } else {
            binding.chatSessionTitle.text = ""
        }
    }

    private fun showActivePopup(code: Int) {
        // A code of zero or less shows nothing. The popup ignores back presses but closes on an
        // outside touch.
        if (code > 0) {
            val content = ActivePopUp(this, code)
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setCancelable(false)
                .dimBackground(false)
                .dismissOnTouchOutside(true)
                .asCustom(content)
                .show()
        }
    }

    override fun showRemind(show: Boolean) {
        if (show) {
            // Only the show path resets the banner item states. Both paths show the remind view
            // and track 2827.
            binding.redPackageScrollBanner.resetItemStates()
            showRemindView(show)
        } else {
            showRemindView(show)
        }
        trackClick(2827)
    }

    private fun showAnnouncement(type: Int, onceOnly: Boolean) {
        // A new repository is created for each request.
        val repository = AnnounceRepository()
        val callback = object : AnnounceCallback {
            override fun onSuccess(announces: MutableList<AnnounceItem>) {
                if (announces.isEmpty()) {
                    // An empty list is skipped only when onceOnly is set; manual taps still open
                    // an empty popup.
                    if (onceOnly) {
                        return
                    }
                }
                // The response can arrive after the screen has closed, so the popup is shown only
                // while the activity is alive. Errors are ignored.
                if (!isDestroyed && !isFinishing) {
                    val data = AnnouncePopupData()
                    data.setType(type)
                    data.setItems(announces)
                    val content = AnnounceAndRulePopup(
                        this@GroupChatSessionActivity, data)
                    XPopup.Builder(this@GroupChatSessionActivity).setCancelable(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(content)
                        .show()
                }
            }

            override fun onError(code: Int, errMsg: String) {}
        }
        // 111 loads the notice, anything else the rules
        if (type == 111) {
            repository.loadNotice(ourSessionId, callback)
        } else {
            repository.loadRules(ourSessionId, callback)
        }
    }

    override fun onKouLingRedPacketReceived(msg: IMMessage?) {
        // Returns when there is no message or attachment; otherwise the attachment is cast to the
        // kou-ling type.
        if (msg == null) return
        if (msg.attachment == null) return
        // push koling item to banner view
        val attachment = msg.attachment as CustomKouLingRedPackageAttachment
        // Item type 1002 keeps these apart from the notify items, which are removed with type
        // 1001.
        val item = KouLingItem(1002)
        item.setRedPacketId(attachment.redPacketId())
        item.setKouLing(attachment.kouLing())
        item.setListener(object : KouLingItem.Listener {
            override fun onKouLingClick(kouLing: String) {
                bottomPresenter?.fillKouLing(kouLing)
                trackClickWithRedPacket(2861, attachment.redPacketId())
            }
        })
        // Receipt tracks 2860, and a later click tracks 2861 with the same red packet id.
        trackClickWithRedPacket(2860, attachment.redPacketId())
        binding.redPackageScrollBanner.insertBanner(item)
    }

    private fun showRemindView(show: Boolean) {
        // A new view is created on each call. Its click tracks 2828, opens the RemindTarget
        // session and dismisses the dialog.
        val view = RedPackageRemindView(this)
        view.updateRemind(show, View.OnClickListener {
            trackClick(2828)
            AccountCenter.get().chatService()
                .openSession(RemindTarget.current())
            DialogHelper.dismiss()
        })
        if (!isDestroyed && !isFinishing) {
            DialogHelper.show(this, view)
        }
    }

    override fun scrollToLatest() {
        messageListPanel?.scrollToLatest()
    }

    override fun onEnterResponse(enterRes: EnterResponse, fromRemind : Boolean) {
        // The ids are replaced first because loadHistory, bindSession and the banner setup below
        // all read these fields. gameId is not changed.
        ourSessionId = enterRes.ourSessionId
        nimSessionId = enterRes.yxSessionId
        groupName = enterRes.groupName
        groupIcon = enterRes.groupIcon
        setTitleText(enterRes.groupName)
        loadHistory()
        bottomPresenter?.bindSession(nimSessionId, ourSessionId, gameId, groupName)
        val cache = RemindCache.get()
        // The notice opens once, either when the remind cache has a pending flag for this session
        // or when entry came from a remind. The flag is then cleared, so the next entry does not
        // show it.
        if (cache.hasPending(nimSessionId) || fromRemind) {
            showAnnouncement(111, true)
            cache.clearPending(nimSessionId)
        }
        // Resending after the ids are updated means the pending message goes to the session the
        // server returned.
        resendMessage(pendingMessage)
        pendingMessage = null
        binding.redPackageScrollBanner.setup(nimSessionId, this)
        // Event 2823 is tracked on every enter response, including repeats after onNewIntent.
        trackClick(2823)
    }


}
