/*
 * A base activity for account screens that sends registration, SMS-code, verification, password
 * and profile requests through AccountApi and reacts to the AccountProto each one returns. Each
 * request method passes its NetCallback to an AccountApi call and hands that call's Boolean return
 * to toggleLoading. Each callback hides the loading state, treats a missing payload as a failure,
 * takes result code 0 as success and sends other codes to shared error handlers. An SMS request
 * that succeeds starts a 120-second countdown; sendSmsCode refuses new requests while countingDown
 * is true, and a successful verification stops the countdown and dispatches on its reason type.
 * The flags fromRegister, smsCodeSent, countingDown and picPath are per instance, while the
 * LoadingListener sits in the companion and is shared by every instance.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import api.AccountApi
import analytics.Analytics
import auth.AuthManager
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import com.ll.llgame.model.UserInfo
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.GameInputView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import event.UserRefreshEvent
import java.io.File
import log.Logger
import login.LoginCallback
import login.LoginManager
import g.NetCallback
import net.NetResult
import imagechoose.ImageChooseNotifier as ImagePicker
import imagechoose.ImageChooseNotifier.ChooseCallback as PickCallback
import proto.AccountInfo
import proto.AccountProto
import proto.AccountRegisterRes
import ji.LoginStore
import ii.KeyboardUtils
import router.ActivityRouter
import fb.UserInfoManager
import hi.AppContext
import util.StringFormatter
import util.ToastUtils

/**
 * Open so that concrete account screens can extend it and override the countdown hooks; all of its
 * request helpers run their callbacks against this activity.
 */
open class GPUserBaseActivity : BaseActivity() {
    /**
     * onUserInfoSaved calls this with the request's reasonType and true, and handleSetInfoError
     * calls it with the reasonType and false, so showStatus receives that reason type.
     */
    interface LoadingListener {
        fun onLoadingChanged(showStatus: Int, loading: Boolean)
    }

    /**
     * Read only through getFromRegister, which notifyLoginChanged passes to
     * LoginManager.onLoginFinish.
     */
    @JvmField var fromRegister = false
    /**
     * Set to true once an SMS code request succeeds; nothing shown here resets it except
     * setSmsCodeSent.
     */
    @JvmField var smsCodeSent = false
    /**
     * True from startCountDown until the timer finishes or stopCountDown runs; while it is true,
     * sendSmsCode drops new requests.
     */
    @JvmField var countingDown = false

    /**
     * Created on the first countdown and reused afterwards, so a later startCountDown restarts the
     * same timer from the full 120 seconds.
     */
    private var cd: CountDownTimer? = null
    /**
     * Holds the chosen avatar path for reasonType 3 picks, and is cleared to "" after each save
     * succeeds, fails, or cannot be sent.
     */
    private var picPath = ""

    companion object {
        /**
         * Static, so a single listener is shared by every instance of the activity and stays set
         * until setLoadingListener replaces it or clears it with null.
         */
        private var loadingListener: LoadingListener? = null

        fun setLoadingListener(loadingListener: LoadingListener?) {

            GPUserBaseActivity.loadingListener = loadingListener
        }

        /**
         * A static bridge to the private handleAccountResult, used by the avatar-upload failure
         * callback.
         */
        @JvmStatic
        fun onAccountResult(
            activity: GPUserBaseActivity,
            netResult: NetResult?,
            requestType: Int
        ) {
            activity.handleAccountResult(netResult, requestType)
        }

        /**
         * A static bridge to the private startCountDown, called from inside callback objects where
         * this would refer to the callback.
         */
        @JvmStatic
        fun startCountDownOf(activity: GPUserBaseActivity) {
            activity.startCountDown()
        }
    }

