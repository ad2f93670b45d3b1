/*
 * Shows a feedback form where the user picks one of five categories, writes content, enters a QQ
 * number and an optional phone or email, and attaches up to three pictures. Category rows live in
 * feedbackTypes and are drawn by MyAdapter, and a tap marks exactly one row as checked. Sending
 * goes through submitFeedbackForm, which validates the fields and then either calls submitFeedback
 * at once or first uploads pictures through ImageUploader and fills picUrls. Content, QQ and
 * contact values are kept in LoginStore so they can be restored on the next visit. A success
 * clears the cached content, stores the contact fields and a timestamp, then finishes; picture
 * choice is gated by a camera and storage permission check.
 */
package com.ll.llgame.module.settings.view.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityFeedbackBinding
import com.ll.llgame.databinding.ItemFeedBackTypeBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.PicChooseActivity
import com.ll.llgame.view.module.feedback.UploadPicItem

import f.AppChannel
import f.BaseApiResponse
import f.FeedbackCategory
import f.FileUploadResponse
import proto.PostPicture

import router.ActivityRouter
import app.AppInitializer
import fb.UserInfoManager

import g.HelpRequest
import g.NetCallback
import net.NetResult

import hi.AppContext
import util.Clock as ClockX
import util.DensityUtil
import util.ToastUtils
import hi.ValidateUtils

import ii.KeyboardUtils

import permissionutil.PermissionUtils

import ji.LoginStore

import log.Logger

import permission.PermissionCallback
import permission.PermissionRequest
import permission.PermissionRequester

import pf.FeedbackApi

import rf.ActionLauncher
import rf.ImageUploader

import config.AppConfig

import analytics.Analytics

