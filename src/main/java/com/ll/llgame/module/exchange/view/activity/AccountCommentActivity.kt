/*
 * Shows a form for rating an exchange order with one of two comment types and sends the rating to
 * a presenter. onCreate reads the order number and item id from the launching intent, then sets
 * this activity as the listener for the title bar's back image, the radio group and the commit
 * button. On a submit, the presenter is created if needed, loading is shown, and orderNum,
 * commentType and the text are passed on. The presenter reports back through onCommentSuccess or
 * onCommentError, and both hide the loading state first. On success, an AccountCommentSuccessEvent
 * is posted on the default EventBus before the screen closes.
 */
package com.ll.llgame.module.exchange.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountCommentBinding
import com.ll.llgame.view.activity.BaseActivity
import net.NetResult
import g.PageHost
import contract.CommentPresenter
import contract.CommentView
import event.AccountCommentSuccessEvent
import dialog.DialogHelper
import presenter.CommentPresenterImpl
import proto.AccountExchangeProto
import analytics.Analytics
import util.ToastUtils

class AccountCommentActivity : BaseActivity(), View.OnClickListener, CommentView {

    private lateinit var binding: ActivityAccountCommentBinding

    private var orderNum: String? = null
    /**
     * Only the radio group listener changes this after startup. Type 2 is the only type that
     * requires the text field and sends its contents.
     */
    private var commentType = 1//1：好评  2：差评

    /**
     * Stays null until the first submit. If the user never submits, onDestroy has nothing to
     * release.
     */
    private var presenter: CommentPresenter? = null

    private var itemId: Long = 0L

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> {
                finish()
            }

            R.id.account_comment_commit -> {
                Analytics.getInstance().newEvent().put("goodsId", itemId.toString()).send(2953)
                submitComment()
            }
        }
    }

    override fun onCommentSuccess() {
        hideLoading()
        ToastUtils.show("您的评价已提交")
        EventBus.getDefault().post(AccountCommentSuccessEvent())
        finish()
    }

    override fun onCommentError(error: NetResult?) {
        hideLoading()
        // An error code of 1001 opens the login dialog instead of a toast. Any other failure,
        // including a null error, shows a toast message.
        if (error != null && error.getCode() == 1001) {
            DialogHelper.showLoginDialog(this)
        } else {
            // This default message is kept unless the error's payload carries a non-empty errMsg.
            var errorMessage: String = resources.getString(R.string.gp_game_no_net)
            error?.let {
                val serverError = it.data as AccountExchangeProto
                if (!TextUtils.isEmpty(serverError.errMsg)) {
                    errorMessage = serverError.errMsg
                }
            }
            ToastUtils.show(errorMessage)
        }
    }

    override fun getPages(): PageHost = this


    /**
     * 提交评论
     */
    private fun submitComment() {
        // For type 1 this stays empty, so text typed before switching back to type 1 is never
        // sent.
        var context = ""
        if (commentType == 2) {
            context = binding.accountCommentContent.text.toString()
            if (TextUtils.isEmpty(context)) {
                ToastUtils.show("请填写原因")
                return
            }
        }

        // The presenter is created once and attached to this view. Later submits reuse it, so a
        // repeated tap sends another request through the same instance.
        if (presenter == null) {
            presenter = CommentPresenterImpl()
            presenter?.attachView(this)
        }
        // Loading is shown before the request and hidden again in both callbacks.
        showLoading()
        presenter?.commitComment(orderNum, commentType, context)
    }

    private fun readIntentExtras() {
        val intent = intent
        intent?.let {
            if (it.hasExtra("INTENT_KEY_OF_ORDER_NUM")) {
                this.orderNum = intent.getStringExtra("INTENT_KEY_OF_ORDER_NUM")
            }
            if (it.hasExtra("INTENT_KEY_OF_ITEM_ID")) {
                this.itemId = it.getLongExtra("INTENT_KEY_OF_ITEM_ID", 0)
            }
        }
        // The type is reset to 1 whatever the intent holds, so the comment type always comes from
        // the radio group.
        commentType = 1
    }

    private fun initViews() {
        initTitleBar()
        setupCommentTypeListener()
        binding.accountCommentCommit.setOnClickListener(this)
    }

    private fun initTitleBar() {
        binding.accountCommentTitleBar.setTitle("评价反馈")
        binding.accountCommentTitleBar.setLeftImgOnClickListener(this)
    }

    private fun setupCommentTypeListener() {
        binding.accountCommentRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when {
                checkedId == R.id.account_comment_good_radio_btn -> {
                    // Disabling the field matches type 1, which ignores its text.
                    binding.accountCommentContent.isEnabled = false
                    commentType = 1
                }
                checkedId == R.id.account_comment_not_good_radio_btn -> {
                    binding.accountCommentContent.isEnabled = true
                    commentType = 2
                }
            }
        }
    }
}
