/*
 * Provides the shared login flow for login screens: subclasses implement onLoginReady and
 * onLoginSuccess, and this base decides when to call them. Once attached to a window, the page is
 * ready at once on LLTV; otherwise it first checks phone-state and storage permissions, repeating
 * an explanation dialog and a system request until nothing is denied or the user cancels and backs
 * out. doLogin sends the middle password through LoginService and shows a loading state for the
 * request. A zero result code leads to onLoginSuccess, and anything else leads to a toast. The
 * nested callbacks share the activity, request and dialog builder through
 * PermissionDialogCallback's fields.
 */
package com.ll.llgame.module.account.view.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.ll.jiaoyi.R
import router.ActivityRouter
import core.AppEnv
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import g.NetCallback
import net.NetResult
import observer.ActivityObserverManager
import permission.PermissionCallback
import permission.PermissionRequester
import permission.PermissionRequest
import permissionutil.PermissionUtils
import proto.AccountProto
import quicklogin.QuickLoginManager
import service.LoginService
import analytics.Analytics
import fb.ActivityTracker
import util.ToastUtils

abstract class LoginBaseActivity : GPUserBaseActivity() {
    /**
     * Called once login may proceed: directly on LLTV, when no required permission is denied, or
     * after a permission request comes back with nothing denied.
     */
    abstract fun onLoginReady()

    /**
     * Called from doLogin when the server returns result code 0, with the loading state already
     * hidden.
     */
    abstract fun onLoginSuccess()

    /**
     * Shows loading and then sends the login; each outcome hides loading again, whether in
     * onSuccess, in onError or in the branch below when the request could not be started.
     */
    fun doLogin(middlePwd: String) {
        showLoading()
        if (!LoginService.requestLogin(middlePwd, object : NetCallback {
                override fun onProgress(total: Int, current: Int) {}

                override fun onSuccess(result: NetResult) {
                    val callbackData = result.data

                    // A response without data cannot be read as AccountProto, so it is passed to
                    // onError, which shows the generic no-network string.
                    if (callbackData == null) {
                        onError(result)
                        return
                    }
                    val loginParam = callbackData as AccountProto

                    // 0 means the request succeeded
                    if (loginParam.getResultCode() == 0) {
                        // Loading is hidden first: onLoginSuccess shows its own.
                        hideLoading()
                        onLoginSuccess()
                    } else {
                        onError(result)
                    }
                }

                override fun onError(result: NetResult) {
                    hideLoading()
                    val callbackData = result.data

                    // The server's own error message is preferred; an empty message or missing
                    // data falls back to the no-network string.
                    if (callbackData != null) {
                        val loginParam = callbackData as AccountProto

                        if (!TextUtils.isEmpty(loginParam.getErrorMsg())) {
                            ToastUtils.showToast(loginParam.getErrorMsg())
                        } else {
                            ToastUtils.showToast(R.string.gp_game_no_net)
                        }
                    } else {
                        ToastUtils.showToast(R.string.gp_game_no_net)
                    }
                }
            })) {
            // requestLogin returned false, so no callback will run to hide the loading state, and
            // it is hidden here.
            hideLoading()

            ToastUtils.showToast(R.string.gp_game_no_net)
        }
    }

