/*
 * Shows the recycle details of one game account and lets the user go on to submit it for
 * recycling. The account arrives as protobuf bytes in the intent. When they parse, a presenter is
 * attached and the list adapter's load callback asks it for the account detail. The presenter
 * answers through onDataLoaded, which builds a base-info item and up to two voucher items and
 * passes them to the stored load callback. The base-info item's consignment toggle records
 * weChatChecked, then opens a bind-phone dialog or an in-page form, or goes straight to the submit
 * page. A RecycleResultEvent from EventBus then either swaps in a success panel, whose text
 * depends on weChatChecked and the user's WeChat nickname, or shows a toast.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g.PageHost
import bean.RecycleBaseData
import bean.RecycleCommonVoucherData
import bean.RecycleVoucherSoftData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.protobuf.InvalidProtocolBufferException
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityRecycleDetailBinding
import com.ll.llgame.databinding.RecycleResultDialogBinding
import com.ll.llgame.databinding.RecycleUnsuportGameBottomSheetBinding
import com.ll.llgame.databinding.ViewRecycleCosignmentDialogBinding
import com.ll.llgame.module.exchange.adapter.AccountRecycleDetailAdapter
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder
import com.ll.llgame.view.activity.BaseActivity
import common.ActivityRouter
import fb.UserInfoManager
import contract.RecyclePresenter
import contract.RecycleView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import event.RecycleResultEvent
import factory.RecycleBaseInfoHolderFactory
import item.GameItem
import ii.KeyboardUtils as SoftKeyboardHelper
import loader.LoadDataCallback
import loader.OnLoadDataListener
import login.LoginCallback
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.AccountDetailSuccess
import proto.ConsignmentRequestBuilder
import proto.RecycleVoucher
import proto.SellAccountInfo
import recycle.RecyclePresenterImpl
import span.ClickableLinkSpan
import analytics.Analytics as StatTracker
import util.ApplicationUtils
import util.DensityUtil
import util.ToastUtils

/**
 * Acts as the RecycleView for RecyclePresenterImpl. Popups are views added to
 * binding.recyclePopUpsContent rather than separate windows, except the bind-phone dialog and the
 * unsupported-game bottom sheet.
 */
class AccountRecycleDetailActivity : BaseActivity(), RecycleView {

    private lateinit var binding: ActivityRecycleDetailBinding

    /**
     * Stays null when the account extra is missing or fails to parse. In that case the list is
     * never set up, so nothing calls the presenter.
     */
    private var presenter: RecyclePresenter? = null
    private var adapter: AccountRecycleDetailAdapter? = null
    /**
     * Replaced by a freshly inflated form on each showConsignmentDialog call, so it always points
     * at the newest form.
     */
    private var consignmentBinding: ViewRecycleCosignmentDialogBinding? = null

    /**
     * Null when the extra is absent or parsing throws. readIntentExtras uses this to choose
     * between full setup and a bare title bar.
     */
    private var gameAccount: SellAccountInfo? = null
    /**
     * Saved by the adapter's onLoadData before the request is sent, so that onDataLoaded can hand
     * the built items back to the adapter.
     */
    private var loadCompleteCallback: LoadDataCallback<GameItem>? = null
    /**
     * Read from the intent and 0 when the extra is absent. It is inserted into the common voucher
     * title as text.
     */
    private var commonVoucherTotal = 0
    /**
     * From the intent. Only a value above 0 replaces the default transform voucher heading in
     * onDataLoaded.
     */
    private var transformVoucherTotal = 0

    private var unSupportGameDialog: BottomSheetDialog? = null

    /**
     * Holds the last value passed to onConsignmentChecked. It is read later, when the success
     * panel and its notice text are built.
     */
    private var weChatChecked = false

    // 统计上报参数
    private var appName = ""
    /**
     * Filled in onDataLoaded from the soft data. Until then both are empty, and they are sent with
     * the stat events in onDataLoaded and showRecycleSuccessDialog.
     */
    private var pkgName = ""