    /**
     * Synchronized with stopCountDown on this instance. The timer runs for 120000 ms and ticks
     * every 1000 ms.
     */
    @Synchronized
    private fun startCountDown() {
        if (cd == null) {
            cd = object : CountDownTimer(120 * 1000L, 1000) {
                override fun onFinish() {
                    // This guard means the finish hook only fires while a countdown is marked
                    // active, so it is not reported after countingDown has already been cleared.
                    if (getCountingDown()) {
                        onCountDownFinish()
                        setCountingDown(false)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates the time left, so 59999 ms is reported as 59 and
                    // the first tick reports 119 or 120, depending on timing.
                    onCountDownTick((millisUntilFinished / 1000).toInt())
                }
            }
        }
        // This is set before start so that onFinish sees true and runs the finish hook.
        countingDown = true
        cd!!.start()
    }

    /**
     * A no-op hook that subclasses override to show the whole seconds left.
     */
    open fun onCountDownTick(secondsLeft: Int) {}

    /**
     * A no-op hook called when the timer runs out and also by stopCountDown.
     */
    open fun onCountDownFinish() {}

    fun getFromRegister(): Boolean {
        return fromRegister
    }

    fun getSmsCodeSent(): Boolean {
        return smsCodeSent
    }

    fun getCountingDown(): Boolean {
        return countingDown
    }

    /**
     * Returns the same flag as getSmsCodeSent.
     */
    fun isSmsCodeSent(): Boolean = smsCodeSent

    /** Whether the SMS code countdown runs (the screens' name for countingDown). */
    val mCountingDown: Boolean
        get() = countingDown

    //handle some common error
    fun handleRequestError(accountProto: AccountProto?) {
        // A null proto is ignored. Codes 1004 and 1032 open the login dialog; any other code shows
        // the server message or, when that is empty, the no-net text with the code appended. For
        // example, code 500 gives the no-net text followed by "(错误码:500)".
        accountProto ?: return
        if (accountProto.getResultCode() == 1004 || accountProto.getResultCode() == 1032) {
            DialogHelper.showLoginDialog(this)
        } else if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
            showToast(accountProto.getErrorMsg())
        } else {
            showToast(getString(R.string.gp_game_no_net) + "(错误码:" + accountProto.getResultCode() + ")")
        }
    }