import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class FeedbackActivity : BaseActivity(), View.OnClickListener {
    /**
     * Trailing add-picture button, placed at the end of feedbackUploadPicLayout whenever fewer
     * than three pictures are held.
     */
    private lateinit var uploadPicBtn: ImageView
    /**
     * Becomes 1 when the contact validates as a mobile number and 3 when it validates as an email;
     * it is 0 until a contact has been validated.
     */
    private var contactType = 0
    /**
     * Read from the intent extra; when present it is appended to the sent content.
     */
    private var gameName: String? = null
    private val adapter = MyAdapter()
    /**
     * Local paths of chosen pictures, kept in the same order as the UploadPicItem views in the
     * layout; removeUploadPic relies on that order to use a view's child index as the list index.
     */
    private val uploadPaths = ArrayList<String>()
    /**
     * Remote pictures built from upload results and passed to FeedbackApi.sendFeedback.
     */
    private val picUrls = ArrayList<PostPicture>()
    /**
     * Remaining slots handed to the picture chooser, recomputed as 3 minus uploadPaths.size after
     * each add or remove; holding two pictures leaves 1.
     */
    private var maxPicCount = 3
    private lateinit var binding : ActivityFeedbackBinding
    /**
     * Category rows in display order; setSelectedType keeps at most one of them checked.
     */
    val feedbackTypes = ArrayList<FeedbackType>()

    /**
     * One selectable category: its display text, its check state, and the FeedbackCategory sent
     * with the form.
     */
    class FeedbackType {
        var text: String = ""
        var checked: Boolean = false
        var type: FeedbackCategory? = null
    }

    /**
     * Gives every row a 15dp left and 17dp top offset, and gives the last row an extra 20dp at the
     * bottom so the list ends with space.
     */
    private inner class MyDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views that are being removed or are not yet bound report a negative position, and
            // leaving outRect untouched gives them no offset.
            if (parent.getChildAdapterPosition(view) < 0) {
                return
            }
            val position = parent.getChildAdapterPosition(view)
            // Index of the last item; with five categories this is 4, so only position 4 gets the
            // bottom margin. It is null when no adapter is set, and then every row gets the plain
            // offsets.
            val count = parent.adapter?.itemCount?.minus(1)
            if (count == null || position != count) {
                outRect.set(
                    DensityUtil.dpToPx(this@FeedbackActivity, 15f),
                    DensityUtil.dpToPx(this@FeedbackActivity, 17f), 0, 0
                )
            } else {
                outRect.set(
                    DensityUtil.dpToPx(this@FeedbackActivity, 15f),
                    DensityUtil.dpToPx(this@FeedbackActivity, 17f),
                    0, DensityUtil.dpToPx(this@FeedbackActivity, 20f)
                )
            }
        }
    }

    private inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Logs an analytics event, makes this row the only checked one, and redraws every row,
            // because the row that was checked before must also refresh.
            itemView.setOnClickListener {
                Analytics.getInstance().tracker.logEvent(2169)
                setSelectedType(adapterPosition)
                adapter.notifyDataSetChanged()
            }
        }

        val binding : ItemFeedBackTypeBinding = ItemFeedBackTypeBinding.bind(itemView)
        fun setChecked(checked: Boolean) {
            binding.imageCheckbox.isSelected = checked
        }

        fun setTypeText(type: String) {
            binding.tvContent.setText(type)
        }
    }

    private inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflated with a null parent, so the inflater does not apply layout params from the
            // item layout's root.
            val holder = this@FeedbackActivity.layoutInflater.inflate(
                R.layout.item_feed_back_type, null
            )
            return this@FeedbackActivity.MyViewHolder(
                holder
            )
        }

        override fun getItemCount(): Int {
            return this@FeedbackActivity.feedbackTypes.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.setTypeText(feedbackTypes[position].text)
            holder.setChecked(feedbackTypes[position].checked)
        }
    }

    /**
     * Returns the first checked entry, or null when none is checked; submitFeedbackForm treats
     * null as "no category chosen".
     */
    private val selectedType: FeedbackType?
        get() {
            feedbackTypes.forEach {
                if (it.checked) {
                    return it
                }
            }
            return null
        }

    /**
     * Appends the five categories, each unchecked, so the form starts with no selection. It is
     * called once from initData; a second call would add the rows again.
     */
    private fun initFeedbackTypes() {
        feedbackTypes.add(FeedbackType().apply {
            text = "\u529f\u80fd\u5f02\u5e38\uff1a\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528"
            checked = false
            type = FeedbackCategory.XXFeedBackTypeFunction
        })
        feedbackTypes.add(FeedbackType().apply {
            text = "\u65b0\u529f\u80fd\u5efa\u8bae\uff1a\u589e\u52a0\u4ea7\u54c1\u65b0\u529f\u80fd"
            checked = false
            type = FeedbackCategory.XXFeedBackTypeNewFeature
        })

        feedbackTypes.add(FeedbackType().apply {
            text = "\u4f53\u9a8c\u95ee\u9898\uff1a\u4f53\u9a8c\u4f18\u5316"
            checked = false
            type = FeedbackCategory.XXFeedBackTypeExperience
        })

        feedbackTypes.add(FeedbackType().apply {
            text = "\u4fb5\u6743\u4e3e\u62a5\uff1a\u4e3e\u62a5\u5176\u4ed6\u7528\u6237\u4fb5\u6743"
            checked = false
            type = FeedbackCategory.XXFeedBackTypeTortious
        })

        feedbackTypes.add(FeedbackType().apply {
            text = "\u5176\u4ed6\u95ee\u9898"
            checked = false
            type = FeedbackCategory.XXFeedBackTypeOther
        })
    }

    /**
     * Clears every flag before setting the one at position, which keeps the single-selection rule;
     * position must lie within feedbackTypes.
     */
    private fun setSelectedType(position: Int) {
        feedbackTypes.forEach {
            it.checked = false
        }
        feedbackTypes[position].checked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before initViews so feedbackTypes is already filled when the adapter is
        // attached and first laid out.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViews()
    }

    // 初始化本地数据，从intent中读取信息
    private fun initData() {
        readGameNameFromIntent()
        initFeedbackTypes()
    }

    private fun readGameNameFromIntent() {
        val intent = intent
        // gameName stays null when the extra is absent, and the content is then sent unchanged.
        gameName = intent?.getStringExtra("INTENT_KEY_FEEDBACK_GAME_NAME")
    }

    // 初始化View
    private fun initViews() {
        initTitleBar()
        // 初始化提交建议的内容
        val content = LoginStore.getString(KEY_FEEDBACK_CONTENT, "")
        binding.feedbackContent.run {
            setText(content)
            setSelection(content.length)
        }
        // The contact and QQ fields are prefilled with the values saved by the last successful
        // submission.
        binding.feedbackContactWay.setText((LoginStore.getString(KEY_FEEDBACK_CONTACT, "")))
        binding.feedbackQqNumEdit.setText((LoginStore.getString(KEY_FEEDBACK_QQ_NUM, "")))
        binding.feedbackSend.setOnClickListener(this)

        // 初始化上传图片入口
        uploadPicBtn = ImageView(this)
        // The button is added with no layout params, while picture items get an explicit 83dp
        // size.
        uploadPicBtn.setImageResource(R.drawable.pic_imagepicker)
        uploadPicBtn.setOnClickListener(this)
        binding.feedbackUploadPicLayout.addView(uploadPicBtn)

        // 初始化recyclerView
        val recyclerView = binding.rvFeedBack
        recyclerView.layoutManager = LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(MyDecoration())
        binding.feedbackOnline.run {
            // The app channel decides the hint text shown on the online-service entry.
            text = when (AppConfig.channel) {
                AppChannel.PI_LiuLiu_Community -> "\u7d27\u6025\u95ee\u9898\u8bf7\u8054\u7cfb\u5728\u7ebf\u5ba2\u670d"
                else -> "\u8d26\u53f7\u3001\u5145\u503c\u3001\u6e38\u620f\u8bf7\u8054\u7cfb\u5728\u7ebf\u5ba2\u670d"
            }
        }

        // The PI_XXAppStore channel opens a titled page when there is no user id, or the user
        // center with the id and session key otherwise, and returns before the analytics event.
        // Other channels launch AppInitializer.serviceUrl when it is set, except
        // PI_LiuLiu_Community, which, like a missing URL, opens the fixed web page.
        binding.feedbackOnline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val channel = AppConfig.channel
                if (channel == AppChannel.PI_XXAppStore) {
                    if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
                        ActivityRouter.openPageWithTitle(v.context,"\u610f\u89c1\u53cd\u9988")
                    } else {
                        ActivityRouter.openUserCenter(UserInfoManager.getUserId(), UserInfoManager.getSessionKey())
                    }
                    return
                }
                val serviceUrl = AppInitializer.serviceUrl
                if(serviceUrl != null && channel != AppChannel.PI_LiuLiu_Community) {
                    ActionLauncher.launchAction(this@FeedbackActivity, serviceUrl)
                } else {
                    ActivityRouter.openWebUrl(AppContext.getContext(), "", "https://service.example/kfSystem")
                }
                Analytics.getInstance().tracker.logEvent(2190)
            }
        })
    }

    private fun initTitleBar() {
        binding.feedbackTitleBar.run {
            getMidTitle().text = getString(R.string.feedback_suggest)
            // The back arrow first dismisses a visible soft keyboard, so leaving then takes a
            // second tap.
            setLeftImgOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // 如果键盘弹出则关闭键盘，否则直接结束页面
                    if (KeyboardUtils.isKeyboardShowing(this@FeedbackActivity, v)) {
                        KeyboardUtils.hideKeyboard(this@FeedbackActivity)
                    } else {
                        this@FeedbackActivity.finish()
                    }
                }
            })
        }
    }

    // 移除上传图片
    fun removeUploadPic(v: UploadPicItem) {
        // The index is read before the view is removed, because indexOfChild returns -1 once the
        // view is gone.
        val indexOfChild = binding.feedbackUploadPicLayout.indexOfChild(v)
        binding.feedbackUploadPicLayout.removeView(v)
        uploadPaths.removeAt(indexOfChild)
        // The button is re-added only when it is not already the last child. Going from three
        // pictures, with no button, to two puts it back; going from two to one keeps the existing
        // button.
        if (uploadPaths.size < 3
            && binding.feedbackUploadPicLayout.getChildAt(binding.feedbackUploadPicLayout.getChildCount() - 1) != uploadPicBtn
        ) {
            binding.feedbackUploadPicLayout.addView(uploadPicBtn)
        }
        maxPicCount = 3 - uploadPaths.size
    }

    // 添加上传图片
    private fun addUploadPics(paths: List<String>) {
        // Appends the new paths, then rebuilds the whole picture row from uploadPaths: all views
        // are removed, one 83dp UploadPicItem with a 2dp right margin is added per path, and the
        // button goes last if room remains.
        if (paths.isEmpty()) return
        uploadPaths.addAll(paths)
        maxPicCount = 3 - uploadPaths.size
        binding.feedbackUploadPicLayout.removeAllViews()
        val params = LinearLayout.LayoutParams(
            DensityUtil.dpToPx(this, 83f),
            DensityUtil.dpToPx(this, 83f)
        )
        params.rightMargin = DensityUtil.dpToPx(this, 2f)
        for (url in uploadPaths) {
            val itemView = UploadPicItem(this)
            // The close listener is this activity, and onClick routes UploadPicItem clicks to
            // removeUploadPic.
            itemView.setCloseListener(this)
            itemView.setUploadImgUrl(url)
            binding.feedbackUploadPicLayout.addView(itemView, params)
        }
        if (uploadPaths.size < 3) {
            binding.feedbackUploadPicLayout.addView(uploadPicBtn)
        }
    }

    // 提交反馈表单
    private fun submitFeedbackForm() {
        // Validation runs in a fixed order and stops at the first failure with a toast: category,
        // trimmed non-empty content, non-empty QQ number that passes isQqNumber, then an optional
        // contact that must be a mobile number or an email.
        val feedbackType = selectedType
        if (feedbackType == null) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u53cd\u9988\u7c7b\u578b")
            return
        }
        val content = binding.feedbackContent.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.gp_game_feedback_content_null)
            return
        }
        val qqNum = binding.feedbackQqNumEdit.text.toString().trim()
        if (TextUtils.isEmpty(qqNum)) {
            ToastUtils.showToast("\u8bf7\u586b\u5199\u8054\u7cfbQQ")
            return
        }
        if (!ValidateUtils.isQqNumber(qqNum)) {
            ToastUtils.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684QQ")
            return
        }
        val contactWay = binding.feedbackContactWay.text.toString().trim()
        // An empty contact is allowed and skips the type check.
        if (!TextUtils.isEmpty(contactWay)) {
            if (ValidateUtils.isMobileNumber(contactWay)) {
                contactType = 1
            } else if (ValidateUtils.isEmailAddress(contactWay)) {
                contactType = 3
            } else {
                ToastUtils.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7/\u90ae\u7bb1")
                return
            }
        }

        // The loading dialog is shown before any network work, and each success or failure path
        // below ends by hiding it.
        super.showLoadingDialog(
            false,
            getString(R.string.feedback_sending),
            null
        )
        // Without pictures the form is sent at once. Otherwise the pictures are uploaded first,
        // and the form is sent only from the upload success path.
        if (uploadPaths.isEmpty()) {
            submitFeedback(content, qqNum, contactWay, contactType, feedbackType)
        } else {
            ImageUploader.upload(uploadPaths, object : NetCallback {
                override fun onSuccess(result: NetResult) {
                    val data = result.data
                    // A missing body is handed to onFailure, the same as a network error.
                    if (data == null) {
                        onFailure(result)
                        return
                    }
                    // The upload body is cast to FileUploadResponse; a different type throws
                    // ClassCastException.
                    data as FileUploadResponse
                    if (data.errCode == 0) {
                        val uploadData = data.data
                        // Cleared first so a repeated upload replaces earlier URLs; each returned
                        // URL becomes a PostPicture of type 0.
                        picUrls.clear()
                        uploadData.urlsList.forEach {
                            picUrls.add(
                                PostPicture.newBuilder().setType(0)
                                    .setUrl(it).build()
                            )
                        }
                        submitFeedback(content, qqNum, contactWay, contactType, feedbackType)
                    } else {
                        onFailure(result)
                    }
                }

                // Hides loading and shows the no-network toast. Unlike the send failure path, it
                // does not cache the content.
                override fun onFailure(result: NetResult) {
                    hideLoading()
                    ToastUtils.showToast(R.string.gp_game_no_net)
                }

                override fun onProgress(curPos: Int, max: Int) {
                }
            })
        }
    }

    /**
     * When gameName is set, the content becomes content#gameName#; content "lag" with game "X"
     * gives "lag#X#". A false return from sendFeedback means the request was not sent and goes to
     * cacheFeedbackOnNoNet; otherwise the callback chooses between handleSuccess and
     * cacheFeedbackOnFailure.
     */
    private fun submitFeedback(
        content: String,
        qqNum: String,
        contactWay: String,
        contactType: Int,
        feedbackType: FeedbackType
    ) {
        var feedBackContent = content
        if (!TextUtils.isEmpty(gameName)) {
            feedBackContent = "$content#$gameName#"
        }
        Logger.e("FeedbackActivity", "content:$feedBackContent")
        val success = FeedbackApi.sendFeedback(
            feedbackType.type,
            feedBackContent,
            qqNum,
            contactWay,
            contactType,
            picUrls,
            HelpRequest(object : NetCallback {
                override fun onSuccess(result: NetResult) {
                    val data = result.data
                    // Both a missing body and a non-zero errCode count as failure, so the user's
                    // text is cached.
                    if (data == null) {
                        onFailure(result)
                        return
                    }
                    data as BaseApiResponse
                    if (data.errCode != 0) {
                        onFailure(result)
                        return
                    }
                    handleSuccess(qqNum, contactWay)
                }

                override fun onFailure(result: NetResult) {
                    cacheFeedbackOnFailure(feedBackContent)
                }

                override fun onProgress(curPos: Int, max: Int) {
                }
            }, this)
        )
        if (!success) {
            cacheFeedbackOnNoNet(feedBackContent)
        }
    }

    /**
     * Stores the decorated content, including any #gameName# suffix, so the next opening shows it
     * in the content box.
     */
    private fun cacheFeedbackOnFailure(content: String) {
        super.hideLoading()
        ToastUtils.showToast(R.string.gp_game_feedback_failed)
        LoginStore.putString(KEY_FEEDBACK_CONTENT, content)
    }

    /**
     * Same caching as cacheFeedbackOnFailure, with the no-network toast instead.
     */
    private fun cacheFeedbackOnNoNet(content: String) {
        super.hideLoading()
        ToastUtils.showToast(R.string.gp_game_no_net)
        LoginStore.putString(KEY_FEEDBACK_CONTENT, content)
    }

    // 处理反馈提交成功
    private fun handleSuccess(qqNum: String, contactWay: String?) {
        hideLoading()
        ToastUtils.showToast(R.string.gp_game_feedback_success)
        // 清除缓存的反馈内容
        LoginStore.remove(KEY_FEEDBACK_CONTENT)
        // 保存qq和联系方式
        LoginStore.putString(KEY_FEEDBACK_QQ_NUM, qqNum)
        LoginStore.putString(KEY_FEEDBACK_CONTACT, contactWay)
        // 记录提交反馈时间间隔
        LoginStore.putLong(KEY_OF_FEEDBACK_INTERVAL, ClockX.now())
        finish()
    }

    // 选择图片
    private fun choosePictures() {
        checkPermissionThen(Runnable {
            val intent = Intent(this@FeedbackActivity, PicChooseActivity::class.java)
            intent.putExtra("maxSelectCountExtraKey", maxPicCount)
            this@FeedbackActivity.startActivityForResult(
                intent,
                REQUEST_CODE_IMG_CHOOSE
            )
        })
    }

    /**
     * Runs onGranted at once when camera and storage are both granted. Otherwise it shows an
     * explanation dialog whose positive button requests the permissions through
     * PermissionDialogCallback.
     */
    private fun checkPermissionThen(onGranted: Runnable) {
        val request = PermissionRequest().addPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val reqArr = request.permissions
        // Only the permissions still denied are collected; an empty result means nothing needs
        // asking.
        val denied = PermissionUtils.getDeniedPermissions(*reqArr)
        if (denied.isEmpty()) {
            onGranted.run()
            return
        }
        val dialogBuilder = ConfirmDialogBuilder()
        dialogBuilder.cancelable = true
        dialogBuilder.title = getString(R.string.tips)
        dialogBuilder.negativeText = getString(R.string.cancel)
        dialogBuilder.message =
            ("\u672a\u83b7\u53d6\u76f8\u673a\u6743\u9650\u6216\u50a8\u5b58\u6743\u9650\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u4f20\u56fe\u7247\u529f\u80fd\u3002\n\u5982\u9700\u4f7f\u7528\uff0c\u8bf7\u5728\u3010\u6388\u6743\u5bf9\u8bdd\u6846\u3011\u6216\u3010\u7cfb\u7edf\u6388\u6743\u8bbe\u7f6e\u3011\u4e2d\u5141\u8bb8\u201c\u76f8\u673a\u201d\u6743\u9650")
        dialogBuilder.positiveText = ("\u8bbe\u7f6e\u6743\u9650")
        dialogBuilder.listener =
            PermissionDialogCallback(
                request,
                onGranted,
                dialogBuilder,
                denied
            )
        DialogHelper.show(this, dialogBuilder)
    }

    /**
     * Pictures are added only for RESULT_OK from the chooser with a non-empty path list; for that
     * request code, data is asserted non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_IMG_CHOOSE -> {
                if (data!!.hasExtra("photoPathListExtraKey")) {
                    val paths = data.getStringArrayListExtra("photoPathListExtraKey")!!
                    if (paths.isEmpty()) return
                    addUploadPics(paths)
                }

            }
            else -> {
            }
        }
    }

    /**
     * Shared by the send button, the upload button and every UploadPicItem close listener. The
     * type check comes first so picture items are routed to removal.
     */
    override fun onClick(v: View?) {
        when {
            v is UploadPicItem -> {
                removeUploadPic(v)
            }
            v != null && v.id == R.id.feedback_send -> {
                submitFeedbackForm()
            }
            v == uploadPicBtn -> choosePictures()
            else -> {
            }
        }
    }

    /**
     * Holds the request, the pending action, the same dialog builder and the initially denied
     * list, so a further denial can show the same dialog again.
     */
    private inner class PermissionDialogCallback constructor(
        private val request: PermissionRequest,
        private val onGranted: Runnable,
        private val dialogBuilder: ConfirmDialogBuilder,
        private val deniedPermissions: List<String>
    ) : ConfirmDialogBuilder.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context?) {
            dialog.dismiss()
            PermissionRequester.request(
                this@FeedbackActivity,
                this.request,
                PermissionResultCallback()
            )
        }

        override fun onNegativeClick(dialog: Dialog, context: Context?) {
            dialog.dismiss()
        }


        private inner class PermissionResultCallback : PermissionCallback {

            override fun onResult(grantedList: Array<String>, deniedList: Array<String>) {
                // Any denial shows the explanation dialog again, so the user loops until they
                // grant or cancel. Both outcomes are recorded and reported against the permissions
                // denied before the request.
                if (deniedList.isEmpty()) {
                    onGranted.run()
                } else {
                    DialogHelper.show(this@FeedbackActivity, dialogBuilder)
                }
                PermissionUtils.record(deniedPermissions, grantedList)
                PermissionUtils.report("\u610f\u89c1\u53cd\u9988\u9875", deniedPermissions, grantedList)
            }

        }
    }

    /**
     * KEY_FEEDBACK_CONTACT and KEY_OF_FEEDBACK_INTERVAL are public, so other code can read them
     * from LoginStore; the other keys are private to this class.
     */
    companion object {
        private const val REQUEST_CODE_IMG_CHOOSE = 1
        private const val KEY_FEEDBACK_CONTENT = "key_feedback_content"
        private const val KEY_FEEDBACK_QQ_NUM =
                "KEY_FEEDBACK_QQ_NUM"
        const val KEY_FEEDBACK_CONTACT =
                "key_feedback_contact"
        const val KEY_OF_FEEDBACK_INTERVAL =
                "KEY_OF_FEEDBACK_INTERVAL"
    }
}