    fun checkLoginPermissions() {
        // run returns the result of addPermissions, and that result is used as the request object
        // below.
        val permissionRequest = PermissionRequest().run {
            this.addPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val deniedPermissions =
                PermissionUtils.getDeniedPermissions(*permissionRequest.permissions)

        // Any denied permission shows the explanation dialog instead of proceeding; the same
        // builder is handed to the callback so it can be shown again after a further denial.
        if (deniedPermissions != null && deniedPermissions.size > 0) {
            val dialogBuilder = ConfirmDialogBuilder()

            dialogBuilder.message = "未获取手机信息或存储权限，将无法使用登录注册功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许“手机信息”或“手机存储”权限"

            dialogBuilder.positiveText = "设置授权"
            dialogBuilder.negativeText = "取消"

            dialogBuilder.listener =
                    PermissionDialogCallback(this, permissionRequest, dialogBuilder, deniedPermissions)

            DialogHelper.show(this, dialogBuilder)
        } else {
            onLoginReady()
        }
    }

    /**
     * Stops with a toast when the quick-login manager reports no support; otherwise starts it with
     * a new QuickLoginCallback, which only reacts to failure.
     */
    fun quickLogin(middlePwd: Boolean) {
        val loginManager = QuickLoginManager.getInstance()

        if (!loginManager.isSupported()) {
            ToastUtils.showToast("暂不支持")

            return
        }

        QuickLoginManager.getInstance().startQuickLogin(QuickLoginCallback(), middlePwd)
    }

    //显示取消注销的弹框
    fun showCancelDeregisterDialog(middlePwd: String){
        // Confirming dismisses the dialog and runs doLogin with the same middlePwd; cancelling or
        // touching outside only closes it, so no login is sent.
        val dialogBuilder = ConfirmDialogBuilder()

        dialogBuilder.setCanceledOnTouchOutside(true)

        dialogBuilder.setTitle(getString(R.string.tips))
        dialogBuilder.setMessage("您的账号正在申请注销，现在登录将解除注销申请状态。")
        dialogBuilder.setPositiveText("确定")
        dialogBuilder.setNegativeText("取消")

        dialogBuilder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, reference: Context) {
                dialog.dismiss()

                doLogin(middlePwd)
            }

            override fun onNegativeClick(dialog: Dialog, reference: Context) {
                dialog.dismiss()
            }
        })

        DialogHelper.show(this, dialogBuilder)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // On LLTV the permission check is skipped and the page is ready immediately.
        if (AppEnv.isLLTV) {
            onLoginReady()
        } else {
            checkLoginPermissions()
        }
    }

    /**
     * Reports the event and opens the phone verification page from whichever activity
     * ActivityTracker holds as current, which need not be this one.
     */
    fun toPhoneLogin(isHang: Boolean) {
        Analytics.getInstance().getReporter().report(2402)
        val activity: Activity = ActivityTracker.getCurrentActivity()
        ActivityRouter.openPhoneVerifyPage(activity, isHang)
    }

    /**
     * Receives the system permission result for the dialog flow; parent supplies the activity, the
     * dialog builder to show again and the list denied before the request.
     */
    class PermissionResultCallback : PermissionCallback {
        private var parent: PermissionDialogCallback

        constructor(parent: PermissionDialogCallback) {
            this.parent = parent
        }

        override fun onResult(
                grantedPermissions: Array<String>,
                deniedPermissions: Array<String>
        ) {
            // With nothing denied, login proceeds; otherwise the same dialog is shown again, so
            // the loop goes on until all are granted or the user presses cancel.
            if (deniedPermissions.isEmpty()) {
                parent.activity.onLoginReady()
            } else {
                DialogHelper.show(parent.activity, parent.dialogBuilder)
            }

            // Recording and reporting pair the denied list captured before the request with what
            // was just granted, whatever the outcome.
            PermissionUtils.record(parent.deniedPermissions, grantedPermissions)

            ActivityObserverManager.getInstance().refresh()

            PermissionUtils.report(
                    "登录页面", parent.deniedPermissions, grantedPermissions
            )
        }
    }

    class QuickLoginCallback : QuickLoginManager.QuickLoginListener {
        override fun onSucceed() {
        }

        override fun onFailed() {
            ToastUtils.showToast("暂不支持")
        }
    }

    /**
     * Button listener for the permission explanation dialog; PermissionResultCallback reads its
     * fields after the request returns.
     */
    class PermissionDialogCallback : ConfirmDialogBuilder.DialogButtonListener {
        var activity: LoginBaseActivity
        var permissionRequest: PermissionRequest
        var dialogBuilder: ConfirmDialogBuilder
        var deniedPermissions: List<String>

        constructor(
                activity: LoginBaseActivity,
                permissionRequest: PermissionRequest,
                dialogBuilder: ConfirmDialogBuilder,
                deniedPermissions: List<String>
        ) {
            this.activity = activity
            this.permissionRequest = permissionRequest
            this.dialogBuilder = dialogBuilder
            this.deniedPermissions = deniedPermissions
        }

        override fun onPositiveClick(dialog: Dialog, reference: Context) {
            dialog.dismiss()

            PermissionRequester.request(
                    activity, permissionRequest, PermissionResultCallback(this)
            )
        }

        /**
         * Cancelling dismisses the dialog and leaves through onBackPressed, so onLoginReady is not
         * called on this path.
         */
        override fun onNegativeClick(dialog: Dialog, reference: Context) {
            dialog.dismiss()
            activity.onBackPressed()
        }
    }
}