    companion object {
        /**
         * Intent extra keys. The account travels as a serialized SellAccountInfo byte array, and
         * the two totals travel as ints.
         */
        private const val EXTRA_RECYCLE_UIN = "RECYCLE_GAME_UIN"
        private const val EXTRA_COMMON_VOUCHER_VALUE = "COMMON_VOUCHER_ALL_VALUE"
        private const val EXTRA_TRANSFORM_VOUCHER_VALUE = "TRANSFORM_VOUCHER_ALL_VALUE"

        /**
         * Character offsets into the success string resources. Each start/end pair must fit inside
         * its string, since SpannableString.setSpan throws IndexOutOfBoundsException for a range
         * past the text.
         */
        private const val CONSIGNMENT_TIP_START = 10
        private const val CONSIGNMENT_TIP_END = 15
        private const val CONSIGNMENT_TIP_NO_WE_CHAT_START = 24
        private const val CONSIGNMENT_TIP_NO_WE_CHAT_END = 28
        /**
         * Used only with recycle_success_has_we_chat_notice, while the NO_WE_CHAT pair is used
         * only with recycle_success_no_we_chat_notice.
         */
        private const val CONSIGNMENT_TIP_HAS_WE_CHAT_START = 23
        private const val CONSIGNMENT_TIP_HAS_WE_CHAT_END = 27
    }

