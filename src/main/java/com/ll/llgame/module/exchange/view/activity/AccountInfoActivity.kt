/*
 * Collects the details needed to list one game account for sale and hands the result to
 * ActivityRouter.publishGoods. The game and account arrive as serialized protobuf extras, and the
 * screen closes itself if either is missing. The user fills in a title, server, optional second
 * password, price and detail, and chooses whether buyers may counter-offer and who supplies
 * screenshots. Picked image paths come back through onActivityResult into uploadPicPathList. That
 * list, maxSelectCount and the shared add-picture tile stay in step as pictures are added and
 * removed. On submit, the fields are validated, any user screenshots are uploaded, and a GoodsItem
 * is built from the form.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.AcitivityInputAccountInfoBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.PicChooseActivity
import com.ll.llgame.view.module.feedback.UploadPicItem
import proto.GoodsItem
import proto.PostPicture
import proto.SellAccountInfo
import proto.SellerInfo
import proto.SoftData
import f.UploadResponse
import router.ActivityRouter
import g.NetCallback
import net.NetResult
import hi.DecimalInputFilter
import util.DensityUtil
import hi.IntegerInputFilter
import util.NetworkUtils
import hi.NumberUtil
import util.StringFormatter
import util.ToastUtils
import java.math.BigDecimal
import log.Logger
import rf.MoneyFormat
import rf.PicUploader
import analytics.Analytics
import com.google.protobuf.InvalidProtocolBufferException as InvalidProtoException
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

/**
 * One instance serves as the click listener for every interactive view. onClick dispatches by view
 * id first, then by view identity or type for the picture tiles.
 */
class AccountInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate before init runs. Every method dereferences it with !!, so no view work may
     * happen before inflation.
     */
    private var binding: AcitivityInputAccountInfoBinding? = null
    /**
     * Both this and accountUin are parsed in parseIntentExtras and must be non-null: populateViews
     * finishes the screen without them, and createSaleItem returns null.
     */
    private var softData: SoftData? = null
    private var accountUin: SellAccountInfo? = null

    /**
     * Inflated from add_pic_btn in populateViews and held as the only child of addPicLayout.
     */
    private var addPicView: View? = null
    /**
     * The same FrameLayout instance is re-attached after every rebuild of the picture row. onClick
     * and removePic recognise it by reference, not by id.
     */
    private var addPicLayout: FrameLayout? = null //模拟一个最后添加的item
    /**
     * Width and height of each picture tile, computed once in populateViews so three tiles fit
     * across the screen.
     */
    private var picSize = 0 //图片大小
    /**
     * Local paths in display order. Position i matches child i of the picture layout, which
     * removePic relies on.
     */
    private var uploadPicPathList: ArrayList<String>? = null //提交所有图片
    /**
     * Remaining slots passed to the chooser, always 5 minus the current list size; e.g. 3 chosen
     * pictures leave 2.
     */
    private var maxSelectCount = 5 //最多选图片的个数

    /**
     * The default matches the customer-service button that populateViews marks selected.
     */
    private var uploadType = 10002 //10001自己上传，10002客服上传

    /**
     * createSaleItem sends this to the server as SellerInfo type 1 or 0.
     */
    private var allowPrice = true //true-公开有人还价，false-不开放买家还价

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before init, because populateViews reads and configures its
        // views.
        binding = AcitivityInputAccountInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled chooser results are ignored, so the current picture row stays as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Request code 1 is the one openPicChooser uses. New paths are appended to, not
        // substituted for, the existing selection.
        if (requestCode == 1 && data != null && data.hasExtra("photoPathListExtraKey")) {
            val pathList = data.getStringArrayListExtra("photoPathListExtraKey")
            if (pathList != null && pathList.isNotEmpty()) {
                Logger.e(TAG, "image choose succ, paths ${pathList}")

                addUploadPics(pathList)
            }
        }
    }

    /**
     * The system back button goes through the same unsaved-input check as the title bar back icon.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        when (id) {
            R.id.left_img -> confirmExit()
            R.id.input_account_info_commit -> {
                submit()
                // The event is recorded after submit returns, whether validation passed or not.
                Analytics.getInstance().eventTracker.trackEvent(2924)
            }
            R.id.input_account_info_qq -> {
                ActivityRouter.openInfoPage(this, "小号信息填写页")
                Analytics.getInstance().eventTracker.trackEvent(2923)
            }
            R.id.input_account_info_allow_price -> selectAllowPrice()
            R.id.input_account_info_refuse_price -> selectRefusePrice()
            R.id.input_account_info_upload_pic_by_user -> selectUserUpload()
            R.id.input_account_info_upload_pic_by_customer_service -> selectCustomerServiceUpload()
            else -> {
                // Views with no matching id are matched here. The add tile opens the chooser, and
                // an UploadPicItem arrives here through the close listener set in addUploadPics.
                when (v) {
                    addPicLayout -> {
                        //上传图片
                        openPicChooser()
                    }
                    is UploadPicItem -> {
                        removePic(v)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Confirming discards the form by finishing the activity; cancelling only closes the dialog.
     */
    private fun showExitConfirmDialog() {
        val builder = ConfirmDialogBuilder()
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage("已填写的信息将不会被保留。\n是否确认返回？")
        builder.setPositiveText(getString(R.string.ok))
        builder.setNegativeText(getString(R.string.cancel))
        builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, ctx: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, ctx: Context) {
                dialog.dismiss()
            }
        })
        DialogHelper.show(this, builder)
    }

    /**
     * The chooser is limited to the slots that remain, so the combined list cannot exceed five
     * from one pick.
     */
    private fun openPicChooser() {
        val intent = Intent(this, PicChooseActivity::class.java)
        intent.putExtra("maxSelectCountExtraKey", maxSelectCount)
        startActivityForResult(intent, 1)
    }

    /**
     * The order matters: populateViews needs the extras parsed first and finishes early if they
     * are missing.
     */
    private fun init() {
        parseIntentExtras()
        initToolbar()
        populateViews()
    }

    /**
     * Merges new paths into the list and rebuilds the whole picture row from it. For example, 2
     * existing plus 3 new gives 5, so maxSelectCount drops to 0 and the add tile is not
     * re-attached.
     */
    private fun addUploadPics(pathList: List<String>?) {
        if (pathList == null || pathList.size <= 0) {
            return
        }

        if (uploadPicPathList == null) {
            uploadPicPathList = ArrayList()
        }

        uploadPicPathList!!.addAll(pathList)
        maxSelectCount = 5 - uploadPicPathList!!.size

        // removeAllViews also detaches addPicLayout, which is why it is added back at the end only
        // while there is room.
        binding!!.inputAccountInfoUploadPicLayout.removeAllViews()

        // One square LayoutParams object is shared by every picture tile in this rebuild.
        val params = ViewGroup.LayoutParams(picSize, picSize)

        for (index in uploadPicPathList!!.indices) {
            val path = uploadPicPathList!![index]

            val uploadItem = UploadPicItem(this@AccountInfoActivity)
            uploadItem.setCloseListener(this@AccountInfoActivity)
            uploadItem.setUploadImgUrl(path)
            binding!!.inputAccountInfoUploadPicLayout.addView(uploadItem, params)
        }

        //如果数量小于5的话，则添加最后的item
        if (uploadPicPathList!!.size < 5) {
            binding!!.inputAccountInfoUploadPicLayout.addView(addPicLayout)
        }
    }

    /**
     * True when the text overflows the view in either direction, so the detail box has content to
     * scroll.
     */
    private fun isScrollable(editText: EditText): Boolean {
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1)
    }

    /**
     * Repeats the initial state set in populateViews, so the two option views act as a radio pair.
     */
    private fun selectAllowPrice() {
        binding!!.inputAccountInfoAllowPrice.isSelected = true
        binding!!.inputAccountInfoRefusePrice.isSelected = false
        binding!!.inputAccountInfoCounterOfferTips.text = "*有新的买家还价会通过平台消息通知您"

        allowPrice = true
    }

    /**
     * 确认是否退出
     */
    private fun confirmExit() {
        // The activity closes silently only when all five text fields are empty. Chosen pictures
        // and option selections do not count as input here.
        val titleText = binding!!.inputAccountInfoTitle.editText
        if (TextUtils.isEmpty(titleText.text)) {
            val serverText = binding!!.inputAccountInfoServer.editText
            if (TextUtils.isEmpty(serverText.text)) {
                val secondPwdText = binding!!.inputAccountInfoSecondPassword.editText
                if (TextUtils.isEmpty(secondPwdText.text)) {
                    val priceText = binding!!.inputAccountInfoPrice.editText
                    if (TextUtils.isEmpty(priceText.text)) {
                        val detailText = binding!!.inputAccountInfoDetail
                        if (TextUtils.isEmpty(detailText.text)) {
                            finish()
                            return
                        }
                    }
                }
            }
        }

        showExitConfirmDialog()
    }

    /**
     * Deselects the allow option, and createSaleItem will then send SellerInfo type 0.
     */
    private fun selectRefusePrice() {
        binding!!.inputAccountInfoAllowPrice.isSelected = false
        binding!!.inputAccountInfoRefusePrice.isSelected = true
        binding!!.inputAccountInfoCounterOfferTips.text = "*买家将无法对您的小号进行还价"

        allowPrice = false
    }

    /**
     * With this mode selected, submit requires at least one picture and uploads the pictures
     * before publishing.
     */
    private fun selectUserUpload() {
        uploadType = 10001
        binding!!.inputAccountInfoUploadPicByUser.isSelected = true
        binding!!.inputAccountInfoUploadPicByCustomerService.isSelected = false
        binding!!.inputAccountInfoUploadTipsPicLayout.visibility = View.VISIBLE
        binding!!.inputAccountInfoTips.visibility = View.GONE
    }

    /**
     * With this mode selected, submit skips the picture upload even if pictures were chosen
     * earlier.
     */
    private fun selectCustomerServiceUpload() {
        uploadType = 10002
        binding!!.inputAccountInfoUploadPicByUser.isSelected = false
        binding!!.inputAccountInfoUploadPicByCustomerService.isSelected = true
        binding!!.inputAccountInfoUploadTipsPicLayout.visibility = View.GONE
        binding!!.inputAccountInfoTips.visibility = View.VISIBLE
    }

    /**
     * Returns null when the game or account extras are missing, and submit then publishes nothing.
     * Each picture URL becomes a PostPicture of type 0.
     */
    private fun createSaleItem(pictures: List<String>?): GoodsItem? {
        if (softData != null && accountUin != null) {
            var uploadPics: ArrayList<PostPicture>? = null
            if (pictures != null && pictures.size > 0) {
                uploadPics = ArrayList()
                for (item in pictures) {
                    uploadPics.add(PostPicture.newBuilder().setType(0).setUrl(item).build())
                }
            }

            val titleText = binding!!.inputAccountInfoTitle.editText
            val serverText = binding!!.inputAccountInfoServer.editText
            val priceText = binding!!.inputAccountInfoPrice.editText


            // The price field is multiplied by 100 and truncated to a Long; e.g. "12.34" becomes
            // 1234, the same unit updateFeeTips calls 分.
            var saleItem = GoodsItem.newBuilder()
                    .setId(0) //新建的item，默认为0
                    .setSoftData(softData)
                    .setAccount(accountUin)
                    .setTitle(titleText.text.toString())
                    .setServerName(serverText.text.toString())
                    .setPrice(
                        BigDecimal(
                            NumberUtil.multiply(
                                priceText.text.toString(),
                                "100"
                            )
                        ).toLong()
                    )
                    .setSellerInfo(
                        SellerInfo.newBuilder()
                            .setType(if (allowPrice) 1 else 0) //1-开放还价，0-不开放还价
                            .build()
                    )

            // Pictures are added only when at least one URL exists, so a listing without pictures
            // leaves the repeated field empty.
            if (uploadPics != null && uploadPics.size > 0) {
                saleItem.addAllPictures(uploadPics)//商品图片
            }

            // Optional fields are set only when filled in, so blank input leaves the protobuf
            // fields unset rather than empty.
            if (!TextUtils.isEmpty(binding!!.inputAccountInfoSecondPassword.editText.text)) {
                saleItem.secondPassword = binding!!.inputAccountInfoSecondPassword.editText.text.toString()
            }

            if (!TextUtils.isEmpty(binding!!.inputAccountInfoDetail.text)) {
                saleItem.detail = binding!!.inputAccountInfoDetail.text.toString()
            }

            return saleItem.build()
        } else {
            return null
        }
    }

    /**
     * A malformed extra is caught and logged, leaving the field null so that populateViews closes
     * the screen. If the first parse throws, the second extra is not read.
     */
    private fun parseIntentExtras() {
        try {
            val intent = intent
            if (intent == null) {
                return
            }

            if (intent.hasExtra("INTENT_KEY_OF_GAME_SOFT_DATA")) {
                val data: ByteArray? = intent.getByteArrayExtra("INTENT_KEY_OF_GAME_SOFT_DATA")
                if (data != null) {
                    softData = SoftData.parseFrom(data)
                }
            }

            if (intent.hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")) {
                val data: ByteArray? = intent.getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")
                if (data != null) {
                    accountUin = SellAccountInfo.parseFrom(data)
                }
            }
        } catch (e: InvalidProtoException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. The checks are:
     * title present and at least 5 characters, server, price at least 6, a screenshot when user
     * upload is chosen, then network.
     */
    private fun submit() {
        val titleText = binding!!.inputAccountInfoTitle.editText
        if (TextUtils.isEmpty(titleText.text)) {
            ToastUtils.showToast("请填写正确的标题")
            return
        }
        if (titleText.text.length < 5) {
            ToastUtils.showToast("请填写正确的标题")
            return
        }

        val serverText = binding!!.inputAccountInfoServer.editText
        if (TextUtils.isEmpty(serverText.text)) {
            ToastUtils.showToast("请填写正确的所在区服")
            return
        }

        val priceText = binding!!.inputAccountInfoPrice.editText
        if (TextUtils.isEmpty(priceText.text)) {
            ToastUtils.showToast("请填写正确的售价")
            return
        }
        // The price is read in yuan here, so 5.99 is rejected and 6 is accepted.
        val price = priceText.text.toString().toFloat()
        if (price < 6) {
            ToastUtils.showToast("请填写正确的售价")
            return
        }

        if (uploadType == 10001) {
            if (uploadPicPathList == null) {
                ToastUtils.showToast("请上传截图")
                return
            }
            if (uploadPicPathList!!.isEmpty()) {
                ToastUtils.showToast("请上传截图")
                return
            }
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastRes(R.string.gp_game_no_net)
            return
        }

        // Loading is shown before either branch, and each branch, including upload failure, hides
        // it again.
        showLoading()

        if (uploadType == 10001 && uploadPicPathList != null && uploadPicPathList!!.size > 0) {
            PicUploader.upload(uploadPicPathList, object : NetCallback {
                override fun onProgress(curr: Int, total: Int) {
                    // do nothing
                }

                override fun onFailure(result: NetResult) {
                    hideLoading()
                    ToastUtils.showToastRes(R.string.gp_game_no_net)
                }

                override fun onSuccess(result: NetResult) {
                    // Missing response data and a non-zero code both go through onFailure, which
                    // hides loading and shows the no-network toast.
                    val response = result.data?: run {
                        onFailure(result)
                        return
                    }
                    val rsp: UploadResponse = response as UploadResponse
                    if (rsp.code != 0) {
                        onFailure(result)
                        return
                    }

                    val uploadResult = rsp.result
                    // The listing carries the URLs returned by the upload, not the local file
                    // paths.
                    val saleItem = createSaleItem(uploadResult.picUrlsList)
                    if (saleItem != null) {
                        ActivityRouter.publishGoods(saleItem, 1)
                    }

                    hideLoading()
                }
            })
        } else {
            // The customer-service branch publishes immediately with no pictures.
            hideLoading()
            val saleItem = createSaleItem(null)
            if (saleItem != null) {
                ActivityRouter.publishGoods(saleItem, 1)
            }
        }
    }

    private fun initToolbar() {
        binding!!.inputAccountInfoTitleBar.setTitle("填写小号信息")
        // The title bar's left image reports id left_img to onClick, which runs confirmExit.
        binding!!.inputAccountInfoTitleBar.setLeftImgOnClickListener(this)
    }

    /**
     * Previews a 5% commission with a 500 分 minimum and the income left after it. For example,
     * "20" becomes 2000, the fee of 100 is raised to 500, and 15.00 is shown; "200" gives a fee of
     * 1000 and shows 190.00.
     */
    private fun updateFeeTips(value: String) {
        val feeRatio = "0.05"
        //费率百分比
        val feeRatioString = NumberUtil.multiply(feeRatio, "100")

        //佣金，单位：分
        val feeOrigin =
            NumberUtil.multiply(NumberUtil.multiply(value, "100"), feeRatio)

        //最低手续费
        val limit = "500"//单位是分

        var feeString = feeOrigin
        if (feeOrigin.toDouble() < limit.toDouble()) {
            feeString = limit//单位是分
        }

        //扣除手续费后的收入，单位是分
        var change = NumberUtil.subtract(
            NumberUtil.multiply(value, "100"),
            feeString
        )

        // Prices under the minimum fee would give negative income; e.g. "3" gives 300 − 500 =
        // −200, which is shown as 0.00.
        if (change.toDouble() <= 0) {
            change = "0"//单位是分
        }

        // The message shows the percentage, the minimum fee and the net income. The computed fee
        // itself is not displayed.
        binding!!.inputAccountInfoFee.text = StringFormatter.format(
            getString(
                R.string.fee_tips,
                feeRatioString,
                MoneyFormat.format(limit.toDouble() / 100, 2),
                MoneyFormat.format(change.toDouble() / 100, 2)
            )
        )
    }

    /**
     * The child's index in the layout matches its index in uploadPicPathList, because
     * addUploadPics adds items in list order before the add tile.
     */
    private fun removePic(child: UploadPicItem?) {
        if (child == null) {
            return
        }

        val index = binding!!.inputAccountInfoUploadPicLayout.indexOfChild(child)
        binding!!.inputAccountInfoUploadPicLayout.removeView(child)
        uploadPicPathList!!.removeAt(index)
        // When the list was full, the add tile was absent. Removing one picture brings it back,
        // and the last-child check stops it from being added twice.
        if (uploadPicPathList!!.size < 5) {
            if (binding!!.inputAccountInfoUploadPicLayout.getChildAt(binding!!.inputAccountInfoUploadPicLayout.childCount - 1) !== addPicLayout) {
                binding!!.inputAccountInfoUploadPicLayout.addView(addPicLayout)
            }
        }

        maxSelectCount = 5 - uploadPicPathList!!.size
    }

    private fun populateViews() {
        // Bails out before any listener is attached, so a screen without game or account data
        // never becomes interactive.
        if (softData == null || softData!!.base == null || accountUin == null) {
            Logger.e(TAG, "数据异常")
            finish()
            return
        }

        binding!!.inputAccountInfoGameName.setTitle("已选游戏")
        binding!!.inputAccountInfoGameName.setContent(softData!!.base.appName)

        binding!!.inputAccountInfoAccountName.setTitle("已选小号")
        binding!!.inputAccountInfoAccountName.setContent(accountUin!!.gameUin)

        binding!!.inputAccountInfoAccountConsume.setTitle("累计消费")
        binding!!.inputAccountInfoAccountConsume.setContent(MoneyFormat.format(accountUin!!.consumeAmount, 2) + "元")

        binding!!.inputAccountInfoTitle.setRequiredTitle("标题", true)
        binding!!.inputAccountInfoTitle.setHint("说明核心卖点，5~30字")

        // Together with submit's minimum of 5, this keeps the title between 5 and 30 characters.
        binding!!.inputAccountInfoTitle.editText.filters = arrayOf(
            InputFilter.LengthFilter(30)
        )
        binding!!.inputAccountInfoServer.setRequiredTitle("所在区服", true)
        binding!!.inputAccountInfoServer.setHint("准确填写区服信息，否则以客服为准")
        binding!!.inputAccountInfoSecondPassword.setTitle("二级密码")
        binding!!.inputAccountInfoSecondPassword.setHint("请填写游戏内二级密码(无则不需填写)")

        binding!!.inputAccountInfoPrice.setRequiredTitle("售价", true)
        binding!!.inputAccountInfoPrice.setHint("设置售价，最低6.00元")
        binding!!.inputAccountInfoPrice.editText.filters = arrayOf(
            DecimalInputFilter().setDigits(2),
            IntegerInputFilter().setDigits(6)
        )
        binding!!.inputAccountInfoPrice.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        //添加佣金显示
        binding!!.inputAccountInfoPrice.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit recomputes the preview. An empty field is previewed as 0, which shows the
            // minimum fee and 0.00 income.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    updateFeeTips(s.toString())
                } else {
                    updateFeeTips("0")
                }
            }
        })

        // Fills in the fee text before the user types anything.
        updateFeeTips("0")

        //是否开放还价
        binding!!.inputAccountInfoAllowPrice.setOnClickListener(this)
        binding!!.inputAccountInfoAllowPrice.isSelected = true
        binding!!.inputAccountInfoRefusePrice.setOnClickListener(this)
        binding!!.inputAccountInfoRefusePrice.isSelected = false
        binding!!.inputAccountInfoCounterOfferTips.text = "*有新的买家还价会通过平台消息通知您"

        //详细说明可滚动时，不让父布局拦截触摸事件
        binding!!.inputAccountInfoDetail.setOnTouchListener(object : View.OnTouchListener {
            // While the detail text can scroll, the parent is asked not to steal the gesture until
            // ACTION_UP. Returning false leaves normal EditText touch handling in place.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (v.id == R.id.input_account_info_detail) {
                    if (isScrollable(binding!!.inputAccountInfoDetail)) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }
        });

        //图片框的处理
        //上传截图
        val padding = resources.getDimensionPixelSize(R.dimen.common_padding) * 2
        // Screen width minus twice common_padding and 14dp, divided into three equal tiles per
        // row.
        picSize = ((DensityUtil.getScreenWidth() - padding - DensityUtil.dpToPx(this, 14)) / 3)

        addPicView = LayoutInflater.from(this).inflate(R.layout.add_pic_btn, null)

        // The add button is 8dp smaller than a picture tile and sits 8dp below the top of its
        // frame.
        val childSize = picSize - DensityUtil.dpToPx(this, 8f)
        val params = FrameLayout.LayoutParams(childSize, childSize)
        params.topMargin = DensityUtil.dpToPx(this, 8f)

        addPicLayout = FrameLayout(this)
        addPicLayout!!.setOnClickListener(this)
        addPicLayout!!.addView(addPicView, params)

        // The picture row starts with only the add tile, since no pictures are chosen yet.
        binding!!.inputAccountInfoUploadPicLayout.addView(addPicLayout)

        binding!!.inputAccountInfoQq.setOnClickListener(this)
        binding!!.inputAccountInfoCommit.setOnClickListener(this)
        binding!!.inputAccountInfoUploadPicByCustomerService.setOnClickListener(this)
        // Customer-service upload starts selected to match uploadType's default, so the
        // user-upload tips layout starts hidden.
        binding!!.inputAccountInfoUploadPicByCustomerService.isSelected = true
        binding!!.inputAccountInfoUploadPicByUser.setOnClickListener(this)
        binding!!.inputAccountInfoUploadTipsPicLayout.visibility = View.GONE
    }

    companion object {
        private const val TAG = "AccountInfoActivity"
    }

}
