/*
 * Lets the user write a review of a game, optionally tied to a board, and submit it to the server.
 * onCreate reads the game and board ids, board title, game name and icon from the intent extras,
 * then sets up the title bar, the tips banner and the submit button. Submitting checks that the
 * text is not all whitespace, shows a loading dialog and sends a NetworkRequests message through
 * NetworkExecutor. On success with a board id, the activity shows an in-layout success panel with
 * share and close buttons; otherwise it shows a toast and finishes. Both the back press and the
 * title-bar back arrow go through handleExit, which asks for confirmation while text is present.
 */
package com.ll.llgame.module.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommentBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.share.ShareDialogHelper
import proto.CommentResponse
import proto.NetworkRequests
import common.ActivityRouter
import fb.UserInfoManager
import g.HelpRequest
import g.NetCallback
import net.NetResult
import util.StringFormatter
import util.ToastUtils
import request.NetworkExecutor
import share.ShareInfo as AccountInfo
import share.ShareCallback
import share.ShareEvent
import config.AppConstants
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class CommentActivity : BaseActivity() {
    /**
     * 游戏ID
     */
    private var gameId: Long = 0
    /**
     * Stays 0 when the extra is missing; postComment uses boardId > 0 to choose between the
     * success panel and a plain toast-and-finish.
     */
    private var boardId: Long = 0
    /**
     * Null when absent, which hides the tips banner in initCommentTips.
     */
    private var boardTitle: String? = null

    private var gameName: String ? = null
    private var gameIcon: String ? = null

    private lateinit var binding: ActivityCommentBinding

    companion object {
        const val INTENT_KEY_OF_GAME_ID = "INTENT_KEY_OF_GAME_ID"
        const val INTENT_KEY_OF_BOARD_ID = "INTENT_KEY_OF_BOARD_ID"
        const val INTENT_KEY_OF_BOARD_TITLE = "INTENT_KEY_OF_BOARD_TITLE"

        //游戏名称
        const val INTENT_KEY_OF_GAME_NAME= "INTENT_KEY_OF_GAME_NAME"

        //游戏图标
        const val INTENT_KEY_OF_GAME_ICON= "INTENT_KEY_OF_GAME_ICON"

    }

    /**
     * super is not called, so every back press is routed through handleExit instead of closing the
     * activity directly.
     */
    override fun onBackPressed() {
        handleExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initCommentTips, which reads boardTitle to decide whether the banner is
        // shown.
        readIntentExtras()
        initViews()
        initCommentTips()
    }

    private fun handleExit() {
        // TextUtils.isEmpty treats whitespace-only text as non-empty, so the confirm dialog
        // appears even in that case.
        if (!TextUtils.isEmpty(binding.commentEdit.getText())) {
            showExitDialog()
        } else {
            finish()
        }
    }

    /**
     * Scans inward from both ends, skipping characters <= ' ' (space and control characters), the
     * same rule as String.trim. Example: "  ab \n" stops with start = 2 and end = 3, giving "ab".
     * For all-whitespace input, start moves past end and the result is empty. For "", end is -1,
     * the loop is skipped, and subSequence(0, 0) is empty.
     */
    private fun submitComment(typed: String) {
        var start = 0
        var end = typed.length - 1
        var startHeaderNotFound = true
        while (start <= end) {
            val index = if (startHeaderNotFound) start else end
            val value = typed[index]
            val isWhitespace = value <= ' '
            if (startHeaderNotFound) {
                if (!isWhitespace) {
                    startHeaderNotFound = false
                } else {
                    start++
                }
            } else {
                if (!isWhitespace) {
                    break
                }
                end--
            }
        }
        val substring = typed.subSequence(start, end + 1).toString()
        if (TextUtils.isEmpty(substring)) {
            ToastUtils.show("请输入点评内容")
            return
        }
        // The loading dialog is hidden again on every outcome of postComment: success, failure, or
        // a false return from execute.
        showLoadingDialog(false, "正在提交……", null)
        postComment(typed)
    }

    private fun readIntentExtras() {
        // With no intent, every field keeps its default: ids 0 and strings null.
        if (intent == null) {
            return
        }
        if (intent.hasExtra(INTENT_KEY_OF_GAME_ID)) {
            gameId = intent.getLongExtra(INTENT_KEY_OF_GAME_ID, 0)
        }
        if (intent.hasExtra(INTENT_KEY_OF_BOARD_ID)) {
            boardId = intent.getLongExtra(INTENT_KEY_OF_BOARD_ID, 0)
        }
        if (intent.hasExtra(INTENT_KEY_OF_BOARD_TITLE)) {
            boardTitle = intent.getStringExtra(INTENT_KEY_OF_BOARD_TITLE)
        }

        if (intent.hasExtra(INTENT_KEY_OF_GAME_NAME)) {
            gameName = intent.getStringExtra(INTENT_KEY_OF_GAME_NAME)
        }

        if (intent.hasExtra(INTENT_KEY_OF_GAME_ICON)) {
            gameIcon = intent.getStringExtra(INTENT_KEY_OF_GAME_ICON)
        }
    }

    private fun initTitleBar() {
        binding.commentTitleBar.setTitle("发表评论")
        binding.commentTitleBar.setLeftImgOnClickListener {
            handleExit()
        }
        binding.commentTitleBar.setRightText("点评规则")
        binding.commentTitleBar.setRightTextOnClickListener {
            ActivityRouter.startWebActivity(this, "", AppConstants.COMMENT_RULE_URL)
        }
    }

    private fun initViews() {
        initTitleBar()
    }

    /**
     * 提交点评到服务器
     */
    private fun postComment(commentContent: String?) {
        // The uin and user name are read at submit time from UserInfoManager; boardId is not part
        // of the request.
        val request = NetworkRequests.newBuilder().setGameId(gameId).setUin(UserInfoManager.getUserInfo().uin)
            .setUserName(UserInfoManager.getUserInfo().userName).setContent(commentContent).build()
        val r = NetworkExecutor.execute(request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // A result with no data is handled as a failure, so loading is hidden and an error
                // is shown.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                hideLoading()
                val data = result.data as CommentResponse
                // A result code of 0 means success. Otherwise the server's error message is shown,
                // or the no-network string when that message is empty.
                if (data.getResultCode() == 0) {
                    if (boardId > 0) {
                        showSuccessDialog()
                    } else {
                        ToastUtils.show("点评发布成功")
                        finish()
                    }
                    // Clearing the text means a later back press from the success panel exits
                    // without the discard confirmation.
                    binding.commentEdit.setText("")
                } else {
                    if (!TextUtils.isEmpty(data.getErrorMessage())) {
                        ToastUtils.show(data.getErrorMessage())
                    } else {
                        ToastUtils.showRes(R.string.gp_game_no_net)
                    }
                }
            }

            override fun onProgress(code: Int, extra: Int) {}
            override fun onFailure(result: NetResult) {
                hideLoading()
                // One specific result code opens the login dialog; every other failure shows the
                // no-network message.
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(this@CommentActivity)
                } else {
                    ToastUtils.showRes(R.string.gp_game_no_net)
                }
            }
        }, this))
        // A false return from execute is treated like a failure: loading is hidden and the
        // no-network toast is shown.
        if (!r) {
            hideLoading()
            ToastUtils.showRes(R.string.gp_game_no_net)
        }
    }

    private fun initCommentTips() {
        if (TextUtils.isEmpty(boardTitle)) {
            binding.commentTips.visibility = View.GONE
        } else {
            // The board title fills the placeholder in the game_board_comment_tips string.
            binding.commentTips.text = getString(R.string.game_board_comment_tips, boardTitle)
            binding.commentTips.visibility = View.VISIBLE
        }
        binding.commentCommitBtn.setOnClickListener {
            submitComment(binding.commentEdit.getText().toString())
        }
    }

    /**
     * The success panel is a view inside the layout, not a Dialog. Its click listeners are set
     * each time it is shown.
     */
    private fun showSuccessDialog() {
        binding.commentSuccessDialog.visibility = View.VISIBLE
        val shareButton =
            binding.commentSuccessDialog.findViewById<TextView>(R.id.comment_success_dialog_share_btn)!!
        shareButton.setOnClickListener {

            // An empty or null gameName falls back to the literal "游戏" in both the title and the
            // content.
            val shareTitle: String = getString(
                R.string.share_comment_title,
                if (TextUtils.isEmpty(gameName)) "游戏" else gameName
            )
            val shareContent: String = getString(
                R.string.share_comment_content,
                boardTitle,
                if (TextUtils.isEmpty(gameName)) "游戏" else gameName
            )


            // An empty icon becomes null, so the share carries no image.
            val shareImage: String? =
                if (TextUtils.isEmpty(gameIcon)) null else gameIcon
            // The share link is formatted from the board id, the game id and the current user's
            // uin, in that order.
            val shareClick = StringFormatter.format(
                AppConstants.SHARE_COMMENT_URL_FORMAT,
                boardId, gameId, UserInfoManager.getUserInfo().uin
            )

            val shareEvent = AccountInfo.create(
                shareClick,
                shareTitle,
                shareImage,
                shareContent,
                object : ShareCallback {
                    override fun onShareFinished(shareEvent: ShareEvent?) {
                        // The activity finishes once the share flow reports back, whatever the
                        // ShareEvent says.
                        finish()
                    }
                })
            val shareDialog = ShareDialogHelper.create(this, shareEvent)
            shareDialog.show()
            // The panel is hidden as soon as the share dialog opens; the activity stays open until
            // the share callback fires.
            binding.commentSuccessDialog.visibility = View.GONE
        }

        val closeButton =
            binding.commentSuccessDialog.findViewById<ImageView>(R.id.comment_success_dialog_close_btn)!!
        closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Confirming discards the typed text by finishing the activity; cancelling only dismisses the
     * dialog and keeps the editor as it is.
     */
    private fun showExitDialog() {
        val bd = ConfirmDialogBuilder()
        bd.setCancelable(true)
        bd.setTitle(getString(R.string.tips))
        bd.setMessage("已输入的内容将不会被保留，是否确认返回？")
        bd.setPositiveText(getString(R.string.ok))
        bd.setNegativeText(getString(R.string.cancel))
        bd.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        DialogHelper.show(this, bd)
    }
}