    // Only avatar uploads (type 3) report their failures here
    private fun handleAccountResult(netResult: NetResult?, requestType: Int) {
        // Nothing happens for a null result, a null payload or any other request type. A status
        // code of 1001 opens the login dialog before the payload is looked at.
        if (netResult?.getData() != null && requestType == 3) {
            if (netResult.getStatusCode() == 1001) {
                DialogHelper.showLoginDialog(this)
            } else {
                // The payload is expected to be an AccountProto; the cast throws if it is some
                // other type.
                val accountProto = netResult.getData() as AccountProto
                if (accountProto.getResultCode() == 1004) {
                    DialogHelper.showLoginDialog(this)
                    return
                }
                if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                    ToastUtils.show(accountProto.getErrorMsg())
                    return
                }
                // The fallback toast uses the application context's string through ToastUtils
                // rather than this activity's showToast.
                ToastUtils.show(AppContext.getContext().getString(R.string.load_no_net))
            }
        }
    }

    /**
     * The mobile, smsCode and inviteCode parameters default to "", so a plain user-name
     * registration can omit them. The presence of a mobile number decides which key the account is
     * stored under.
     */
    fun register(
        userName: String?,
        pwd: String?,
        mobile: String? = "",
        smsCode: String? = "",
        inviteCode: String? = ""
    ) {
        // If AccountApi.register returns false, toggleLoading shows the no-net toast instead of a
        // spinner.
        toggleLoading(AccountApi.register(userName, pwd, mobile, smsCode, inviteCode,
            object : NetCallback {
                override fun onSuccess(netResult: NetResult) {
                    hideLoading()
                    if (netResult.getData() == null) {
                        // This calls the onFailure of this same callback object, which shows the
                        // no-net toast because the payload is null.
                        onFailure(netResult)
                        return
                    }

                    val accountProto = netResult.getData() as AccountProto
                    if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                        Logger.e(
                            "GPUserBaseActivity",
                            "register : errorMsg : " + accountProto.getErrorMsg()
                        )
                    }
                    if (accountProto.getResultCode() == 0) {
                        //注册成功
                        Analytics.getInstance().tracker.track(2512)
                        // When the mobile is empty, the new account is saved and remembered under
                        // userName; otherwise the phone number is written to the current user info
                        // first and used as the key for both.
                        val res: AccountRegisterRes = accountProto.getAccountRegisterRes()
                        val info: AccountInfo = res.getAccountInfo()
                        if (TextUtils.isEmpty(mobile)) {
                            UserInfoManager.saveAccountInfo(info, userName)
                            LoginStore.putString(
                                "REGISTER_CUR_ACCOUNT",
                                userName
                            )
                        } else {
                            val userInfo: UserInfo = UserInfoManager.getUserInfo()
                            userInfo.setPhoneNum(mobile)
                            UserInfoManager.saveAccountInfo(info, mobile)
                            LoginStore.putString(
                                "REGISTER_CUR_ACCOUNT",
                                mobile
                            )
                        }
                        // On success the order is toast, login notification (carrying
                        // fromRegister), user-info refresh, and only then finish.
                        showToastRes(R.string.login_register_succ)
                        notifyLoginChanged()
                        refreshUserData()
                        finish()
                    } else {
                        // Non-zero codes go to handleRegisterError, which has separate branches
                        // for 1003, 1028 and the login-dialog codes.
                        handleRegisterError(accountProto)
                    }
                }

                // Every failure ends in the no-net toast; a server message in the payload is only
                // logged.
                override fun onFailure(netResult: NetResult) {
                    hideLoading()
                    if (netResult.getData() == null) {
                        showNoNetToast()
                        return
                    }

                    val accountProto = netResult.getData() as AccountProto
                    if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                        Logger.e(
                            "GPUserBaseActivity",
                            "register : errorMsg : " + accountProto.getErrorMsg()
                        )
                    }
                    showNoNetToast()
                }

                override fun onProgress(progress: Int, total: Int) {}
            })
        )
    }

    fun refreshUserData() {
        // Passes a null callback, so nothing here waits for the refresh to complete.
        UserInfoManager.refreshUserInfo(null)
    }

    /**
     * checkRegistered only matters for code 1003: when it is true, that code shows the dialog
     * about an already registered phone; when it is false, 1003 falls through to the generic
     * message toast.
     */
    fun requestSmsCode(checkRegistered: Boolean, phoneNum: String?, type: Int) {
        toggleLoading(
            AccountApi.requestSmsCode(
                phoneNum,
                type,
                object : NetCallback {
                    override fun onSuccess(netResult: NetResult) {
                        hideLoading()
                        if (netResult.getData() == null) {
                            onFailure(netResult)
                            return
                        }

                        val accountProto = netResult.getData() as AccountProto
                        if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                            Logger.e(
                                "GPUserBaseActivity",
                                "requestSmsCode : errorMsg : " + accountProto.getErrorMsg()
                            )
                        }
                        if (accountProto.getResultCode() == 0) {
                            //短信发送成功
                            showToast(getString(R.string.gp_user_sms_code_req_succ))
                            setSmsCodeSent(true)
                            // Starting the countdown after smsCodeSent is set means sendSmsCode
                            // rejects repeat requests for the next 120 seconds.
                            startCountDownOf(this@GPUserBaseActivity)
                        } else if (accountProto.getResultCode() == 1003 && checkRegistered) {
                            showPhoneRegisteredDialog()
                        } else {
                            if (TextUtils.isEmpty(accountProto.getErrorMsg())) {
                                showToast(getString(R.string.gp_game_get_sms_code_error_tips))
                            } else {
                                showToast(accountProto.getErrorMsg())
                            }
                        }
                    }

                    // Any transport failure, whether or not a payload came back, shows only the
                    // no-net toast.
                    override fun onFailure(netResult: NetResult) {
                        hideLoading()
                        showToast(getString(R.string.gp_game_no_net))
                    }

                    override fun onProgress(progress: Int, total: Int) {}
                })
        )
    }

    fun setFromRegister(fromRegister: Boolean) {
        this.fromRegister = fromRegister
    }

    fun setSmsCodeSent(smsCodeSent: Boolean) {
        this.smsCodeSent = smsCodeSent
    }

    //set inputview max length
    fun setMaxLength18(inputView: GameInputView?) {
        if (inputView != null) {
            inputView.setInputMaxLength(18)
        }
    }

    fun setMaxLength20(inputView: GameInputView?) {
        if (inputView != null) {
            inputView.setInputMaxLength(20)
        }
    }

    fun setPicPath(picPath: String) {
        this.picPath = picPath
    }

    /**
     * Caps the nickname at 24 as measured by StringFormatter.getByteLength, not by character
     * count, and rewrites the field whenever an edit goes over that.
     */
    fun limitNicknameBytes(chatInputView: GameInputView) {
        chatInputView.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                //先移除关心，避免自己关心自己的话陷入死循环
                chatInputView.getEditText().removeTextChangedListener(this)

                // Empty text is left alone; longer text is cut by truncateNickname, and the cursor
                // moves to the end of the cut text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    val raw = editable.toString()
                    val byteLength = StringFormatter.getByteLength(raw)
                    if (byteLength > 24) {
                        val truncated = truncateNickname(raw)
                        chatInputView.getEditText().setText(truncated)
                        chatInputView.getEditText().setSelection(truncated.length)
                    }
                }

                // Re-adding the same watcher keeps the limit in force for later edits; it must
                // come after setText so that the rewrite does not trigger it again.
                chatInputView.getEditText().addTextChangedListener(this)
            }
        })
    }



    fun setMaxLength16(inputView: GameInputView?) {
        if (inputView != null) {
            inputView.setInputMaxLength(16)
        }
    }

    fun setMaxLength11(inputView: GameInputView?) {
        if (inputView != null) {
            inputView.setInputMaxLength(11)
        }
    }

    /** A login page's account field: a user name of up to 20 characters, as registration allows, or a phone. */
    fun initAccountInput(inputView: GameInputView?) {
        setMaxLength20(inputView)
    }

    /** A login page's password field: up to 16 characters, as registration allows. */
    fun initPasswordInput(inputView: GameInputView?) {
        setMaxLength16(inputView)
    }

    /**
     * On code 0 the reasonType picks the follow-up. Type 3 keeps the session and posts a
     * UserRefreshEvent plus login event 1. Every other type logs the user out first; type 1 then
     * finishes and opens login with no callback, and type 2 opens login and then the main page
     * without finishing. Other types stop after logout.
     */
    fun setPassword(
        mobileNum: String?,
        smsCode: String?,
        newPwd: String?,
        newPwdAgain: String?,
        reasonType: Int,
        initPassword: Boolean
    ) {
        toggleLoading(
            AccountApi.setPassword(
                mobileNum, smsCode, newPwd, newPwdAgain, reasonType, initPassword,
                object : NetCallback {
                    override fun onSuccess(netResult: NetResult) {
                        hideLoading()
                        // A null payload is routed to this callback's onFailure, which shows the
                        // no-net toast.
                        if (netResult.getData() == null) {
                            onFailure(netResult)
                            return
                        }

                        val accountProto = netResult.getData() as AccountProto
                        if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                            Logger.e(
                                "GPUserBaseActivity",
                                "setPassword : errorMsg : " + accountProto.getErrorMsg()
                            )
                        }
                        if (accountProto.getResultCode() == 0) {
                            showToastRes(R.string.gp_game_user_reset_password_succ)
                            if (reasonType == 3) {
                                EventBus.getDefault().post(UserRefreshEvent().apply {
                                    setNeedRefresh(true)
                                })
                                LoginManager.getInstance().notifyLoginEvent(1)
                            } else {
                                UserInfoManager.logout()
                                if (reasonType == 1) {
                                    finish()
                                    LoginManager.getInstance().login(
                                        this@GPUserBaseActivity,
                                        null
                                    )
                                } else if (reasonType == 2) {
                                    LoginManager.getInstance().login(this@GPUserBaseActivity) {
                                        ActivityRouter.openMainPage(this@GPUserBaseActivity)
                                    }
                                }
                            }
                        } else {
                            // Non-zero codes go through handleRequestError, so 1004 and 1032 open
                            // the login dialog.
                            handleRequestError(accountProto)
                        }
                    }

                    override fun onFailure(netResult: NetResult) {
                        hideLoading()
                        showToast(getString(R.string.gp_game_no_net))
                    }

                    override fun onProgress(progress: Int, total: Int) {}
                })
        )
    }

    /**
     * Type 2: the new password, by the phone and its SMS code (type 103).
     */
    fun setPasswordWithPhone(newPwd: String?, mobileNum: String?, smsCode: String?) {
        // newPwd is passed as both the password and its confirmation, so the two always match in
        // this request.
        setPassword(mobileNum, smsCode, newPwd, newPwd, 2, false)
    }

    /**
     * Type 1: the signed-in user's new password, proved by the old one (sent in the code field).
     */
    fun setPasswordWithCode(newPwd: String?, oldPwd: String?) {
        // The mobile number is sent as "" because this path identifies the user by the old
        // password alone.
        setPassword("", oldPwd, newPwd, newPwd, 1, false)
    }

    /**
     * Type 3, with initPassword set: the signed-in user's first password.
     */
    fun setInitialPassword(newPwd: String?) {
        // Both the mobile number and the code are sent as "", so only the new password and the
        // initPassword flag describe the request.
        setPassword("", "", newPwd, newPwd, 3, true)
    }

    fun setCountingDown(countingDown: Boolean) {
        this.countingDown = countingDown
    }

    /**
     * The wrapper forwards only code-0 results to onSuccess. If the upload cannot be started, the
     * caller's onFailure gets null and a network error toast is shown.
     */
    fun uploadImage(file: File?, netCallback: NetCallback) {
        if (!AccountApi.uploadImage(file, ResultCallbackWrapper(netCallback))) {
            netCallback.onFailure(null)
            ToastUtils.show(R.string.common_net_error)
        }
    }

    /**
     * A null file returns before any loading is shown. This path calls showLoading directly
     * instead of toggleLoading, so a request that is not sent relies on uploadImage's own toast.
     */
    fun uploadAvatarAndSave(file: File?, nickname: String?, reasonType: Int) {
        file ?: return
        showLoading()
        uploadImage(file, object : NetCallback {
            override fun onSuccess(netResult: NetResult) {
                hideLoading()
                if (netResult.getData() == null) {
                    onFailure(netResult)
                    return
                }
                val accountProto = netResult.getData() as AccountProto
                if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                    Logger.e(
                        "GPUserBaseActivity",
                        "errorMsg : " + accountProto.getErrorMsg()
                    )
                }
                if (accountProto.getResultCode() == 0) {
                    // Success goes through onUserInfoSaved with gender 0 and the given nickname;
                    // with the picker's null nickname only the avatar toast appears.
                    onUserInfoSaved(file, nickname, 0, reasonType)
                    setPicPath("")
                }
                else {
                    // Because of the wrapper, only code 0 normally reaches onSuccess, but a
                    // non-zero code is still routed to onFailure here.
                    onFailure(netResult)
                }
            }

            // Nullable: uploadImage reports a request that could not be sent with null
            override fun onFailure(netResult: NetResult?) {
                hideLoading()
                // reasonType is passed as the request type, so handleAccountResult shows an error
                // only when reasonType is 3.
                onAccountResult(this@GPUserBaseActivity, netResult, reasonType)
            }

            override fun onProgress(progress: Int, total: Int) {}
        })
    }


    fun updateUserInfoDefault(file: File?, nickname: String?, reasonType: Int) {
        // Gender 0 means onUserInfoSaved will not treat the gender as changed.
        updateUserInfo(file, nickname, 0, reasonType)
    }

    /**
     * The file, when given, is sent as the new avatar; it also decides which success toast
     * onUserInfoSaved shows.
     */
    fun updateUserInfo(file: File?, nickname: String?, gender: Int, reasonType: Int) {
        val loading = AccountApi.updateUserInfo(
            file, nickname, gender,
            object : NetCallback {
                override fun onSuccess(netResult: NetResult) {
                    hideLoading()
                    if (netResult.getData() == null) {
                        onFailure(netResult)
                        return
                    }

                    val accountProto = netResult.getData() as AccountProto
                    // The server message is logged after the success or error handling, whichever
                    // code came back.
                    if (accountProto.getResultCode() == 0) {
                        onUserInfoSaved(file, nickname, gender, reasonType)
                        setPicPath("")
                    } else {
                        // handleSetInfoError also tells the shared listener that loading ended
                        // with false.
                        handleSetInfoError(accountProto, reasonType)
                    }
                    if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                        Logger.e(
                            "GPUserBaseActivity",
                            "setUserInfo : errorMsg : " + accountProto.getErrorMsg()
                        )
                    }
                }

                override fun onFailure(netResult: NetResult) {
                    hideLoading()
                    // With no payload, only the no-net toast is shown and picPath is kept, unlike
                    // the payload branch below.
                    if (netResult.getData() == null) {
                        showNoNetToast()
                        return
                    }

                    val accountProto = netResult.getData() as AccountProto
                    if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                        Logger.e(
                            "GPUserBaseActivity",
                            "setUserInfo : errorMsg : " + accountProto.getErrorMsg()
                        )
                        // A server message is shown here, so when the code is also 1001 the user
                        // sees both this toast and the login dialog.
                        ToastUtils.show(accountProto.getErrorMsg())
                    }
                    setPicPath("")

                    // A code of 1001 on the result means the session is no longer valid, so the
                    // user is asked to log in again. Other failures without a message show the
                    // no-network toast.
                    if (netResult.getCode() == 1001) {
                        DialogHelper.showLoginDialog(this@GPUserBaseActivity)
                    } else if (TextUtils.isEmpty(accountProto.getErrorMsg())) {
                        showNoNetToast()
                    }
                }

                override fun onProgress(progress: Int, total: Int) {}
            }
        )
        // If the request was not started, toggleLoading shows the no-net toast and the pending
        // avatar path is dropped.
        toggleLoading(loading)
        if (!loading) {
            setPicPath("")
        }
    }

    /**
     * Notifies the shared listener with true first and then refreshes the user info. One toast is
     * chosen: nickname and avatar together give the combined text; otherwise nickname beats
     * avatar, which beats gender. For example, a non-empty nickname with gender 2 and no file
     * shows only the nickname toast.
     */
    fun onUserInfoSaved(file: File?, nickname: String?, gender: Int, reasonType: Int) {
        loadingListener?.onLoadingChanged(reasonType, true)

        var setNickname = false
        if (!TextUtils.isEmpty(nickname)) {
            setNickname = true
        }
        var setAvatars = false
        if (file != null) {
            setAvatars = true
        }
        var setGender = false
        if (gender != 0) {
            setGender = true
        }

        UserInfoManager.refreshUserInfo(null)
        if (setNickname && setAvatars) {
            showToastRes(R.string.my_info_set_nickname_image_succ)
        } else {
            if (setNickname) {
                showToastRes(R.string.my_info_set_nickname_succ)
            } else if (setAvatars) {
                showToastRes(R.string.my_info_set_image_succ)
            } else if (setGender) {
                showToastRes(R.string.my_info_set_sex_succ)
            }
        }
        // Only reasonType 2 closes the activity; 3, 4 and any other type stay on this screen.
        if (reasonType == 3) {
        } else if (reasonType == 4) {
        } else if (reasonType == 2) {
            finish()
        }
    }

    fun handleSetInfoError(accountProto: AccountProto?, reasonType: Int) {
        // The listener is notified before the null check, so it hears false even when no proto is
        // given.
        loadingListener?.onLoadingChanged(reasonType, false)
        accountProto ?: return
        // For 1004 and 1032 the pending avatar path is dropped before the login dialog opens.
        if (accountProto.getResultCode() == 1004 || accountProto.getResultCode() == 1032) {
            setPicPath("")
            DialogHelper.showLoginDialog(this)
        } else {
            // reasonType 4 always shows the fixed gender-failure text and ignores any server
            // message; other types show the message or "设置失败(" plus the code, such as
            // "设置失败(2000)".
            if (reasonType == 4) {
                showToastRes(R.string.my_info_set_sex_fail)
            } else {
                if (TextUtils.isEmpty(accountProto.getErrorMsg())) {
                    showToast("设置失败(" + accountProto.getResultCode() + ")")
                } else {
                    showToast(accountProto.getErrorMsg())
                }
            }
        }
    }

    /**
     * With no listener given, OK stops the countdown, dismisses the dialog and finishes, while
     * cancel only dismisses. A caller's own listener replaces all of that, including the countdown
     * stop.
     */
    fun showBackConfirmDialog(listener: ConfirmDialogBuilder.DialogButtonListener?) {
        var l: ConfirmDialogBuilder.DialogButtonListener? = listener
        if (l == null) {
            l = object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    stopCountDown()
                    dialog.dismiss()
                    finish()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            }
        }
        showConfigurableDialog(
            getString(R.string.tips),
            getString(R.string.gp_user_sms_code_back_confirm_tips),
            getString(R.string.ok),
            getString(R.string.cancel),
            l
        )
    }

    /**
     * OK only finishes this activity; nothing here opens the login page.
     */
    fun showPhoneRegisteredDialog() {
        showConfigurableDialog(
            getString(R.string.tips), getString(R.string.register_mobile_has_register_to_login_msg),
            getString(R.string.ok),
            getString(R.string.cancel),
            object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * A single-button notice, shown by handleRegisterError for code 1003.
     */
    fun showPhoneRegisteredHint() {
        showSimpleDialog(
            getString(R.string.tips),
            getString(R.string.register_mobile_has_register),
            getString(R.string.ok)
        )
    }

    /**
     * Does nothing if no countdown was ever started. CountDownTimer.cancel does not call onFinish,
     * so the finish hook is called here directly; calling this after the timer has already run out
     * calls the hook a second time.
     */
    @Synchronized
    fun stopCountDown() {
        if (cd != null) {
            cd!!.cancel()
            onCountDownFinish()
            countingDown = false
        }
    }

    fun verifySmsCode(mobileNum: String?, smsCode: String?, verifyReasonType: Int) {
        val result = AccountApi.verifySmsCode(
            mobileNum, smsCode, verifyReasonType,
            object : NetCallback {

                override fun onSuccess(netResult: NetResult) {
                    hideLoading()
                    if (netResult.getData() == null) {
                        onFailure(netResult)
                        return
                    }

                    val accountProto = netResult.getData() as AccountProto
                    if (accountProto.getResultCode() == 0) {
                        // handleVerifyResult may finish the activity, and the countdown is stopped
                        // afterwards in either case.
                        handleVerifyResult(mobileNum, smsCode, verifyReasonType)
                        stopCountDown()
                    } else {
                        // The same login-dialog codes as handleRequestError, with a fixed "验证失败"
                        // text as the last fallback.
                        if (accountProto.getResultCode() == 1004 || accountProto.getResultCode() == 1032) {
                            DialogHelper.showLoginDialog(this@GPUserBaseActivity)
                        } else if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                            ToastUtils.show(accountProto.getErrorMsg())
                        } else {
                            ToastUtils.show("验证失败")
                        }
                    }
                }
                override fun onFailure(netResult: NetResult) {
                    hideLoading()
                    showToastRes(R.string.gp_game_no_net)
                }

                override fun onProgress(progress: Int, total: Int) {}
            })

        toggleLoading(result)
    }

    /**
     * The phone number is checked before the code, so with both empty only the phone toast
     * appears.
     */
    fun verifySmsCodeInput(phone: String?, smsCode: String?, verifyReasonType: Int) {
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.login_forget_phone_num_not_null)
            return
        } else if (TextUtils.isEmpty(smsCode)) {
            showToastRes(R.string.login_forget_sms_code_not_null)
            return
        }

        verifySmsCode(phone, smsCode, verifyReasonType)
    }

    fun openMyInfo() {
        val intent = Intent(this, MyInfoActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MyInfoActivity in the task to the front and
        // closes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun pickAndUploadImage(reasonType: Int) {
        ImagePicker.getInstance().chooseImage(
            this,
            object : PickCallback {
                // Only resultCode 0 is handled, and only the first returned path is used, so the
                // list must hold at least one entry.
                override fun onResult(resultCode: Int, images: List<String>) {
                    if (resultCode == 0) {
                        // reasonType 3 stores the path and uploads the image by itself; other
                        // types send it through updateUserInfo with an empty nickname and gender
                        // 0, which yields the avatar toast.
                        if (reasonType == 3) {
                            setPicPath(images.get(0))
                            uploadAvatarAndSave(File(images.get(0)), null, reasonType)
                        } else {
                            updateUserInfoDefault(File(images.get(0)), "", reasonType)
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * Strings already within 24 by getByteLength come back unchanged. Otherwise the prefixes are
     * tried from one character shorter downward, and the first that fits is returned. For example,
     * a 30-character string whose prefixes of 29 to 25 characters are too long but whose
     * 24-character prefix fits returns those 24 characters.
     */
    fun truncateNickname(raw: String): String {
        if (TextUtils.isEmpty(raw)) {
            return ""
        }

        if (StringFormatter.getByteLength(raw) <= 24) {
            return raw
        }

        var i = raw.length - 1
        while (i >= 0) {
            val sub = raw.substring(0, i)
            if (StringFormatter.getByteLength(sub) <= 24) {
                val result = raw.substring(0, i)
                return result
            }
            i--
        }

        // This is reached only if no prefix, down to length 0, passes the check.
        return raw
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the soft keyboard.
        KeyboardUtils.hideKeyboard(this)
        return super.onTouchEvent(event)
    }

    fun openPhoneBind() {
        val intent = Intent(this, GPPhoneBindActivity::class.java)
        // The "type" extra is 2 here and 3 in openPhoneChange; that is the only difference between
        // the two launches.
        intent.putExtra("type", 2)
        startActivity(intent)
    }

    fun openPhoneChange() {
        val intent = Intent(this, GPPhoneBindActivity::class.java)
        intent.putExtra("type", 3)
        startActivity(intent)
    }

    /**
     * handleVerifyResult uses this for reason 103 with type 2, passing along the verified phone
     * number and code.
     */
    fun openSetLoginPassword(phoneNum: String?, smsCode: String?, type: Int) {
        val intent = Intent(this, SetLoginPasswordActivity::class.java)
        intent.putExtra("KEY_MOBILE_NUM", phoneNum)
        intent.putExtra("KEY_SMS_CODE", smsCode)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    fun openSetUserInfo(requestCode: Int) {
        val intent = Intent(this, SetUserInfoActivity::class.java)
        intent.putExtra("type", requestCode)
        startActivity(intent)
    }

    /**
     * If the user name equals the old phone number, the account is renamed to the new number, so a
     * user name of A with phone A becomes B and B. The stored REGISTER_CUR_ACCOUNT is updated the
     * same way, and login event 3 is sent after saving.
     */
    fun bindPhoneLocally(mobileNum: String?) {
        val userInfo = UserInfoManager.getUserInfo()
        val nickname = userInfo.getUserName()
        val old = UserInfoManager.getUserInfo().getPhoneNum()
        if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(nickname) && old == nickname) {
            UserInfoManager.getUserInfo().setUserName(mobileNum)
        }
        UserInfoManager.getUserInfo().setPhoneNum(mobileNum)
        UserInfoManager.save()
        if (old == LoginStore.getString("REGISTER_CUR_ACCOUNT", "")) {
            LoginStore.putString("REGISTER_CUR_ACCOUNT", mobileNum)
        }
        LoginManager.getInstance()
            .notifyLoginEvent(3)
    }

    fun sendSmsCode(checkRegistered: Boolean, mobileNum: String?, forWhat: Int) {
        // The countdown check comes first, so during the 120 seconds a request is dropped with
        // only a log line, even for an empty number.
        if (countingDown) {
            Logger.e("GPUserBaseActivity", "mIsSendSmsCodeCountDowning $countingDown")
            return
        }

        if (TextUtils.isEmpty(mobileNum)) {
            showToastRes(R.string.login_forget_phone_num_not_null)
            return
        }

        // forWhat is passed to the server as the SMS type.
        requestSmsCode(checkRegistered, mobileNum, forWhat)
    }

    /**
     * Receives the Boolean returned by an AccountApi call: true shows the loading state, and false
     * shows the no-net toast with no spinner.
     */
    fun toggleLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            showNoNetToast()
        }
    }

    fun handleVerifyResult(mobileNum: String?, smsCode: String?, verifyReasonType: Int) {
        // 103 moves on to setting a login password. 102 saves the new phone locally, finishes and
        // reports login result 0. 105 registers a login callback and then finishes. Any other
        // value does nothing here.
        when (verifyReasonType) {
            103 -> {
                showToast("验证通过，请设置登录密码")
                openSetLoginPassword(mobileNum, smsCode, 2)
            }

            102 -> {
                showToast("手机绑定成功")
                bindPhoneLocally(mobileNum)
                finish()
                LoginManager.getInstance().setLoginResult(0)
            }

            105 -> {
                showToast("验证通过")
                // The callback is tied to this activity, which finishes right after; on result 0
                // it tracks event 2125 and opens MyInfoActivity.
                LoginManager.getInstance()
                    .addLoginCallback(this, object : LoginCallback {
                        override fun onLoginResult(result: Int) {
                            if (result == 0) {
                                Analytics.getInstance().tracker.track(2125)
                                openMyInfo()
                            }
                        }

                    })

                finish()
            }
        }
    }

    fun handleRegisterError(accountProto: AccountProto?) {
        accountProto ?: return
        if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
            Logger.e(
                "GPUserBaseActivity",
                "doSetUserSignature : errorMsg : " + accountProto.getErrorMsg()
            )
        }

        val errorCode = accountProto.getResultCode()
        // Codes 1004 and 1032 open the login dialog, 1003 shows the registered-phone notice and
        // 1028 shows a phone-not-found dialog. Other codes show the server message or the
        // formatted fallback, such as "注册失败，请联系客服(2000)" for code 2000.
        if (errorCode == 1004 || errorCode == 1032) {
            DialogHelper.showLoginDialog(this)
        } else if (errorCode == 1003) {
            showPhoneRegisteredHint()
        } else if (errorCode == 1028) {
            showSimpleDialog(
                getString(R.string.tips),
                getString(R.string.gp_user_phone_number_not_exist),
                getString(R.string.ok)
            )
        } else {
            if (!TextUtils.isEmpty(accountProto.getErrorMsg())) {
                showToast(accountProto.getErrorMsg())
            } else {
                showToast(
                    StringFormatter.format(
                        "注册失败，请联系客服(%d)",
                        accountProto.getResultCode()
                    )
                )
            }
        }
    }

    fun notifyLoginChanged() {
        // Passes 1 and the fromRegister flag, so the value set through setFromRegister reaches
        // LoginManager here.
        LoginManager.onLoginFinish(this, 1, getFromRegister())
    }

    /**
     * Forwards onSuccess only when the payload is an AccountProto with code 0. A null payload,
     * another type or a non-zero code is sent to the inner onFailure with the same result, and the
     * safe cast means none of these throw here. Progress updates are not forwarded.
     */
    internal class ResultCallbackWrapper(private val callback: NetCallback) : NetCallback {
        override fun onSuccess(netResult: NetResult) {
            if ((netResult.getData() as? AccountProto)?.getResultCode() == 0) {
                callback.onSuccess(netResult)
            } else {
                onFailure(netResult)
            }
        }

        override fun onFailure(netResult: NetResult) {
            callback.onFailure(netResult)
        }

        override fun onProgress(progress: Int, total: Int) {}
    }
}
