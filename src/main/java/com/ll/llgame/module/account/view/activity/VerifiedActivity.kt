/*
 * Lets the user submit or change real-name verification details. onCreate inflates the binding,
 * wires the title bar and confirm button, and prefills both fields from the cached user info. A
 * confirm click checks that both fields are non-empty, sends them to AccountApi.verifyRealName
 * behind a loading indicator, and branches on the response codes. On success it asks
 * UserInfoManager to refresh the profile and finishes, leaving StateCallback to notify
 * LoginManager afterwards. LoginManager's ignore flag is shared state written from the failure
 * paths, the back handler and that callback.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityNameCertifyBinding
import proto.AccountProto as XXAccountProto
import fb.UserInfoManager
import g.HelpRequest
import g.NetCallback
import net.NetResult
import login.LoginManager
import util.ToastUtils
import ii.KeyboardUtils
import log.Logger
import api.AccountApi
import analytics.Analytics
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class VerifiedActivity : GPUserBaseActivity() {
    /**
     * Assigned in onCreate before init and fillUserInfo run, so no view access may happen before
     * setContentView.
     */
    private lateinit var binding: ActivityNameCertifyBinding

    private fun init() {
        binding.titleBar.setLeftImgOnClickListener { onBackPressed() }
        setMaxLength18(binding.activityNameCertifyInputIdNum)
        bindConfirmButton()
    }

    /**
     * Checks the name first, then the ID number, and shows a toast only for the first empty field
     * before returning without a request.
     */
    private fun submitVerification() {
        if (TextUtils.isEmpty(binding.activityNameCertifyInputRealName.getText())) {
            showToastRes(R.string.login_forget_real_name_not_null)
            return
        }
        if (TextUtils.isEmpty(binding.activityNameCertifyInputIdNum.getText())) {
            showToastRes(R.string.login_forget_idNum_not_null)
            return
        }
        requestVerify(binding.activityNameCertifyInputRealName.getText(), binding.activityNameCertifyInputIdNum.getText())

        // The event is reported as soon as the request is sent, before any response, so a failed
        // submit still counts. The label comes from fillUserInfo, which shows "修改" only when a
        // real name was already cached.
        if (binding.activityNameCertiryBtnConfirm.getText() == "修改") {
            Analytics.getInstance().getEventReporter().report(2156)
        } else {
            Analytics.getInstance().getEventReporter().report(2129)
        }
    }

    private fun requestVerify(name: String, idNum: String) {
        // Every callback path calls hideLoading before acting on the result.
        toggleLoading(
            AccountApi.verifyRealName(name, idNum,
                HelpRequest(object : NetCallback {
                    override fun onProgress(progress: Int, total: Int) {
                    }

                    // A transport failure gets the same generic toast and ignore flag 2 as a
                    // rejected response.
                    override fun onFailure(result: NetResult) {
                        hideLoading()
                        showToastRes(R.string.gp_game_no_net)
                        LoginManager.getInstance().setIgnoreFlag(2)
                    }

                    override fun onResponse(result: NetResult) {
                        Logger.e("VerifiedActivity", "result code : ${result.code}")
                        hideLoading()
                        // The cast assumes the payload is always XXAccountProto and throws
                        // ClassCastException otherwise.
                        val protoResult = result.data as XXAccountProto
                        Logger.e("VerifiedActivity", "proto code : ${protoResult.resultCode}")
                        // These login-state codes are checked before success. A status of 1001 on
                        // the result, or proto code 1004 or 1032, opens the login dialog and
                        // leaves the ignore flag unchanged.
                        if (result.status == 1001 || protoResult.resultCode == 1004 || protoResult.resultCode == 1032) {
                            DialogHelper.showLoginDialog(this@VerifiedActivity)
                        } else if (protoResult.resultCode == 0) {
                            onSubmitSuccess()
                        } else {
                            // The server's errorMsg is preferred, and an empty one falls back to
                            // the generic network toast.
                            if (!TextUtils.isEmpty(protoResult.errorMsg)) {
                                showToast(protoResult.errorMsg)
                            } else {
                                showToastRes(R.string.gp_game_no_net)
                            }
                            LoginManager.getInstance().setIgnoreFlag(2)
                        }
                    }
                }, this)
            )
        )
    }

    private fun onSubmitSuccess() {
        // The listener holds no activity reference, so it can still run after finish() has closed
        // this screen.
        UserInfoManager.refreshUserInfo(StateCallback())
        ToastUtils.show("提交成功")
        finish()
    }

    companion object

    /**
     * Ignores refresh errors, so the ignore flag keeps its earlier value. When the profile
     * changes, it fires login event 3 and resets the flag to 0.
     */
    class StateCallback : UserInfoManager.Listener {
        override fun onUserInfoError() {
        }

        override fun onUserInfoChanged() {
            LoginManager.getInstance().notifyLoginEvent(3)
            LoginManager.getInstance().setIgnoreFlag(0)
        }
    }

    /**
     * 返回事件
     */
    override fun onBackPressed() {
        val info = UserInfoManager.getUserInfo()
        if (TextUtils.isEmpty(info.getRealName())) {
            // Flag 1 is set whenever the cached profile has no real name, even if the user then
            // picks "继续" and stays on the page.
            LoginManager.getInstance().setIgnoreFlag(1)
        }
        KeyboardUtils.hideKeyboard(this)
        // The screen leaves at once only when both fields are empty. Because fillUserInfo prefills
        // them, an already-verified user always sees the confirm dialog.
        if (TextUtils.isEmpty(binding.activityNameCertifyInputRealName.getText()) && TextUtils.isEmpty(binding.activityNameCertifyInputIdNum.getText())) {
            super.onBackPressed()
        } else {
            val listener = object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }

                // The negative button ("离开") leaves through finish() rather than
                // super.onBackPressed(). The positive button only dismisses the dialog.
                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }
            }
            val builder = ConfirmDialogBuilder()
            builder.setTitle(getString(R.string.tips))
            builder.setMessage("即将完成认证，确定离开页面吗？")
            builder.setPositiveText("继续")
            builder.setNegativeText("离开")
            builder.setListener(listener)
            DialogHelper.show(this, builder)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init and fillUserInfo, which read the lateinit binding.
        binding = ActivityNameCertifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        fillUserInfo()
    }

    private fun fillUserInfo() {
        binding.titleBar.setTitle(R.string.my_info_certify_name_title)

        val info = UserInfoManager.getUserInfo()
        binding.activityNameCertifyInputRealName.setText(info.getRealName())

        val info2 = UserInfoManager.getUserInfo()
        binding.activityNameCertifyInputIdNum.setText(info2.getRealId())

        val info3 = UserInfoManager.getUserInfo()
        // This label decides which analytics event submitVerification reports.
        if (!TextUtils.isEmpty(info3.getRealName())) {
            binding.activityNameCertiryBtnConfirm.setText("修改")
        } else {
            binding.activityNameCertiryBtnConfirm.setText("提交")
        }
    }

    private fun bindConfirmButton() {
        binding.activityNameCertiryBtnConfirm.setOnClickListener {
            submitVerification()
        }
    }

}