    /**
     * The positive button dismisses the dialog and starts phone binding with a callback that
     * ignores the result. Nothing here reopens the consignment flow afterwards, so the user has to
     * toggle again.
     */
    private class RecycleDialogCallback : ConfirmDialogBuilder.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
            LoginManager.getInstance().bindPhone(context, NoopIntCallback)
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }

        private object NoopIntCallback : LoginCallback {
            override fun onLoginResult(status: Int) {}
        }
    }

    /**
     * Behaves the same as WeChatBoundTipClickListener and VoucherTipClickListener. Each of the
     * three success-notice variants attaches its own object to its link span.
     */
    private object WeChatTipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ActivityRouter.openVoucherPage(statId = 2968)
        }
    }

    private object WeChatBoundTipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ActivityRouter.openVoucherPage(statId = 2968)
        }
    }

    private object VoucherTipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ActivityRouter.openVoucherPage(statId = 2968)
        }
    }

    /**
     * Attached to the WeChat notice on the success panel. It opens the binding page and then sends
     * a stat event tagged with the page name.
     */
    private object SuccessPageClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ActivityRouter.jumpToBindWeChat()
            StatTracker.getInstance().newEvent().put("page", "小号回收成功页").send(2170)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecycleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration comes after binding is set, because the result handler writes into
        // binding.recyclePopUpsContent.
        EventBus.getDefault().register(this)
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which the view changes in
     * showRecycleSuccessDialog need. A failure with a null or empty message shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleResultHandle(event: RecycleResultEvent) {
        if (event.isSuccess) {
            showRecycleSuccessDialog()
        } else {
            val message = event.message
            if (message != null && !TextUtils.isEmpty(message)) {
                showErrorToast(message)
            }
        }
    }

    /**
     * Inflates a new consignment form and adds it over the page at full size. A form left in place
     * by an earlier call is cleared only by its own confirm or cancel, or by removeAllViews in
     * showRecycleSuccessDialog.
     */
    private fun showConsignmentDialog() {
        consignmentBinding = ViewRecycleCosignmentDialogBinding.inflate(layoutInflater, null, false)
        // 输入框失去焦点时收起键盘
        val focusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                SoftKeyboardHelper.hideSoftInput(view)
            }
        }
        consignmentBinding!!.recycleConsignmentArea.onFocusChangeListener = focusListener
        consignmentBinding!!.recycleConsignmentSecondPassword.onFocusChangeListener = focusListener

        // Being clickable, the form root takes taps that would otherwise reach views beneath the
        // overlay, and a tap outside the inputs hides the keyboard.
        consignmentBinding!!.root.isClickable = true
        consignmentBinding!!.root.setOnClickListener {
            SoftKeyboardHelper.hideSoftInput(binding.root)
        }

        // The required-field tip is hidden again as soon as the area text changes.
        consignmentBinding!!.recycleConsignmentArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                consignmentBinding!!.consignmentMustEditTip.visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Only the area field is required. The second password may be empty and is passed along as
        // is.
        consignmentBinding!!.recycleConsignmentConfirm.setOnClickListener {
            val consignmentArea =
                consignmentBinding!!.recycleConsignmentArea.text.toString()
            val secondaryPassword =
                consignmentBinding!!.recycleConsignmentSecondPassword.text.toString()

            if (!TextUtils.isEmpty(consignmentArea)) {
                consignmentBinding!!.consignmentMustEditTip.visibility = View.GONE
                // The form is removed before navigating, so it is gone when the user returns.
                binding.recyclePopUpsContent.removeView(consignmentBinding!!.root)

                val request = ConsignmentRequestBuilder.newBuilder()
                    .setArea(consignmentArea)
                    .setSecondPassword(secondaryPassword)
                    .setGameUinInfo(gameAccount)
                    .build()

                ActivityRouter.jumpToRecycleSubmit(request, 2)
            } else {
                consignmentBinding!!.consignmentMustEditTip.visibility = View.VISIBLE
            }
        }

        // Cancel only removes the form and leaves weChatChecked at the value the toggle set.
        consignmentBinding!!.recycleConsignmentCancel.setOnClickListener {
            if (consignmentBinding != null) {
                binding.recyclePopUpsContent.removeView(consignmentBinding!!.root)
            }
        }

        binding.recyclePopUpsContent.addView(
            consignmentBinding!!.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun showErrorToast(message: String) {
        ToastUtils.show(message)
    }

    private fun showRecycleSuccessDialog() {
        // Clears every overlay, including any consignment form still shown, before the success
        // panel is added.
        binding.recyclePopUpsContent.removeAllViews()
        val dialogBinding = RecycleResultDialogBinding.inflate(layoutInflater, null, false)

        val userInfo = UserInfoManager.getUserInfo()
        // Uses the same condition as the first branch of buildSuccessNotice, so the WeChat notice
        // and the no-WeChat text appear together.
        if (TextUtils.isEmpty(userInfo.weChatNickName) && weChatChecked) {
            dialogBinding.recycleSuccessWeChatNotice.visibility = View.VISIBLE
            dialogBinding.recycleSuccessWeChatNotice.setOnClickListener(SuccessPageClickListener)
        } else {
            dialogBinding.recycleSuccessWeChatNotice.visibility = View.GONE
        }

        dialogBinding.resultContent.apply {
            text = buildSuccessNotice()
            // LinkMovementMethod makes the link spans in the notice respond to taps, and the
            // transparent highlight stops a coloured box from showing when one is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        dialogBinding.backArrow.setOnClickListener {
            onBackPressed()
        }
        dialogBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        dialogBinding.serviceQq.setOnClickListener {
            ActivityRouter.jumpToCustomerService(this@AccountRecycleDetailActivity, "小号回收成功页")
        }

        binding.recyclePopUpsContent.addView(
            dialogBinding.root
        )

        binding.recyclePopUpsContent.visibility = View.VISIBLE

        // The extra event is sent only when the toggle was checked, while the second event is sent
        // on every success with the app and package names.
        if (weChatChecked) {
            StatTracker.getInstance().newEvent()
                .send(2966)
        }

        StatTracker.getInstance().newEvent()
            .put("appName", appName)
            .put("pkgName", pkgName)
            .send(2967)
    }

    /**
     * Picks one of three strings. Checked with no nickname gets a link at 10–15 and red at 24–28.
     * Checked with a nickname gets a link at 10–15 and red at 23–27. Unchecked gets only the link
     * at 10–15. Spans are added only on API 23 and up because Context.getColor(int) needs that
     * level, so older devices show plain text with no link.
     */
    private fun buildSuccessNotice(): SpannableString {
        return if (weChatChecked && TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
            // 已勾选且未绑定微信
            SpannableString(getString(R.string.recycle_success_no_we_chat_notice)).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setSpan(
                        ClickableLinkSpan(
                            getColor(R.color.common_blue),
                            false,
                            WeChatTipClickListener
                        ),
                        CONSIGNMENT_TIP_START,
                        CONSIGNMENT_TIP_END,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    setSpan(
                        ForegroundColorSpan(getColor(R.color.common_red)),
                        CONSIGNMENT_TIP_NO_WE_CHAT_START,
                        CONSIGNMENT_TIP_NO_WE_CHAT_END,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName) && weChatChecked) {
                // 已勾选且已绑定微信
                SpannableString(getString(R.string.recycle_success_has_we_chat_notice)).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setSpan(
                            ClickableLinkSpan(
                                getColor(R.color.common_blue),
                                false,
                                WeChatBoundTipClickListener
                            ),
                            CONSIGNMENT_TIP_START,
                            CONSIGNMENT_TIP_END,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.common_red)),
                            CONSIGNMENT_TIP_HAS_WE_CHAT_START,
                            CONSIGNMENT_TIP_HAS_WE_CHAT_END,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                // 未勾选
                SpannableString(getString(R.string.recycle_success_only_voucher_notice)).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setSpan(
                            ClickableLinkSpan(
                                getColor(R.color.common_blue),
                                false,
                                VoucherTipClickListener
                            ),
                            CONSIGNMENT_TIP_START,
                            CONSIGNMENT_TIP_END,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * A missing int extra leaves its total at 0. A parse error is only printed, which leaves
     * gameAccount null, so just the title bar and its back button are set up.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra(EXTRA_RECYCLE_UIN)) {
            val accountBytes = intent.getByteArrayExtra(EXTRA_RECYCLE_UIN)
            if (accountBytes != null) {
                try {
                    gameAccount = SellAccountInfo.parseFrom(accountBytes)
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }
            }
        }
        if (intent.hasExtra(EXTRA_COMMON_VOUCHER_VALUE)) {
            commonVoucherTotal = intent.getIntExtra(EXTRA_COMMON_VOUCHER_VALUE, 0)
        }
        if (intent.hasExtra(EXTRA_TRANSFORM_VOUCHER_VALUE)) {
            transformVoucherTotal = intent.getIntExtra(EXTRA_TRANSFORM_VOUCHER_VALUE, 0)
        }
        if (gameAccount != null) {
            initPresenter()
            initRecyclerView()
        } else {
            binding.recycleAccountTitle.setTitle(R.string.recycle_title)
            binding.recycleAccountTitle.setLeftImg(R.drawable.icon_black_back,
                View.OnClickListener { onBackPressed() })
        }
    }

    /**
     * Attaches the view before initRecyclerView sets the adapter, because the adapter's first load
     * calls into the presenter.
     */
    private fun initPresenter() {
        presenter = RecyclePresenterImpl()
        presenter!!.attachView(this)
    }

    private fun initRecyclerView() {
        binding.recycleAccountTitle.setTitle(R.string.recycle_title)
        binding.recycleAccountTitle.setLeftImg(R.drawable.icon_black_back,
            View.OnClickListener { onBackPressed() }
        )

        val factory = RecycleBaseInfoHolderFactory().also {
            it.setContext(this)
        }

        // Pull-to-refresh is off. Every load ignores page and attachItemCount and requests the
        // same account by appId and gameUin. gameAccount is non-null here because initRecyclerView
        // runs only after it was parsed.
        adapter = AccountRecycleDetailAdapter().apply {
            setEmptyViewBuilder(factory)
            setRefreshEnabled(false)
            setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, attachItemCount: Int, callback: LoadDataCallback<GameItem>) {
                    loadCompleteCallback = callback
                    presenter!!.requestAccountDetail(
                        gameAccount!!.appId,
                        gameAccount!!.gameUin,
                        callback
                    )
                }
            })
        }
        binding.recycleAccountDetail.apply {
            layoutManager = LinearLayoutManager(
                this@AccountRecycleDetailActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = this@AccountRecycleDetailActivity.adapter
        }

        // Gives the first row a 15dp top gap and every row a 10dp bottom gap.
        binding.recycleAccountDetail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(this@AccountRecycleDetailActivity, 15.0f)
                }
                outRect.bottom = DensityUtil.dp2px(this@AccountRecycleDetailActivity, 10.0f)
            }
        })
    }

    /**
     * Gives the presenter this activity as its PageHost.
     */
    override fun getPages(): PageHost {
        return this
    }

    /**
     * Builds the items in a fixed order: base info first, then the common vouchers if any, then
     * the transform vouchers if any.
     */
    override fun onDataLoaded(successData: AccountDetailSuccess) {
        val accountDetail = successData.detailData
        val recycleList = ArrayList<GameItem>()

        // 基础信息
        appName = accountDetail.softData.base.appName
        pkgName = accountDetail.softData.base.pkgName
        val baseInfo = RecycleBaseData().apply {
            setSoftData(accountDetail.softData)
            setGameUinInfo(accountDetail.gameUinInfo)
            setAccountInfo(accountDetail.accountInfo)
            // The toggle on the base-info item feeds createBaseInfoCallback, which is what starts
            // the consignment flow.
            setConsignmentListener(createBaseInfoCallback())
        }
        recycleList.add(baseInfo)

        // Joins the unsupported game names. For ["A", "B"], sb becomes ", A, B", and removing the
        // leading comma leaves " A, B". An empty list leaves "", which selects the no-support text
        // in buildVoucherValidText.
        if (accountDetail.universalGameVoucherCount > 0) { // 有代金券
            // 不适用游戏
            var sb = ""
            for (gameName in accountDetail.notSupportGameNameList) {
                sb += ", $gameName"
            }

            if (!TextUtils.isEmpty(sb)) {
                sb = sb.removePrefix(",")
            }

            // 代金券
            val commonVoucherData = RecycleCommonVoucherData().apply {
                setTitle(getString(R.string.recycle_common_voucher_title, commonVoucherTotal.toString()))
                setVoucherList(accountDetail.universalGameVoucherList)

                // Validity comes from the first voucher alone, so this relies on the list holding
                // at least one entry whenever the count is positive.
                setValidTimeText(
                    buildVoucherValidText(
                        accountDetail.universalGameVoucherList[0],
                        ApplicationUtils.getContext(),
                        sb
                    )
                )
            }
            recycleList.add(commonVoucherData)
        }

        if (accountDetail.transformGameVoucherCount > 0) {    // 有转游券
            val softVoucherData = RecycleVoucherSoftData().apply {
                setVoucherList(accountDetail.transformGameVoucherList)

                // Default heading with a second line after the newline. When transformVoucherTotal
                // is above 0, the first line comes from the resource title with that total and the
                // second line stays the same.
                var softNotice = SpannableString("额外赠送转游扶持券\n赠送下列游戏专属券，同款游戏只送一次，领取后90天有效")
                if (transformVoucherTotal > 0) {
                    softNotice = SpannableString(
                        getString(R.string.recycle_transform_voucher_title, transformVoucherTotal.toString()) +
                            "\n赠送下列游戏专属券，同款游戏只送一次，领取后90天有效"
                    )
                }

                // Splits at the first newline. Text before it gets 17dp, bold and the 333333
                // colour. Text after it gets 11dp and the 999999 colour. The newline character
                // itself gets no span. If the heading were 9 characters, split would be 9 and the
                // spans would cover 0–9 and 10–end.
                val split = softNotice.indexOf("\n")
                softNotice.setSpan(
                    AbsoluteSizeSpan(17, true),
                    0,
                    split,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                softNotice.setSpan(
                    AbsoluteSizeSpan(11, true),
                    split + 1,
                    softNotice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                softNotice.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_333333)),
                    0,
                    split,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                softNotice.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    split,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                softNotice.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_999999)),
                    split + 1,
                    softNotice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setTitle(softNotice)
            }
            recycleList.add(softVoucherData)
        }

        // If no load has stored a callback yet, the built list is dropped and only the stat event
        // below is sent.
        loadCompleteCallback?.onSuccess(recycleList)

        StatTracker.getInstance().newEvent()
            .put("appName", appName)
            .put("pkgName", pkgName)
            .send(2962)
    }

    /**
     * Shown when the user has no phone number. RecycleDialogCallback starts binding on the
     * positive button.
     */
    private fun showBindPhoneDialog() {
        val dialogBuilder = ConfirmDialogBuilder().apply {
            setCancelable(true)
            setTitle(getString(R.string.tips))
            setMessage(getString(R.string.recycle_bind_phone))
            setPositiveText(getString(R.string.bind_phone))
            setNegativeText(getString(R.string.cancel))
            setListener(RecycleDialogCallback())
        }

        DialogHelper.show(this, dialogBuilder)
    }

    /**
     * Creates a new bottom sheet on each call. With isHideable false it cannot be swiped away, and
     * the close button dismisses it.
     */
    private fun showUnsupportGameDialog(unsupportGames: String) {
        unSupportGameDialog = BottomSheetDialog(this)
        val dialogBinding = RecycleUnsuportGameBottomSheetBinding.inflate(layoutInflater)
        unSupportGameDialog!!.setContentView(dialogBinding.root)

        unSupportGameDialog?.behavior?.isHideable = false

        if (unSupportGameDialog?.window != null) {
            // Replaces the sheet container's background by the design_bottom_sheet id, which the
            // layout must contain or the !! throws.
            unSupportGameDialog!!.window!!
                .findViewById<View>(R.id.design_bottom_sheet)!!.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
        }

        // ScrollingMovementMethod lets a long list of names scroll inside the TextView.
        dialogBinding.gameList.movementMethod = ScrollingMovementMethod.getInstance()

        dialogBinding.closeButton.setOnClickListener {
            unSupportGameDialog?.dismiss()
        }

        dialogBinding.gameList.text = unsupportGames

        // Skips showing when the activity is finishing, so no dialog window is attached to an
        // activity that is going away.
        if (!isFinishing) {
            unSupportGameDialog?.show()
        }
    }

    /**
     * validDays above 0 with names gives the valid-time text, whose last 9 characters open the
     * sheet on API 23 and up. validDays above 0 with no names gives the no-support text. validDays
     * of 0 or less gives a fixed message whatever the names. For example, validDays 30 with " A,
     * B" puts "30" into the valid-time string, and tapping its tail lists " A, B".
     */
    private fun buildVoucherValidText(
        voucher: RecycleVoucher,
        context: Context,
        unSupportGames: String?
    ): SpannableString {
        return if (voucher.validDays > 0) {
            if (!TextUtils.isEmpty(unSupportGames)) {
                SpannableString(
                    context.getString(R.string.recycle_common_voucher_valid_time, voucher.validDays.toString())
                ).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setSpan(
                            ClickableLinkSpan(context.getColor(R.color.common_blue), false,
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // Reached only in the non-empty branch, so unSupportGames
                                        // is not null here.
                                        showUnsupportGameDialog(unSupportGames!!)
                                    }
                                }),
                            length - 9, length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                SpannableString(
                    context.getString(R.string.recycle_common_no_support_game, voucher.validDays.toString())
                )
            }
        } else {
            SpannableString("暂无不适用游戏")
        }
    }

    /**
     * The checked value is stored first, so the success panel reflects it. A missing phone number
     * always leads to the bind dialog, even when unchecking. Checked opens the form. Unchecked
     * goes straight to submit with an empty area and password.
     */
    private fun createBaseInfoCallback(): RecycleBaseInfoHolder.ConsignmentListener {
        return object : RecycleBaseInfoHolder.ConsignmentListener {
            override fun onConsignmentChecked(checked: Boolean) {
                weChatChecked = checked
                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
                    showBindPhoneDialog()
                } else if (checked) {
                    showConsignmentDialog()
                } else {
                    val request = ConsignmentRequestBuilder.newBuilder()
                        .setArea("")
                        .setSecondPassword("")
                        .setGameUinInfo(gameAccount)
                        .build()

                    ActivityRouter.jumpToRecycleSubmit(request, 2)
                }
            }
        }
    }
}
