/*
 * Lets a user sign in with a phone number and an SMS verification code. Setup waits for
 * onLoginReady from the base activity. That callback reads the IS_FROM_AUTH extra and then wires
 * the views, so every navigation and LoginManager.onLoginFinish call carries the flag. The login
 * button runs onLoginSuccess, which checks the fields and hands off to AuthManager.loginByPhone.
 * The outcome arrives later as a LoginResultEvent over EventBus, which is registered in onCreate
 * and unregistered in onDestroy. Countdown callbacks from the base class control the label, color
 * and enabled state of the get-code text on the verification-code field.
 */
package com.ll.llgame.module.account.view.activity

import span.ClickableLinkSpan
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityPhoneVerifyCodeLoginBinding
import com.ll.llgame.module.account.view.widget.LoginBottomLayout
import router.ActivityRouter
import config.AppConfig
import login.LoginManager
import util.StringUtils
import util.ToastUtils
import ii.KeyboardUtils
import ji.LoginStore
import auth.AuthManager
import org.greenrobot.eventbus.ThreadMode
import event.LoginResultEvent
import config.AppConstants
import analytics.Analytics
import zf.ConfirmDialogBuilder

/**
 * 手机号验证码登录
 */
class PhoneVerifyCodeLoginActivity : LoginBaseActivity(), View.OnClickListener {

    private val vb: ActivityPhoneVerifyCodeLoginBinding by lazy {
        ActivityPhoneVerifyCodeLoginBinding.inflate(layoutInflater)
    }
    // 是否是认证登录
    private var isFromAuth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        // This registration pairs with the unregister in onDestroy. Without it onLoginResultEvent
        // never fires, so the loading state started by a login request is never hidden.
        EventBus.getDefault().register(this)

        Analytics.getInstance().getTracker().track(2420)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun readIntentExtras() {
        val intent = intent
        // The hasExtra check keeps the current value when the extra is absent, so isFromAuth stays
        // false by default.
        if (intent.hasExtra("IS_FROM_AUTH")) {
            isFromAuth = intent.getBooleanExtra("IS_FROM_AUTH", false)
        }
    }

    override fun setLightStatusBarMode() {
        // A light status bar and statusBarColor need API 23; on older devices this override leaves
        // the window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    override fun onLoginReady() {
        // The flag is read before the views are wired, so no click handler or bottom-layout
        // navigation set up in initViews can run with the default value.
        readIntentExtras()

        initViews()
    }

    /**
     * Despite its name, this is the login-button handler, called from onClick. It checks the
     * phone, then the code, then the agree checkbox, and shows only the first failure's message;
     * for example, a filled phone and an empty code shows register_verified_code_hint and sends no
     * request. If all checks pass, a true return from loginByPhone shows the loading state, which
     * onLoginResultEvent later hides. A false return shows the no-network toast instead.
     */
    override fun onLoginSuccess() {
        Analytics.getInstance().getTracker().track(2423)
        val phoneNumber = vb.phoneVerifyCodeLoginPhoneNum.text
        val verifyCode = vb.phoneVerifyCodeLoginVerifyCode.text

        when {
            TextUtils.isEmpty(phoneNumber) -> {
                showToastRes(R.string.register_phone_hint)
            }
            TextUtils.isEmpty(verifyCode) -> {
                showToastRes(R.string.register_verified_code_hint)
            }
            // The agreement state is kept in the view's isSelected flag, which starts from
            // AppConfig.protocolChecked and is flipped in onClick.
            !vb.phoneVerifyCodeLoginProtocolAgree.isSelected -> {
                ToastUtils.showToast("勾选同意后才能登录")
            }
            else -> {
                if (AuthManager.loginByPhone(
                        phoneNumber, verifyCode,
                        isFromAuth
                    )
                ) {
                    showLoading()
                } else {
                    showNoNetToast()
                }
            }
        }
    }

    override fun onBackPressed() {
        Analytics.getInstance().getTracker().track(2421)
        // Once an SMS code has been sent, leaving goes through a confirm dialog. Otherwise the
        // screen closes at once and reports finish code 2 to LoginManager.
        if (smsCodeSent) {
            showBackConfirmDialog()
        } else {
            finish()
            LoginManager.onLoginFinish(this, 2, isFromAuth)
            KeyboardUtils.hideKeyboard(this)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.phone_verify_code_login_btn -> {
                onLoginSuccess()
            }
            R.id.phone_verify_code_login_protocol_agree -> {
                // Flips the selection and tracks a different event for the new state.
                vb.phoneVerifyCodeLoginProtocolAgree.isSelected = !vb.phoneVerifyCodeLoginProtocolAgree.isSelected
                if (vb.phoneVerifyCodeLoginProtocolAgree.isSelected) {
                    Analytics.getInstance().getTracker().track(2426)
                } else {
                    Analytics.getInstance().getTracker().track(2425)
                }
            }
            // Each bottom-layout option opens another login route with the same isFromAuth and
            // then closes this screen.
            R.id.login_bottom_layout_register -> {
                toPhoneLogin(isFromAuth)
                finish()
                Analytics.getInstance().getTracker().track(2429)
            }
            R.id.login_bottom_layout_login_with_account_and_psw -> {
                ActivityRouter.openAccountLogin(isFromAuth)
                finish()
                Analytics.getInstance().getTracker().track(2427)
            }
            R.id.login_bottom_layout_one_pass -> {
                quickLogin(isFromAuth)
                finish()
                Analytics.getInstance().getTracker().track(2428)
            }
            else -> {
            }
        }
    }

    private fun initViews() {
        // The bottom layout gets this activity as its click listener, which is why onClick handles
        // the login_bottom_layout_* ids.
        vb.phoneVerifyCodeLoginBottomLayout.setData(
            LoginBottomLayout.BottomConfig().apply {
                loginType = 100001
                clickListener = this@PhoneVerifyCodeLoginActivity
            }
        )

        vb.phoneVerifyCodeLoginTitleBar.setTitleBarBackgroundColor(resources.getColor(R.color.white))
        vb.phoneVerifyCodeLoginTitleBar.setLeftImg(R.drawable.icon_black_back) {
            onBackPressed()
        }

        // The phone field is capped at 11 characters, and both fields take only numeric input.
        setMaxLength11(vb.phoneVerifyCodeLoginPhoneNum)
        vb.phoneVerifyCodeLoginPhoneNum.setInputType(InputType.TYPE_CLASS_NUMBER)
        vb.phoneVerifyCodeLoginVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER)

        // Prefills the phone number stored under PHONE_VERIFY_CODE_ACCOUNT and puts the cursor at
        // its end; an empty stored value leaves the field blank.
        val lastPhone = LoginStore.getString("PHONE_VERIFY_CODE_ACCOUNT", "")
        if (StringUtils.isNotEmpty(lastPhone)) {
            vb.phoneVerifyCodeLoginPhoneNum.text = lastPhone
            vb.phoneVerifyCodeLoginPhoneNum.editText.setSelection(lastPhone.length)
        }

        vb.phoneVerifyCodeLoginScrollView.apply {
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            isFocusable = true
            isFocusableInTouchMode = true
        }
        vb.phoneVerifyCodeLoginVerifyCode.setRightTextClickListener {
            Analytics.getInstance().getTracker().track(2422)
            // Sends the code to whatever is typed in the phone field at tap time; nothing here
            // checks the number first.
            sendSmsCode(true, vb.phoneVerifyCodeLoginPhoneNum.text, 108)
        }
        vb.phoneVerifyCodeLoginPhoneNum.requestFocus()
        vb.phoneVerifyCodeLoginProtocolAgree.setOnClickListener(this)
        vb.phoneVerifyCodeLoginBtn.setOnClickListener(this)
        vb.phoneVerifyCodeLoginProtocolAgree.isSelected = AppConfig.protocolChecked
        val protocolSpannableString =
            SpannableString(getString(R.string.register_agree_protocol))
        val userAgreeProtocol = ClickableLinkSpan(resources.getColor(R.color.tips_color)
            , false, View.OnClickListener {
                ActivityRouter.openUserAgreement(this@PhoneVerifyCodeLoginActivity)
            })
        val privacyPolicy = ClickableLinkSpan(resources.getColor(R.color.tips_color)
            , false, View.OnClickListener {
                ActivityRouter.openWebPage(
                    this@PhoneVerifyCodeLoginActivity,
                    getString(R.string.privacy_policy_title),
                    AppConstants.privacyPolicyUrl,
                    false,
                    "",
                    false
                )
            })
        // The span offsets are fixed character indexes into register_agree_protocol. The first
        // link covers index 6 up to 12, and the privacy link runs from 13 to the end of the
        // string. Rewording or translating the string therefore shifts which text is clickable.
        protocolSpannableString.setSpan(userAgreeProtocol, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        protocolSpannableString.setSpan(privacyPolicy,
            13, protocolSpannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        vb.phoneVerifyCodeLoginProtocolTips.text = protocolSpannableString
        // LinkMovementMethod makes the ClickableLinkSpans respond to taps, and the transparent
        // highlight hides the press background.
        vb.phoneVerifyCodeLoginProtocolTips.movementMethod = LinkMovementMethod.getInstance()
        vb.phoneVerifyCodeLoginProtocolTips.highlightColor = Color.TRANSPARENT
    }

    /**
     * Events are delivered on the main thread, so this handler can update the UI. On success it
     * hides loading, shows a toast, closes the screen and reports finish code 1. On failure it
     * only hides loading, except for error code 1035, which opens the cancel-deregister dialog for
     * the typed phone number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(event: LoginResultEvent?) {
        if (event == null) {
            return
        }
        if (event.isSuccess) {
            hideLoading()
            ToastUtils.showToast(R.string.account_login_toast_success)
            finish()
            LoginManager.onLoginFinish(this, 1, isFromAuth)
        } else {
            hideLoading()
            when (event.errorCode) {
                1035 -> {
                    showCancelDeregisterDialog(vb.phoneVerifyCodeLoginPhoneNum.text)
                }
                else -> {
                }
            }
        }
    }

    private fun showBackConfirmDialog() {
        val buttonListener = object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                // Confirming stops the countdown first, then closes the screen the same way as a
                // back press made before any code was sent.
                stopCountDown()
                dialog.dismiss()
                finish()
                LoginManager.onLoginFinish(this@PhoneVerifyCodeLoginActivity, 2, isFromAuth)
                KeyboardUtils.hideKeyboard(this@PhoneVerifyCodeLoginActivity)
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        }
        showConfigurableDialog(
            getString(R.string.tips), getString(R.string.gp_user_sms_code_back_confirm_tips),
            getString(R.string.ok), getString(R.string.cancel), buttonListener
        )
    }

    /**
     * 倒计时回调
     */
    override fun onCountDownTick(secondsLeft: Int) {
        // Ticks are ignored when countingDown is false. While counting, the get-code text is
        // disabled, shown in gray, and displays the seconds left.
        if (countingDown) {
            val secondsDesc = getString(R.string.gp_game_input_get_vcode_again, secondsLeft)
            val secondsView = vb.phoneVerifyCodeLoginVerifyCode
            secondsView.setRightTextEnabled(false)
            secondsView.setRightText(secondsDesc)
            secondsView.rightTextView.setTextColor(
                secondsView.resources.getColor(R.color.font_gray_ccc))
        }
    }

    /**
     * 倒计时结束回调
     */
    override fun onCountDownFinish() {
        // Re-enables the get-code text and restores the link color so that a new code can be
        // requested.
        val getCodeTextView = vb.phoneVerifyCodeLoginVerifyCode
        getCodeTextView.setRightText(getString(R.string.login_get_verified_code_again))
        getCodeTextView.setRightTextEnabled(true)
        getCodeTextView.rightTextView.setTextColor(
            getCodeTextView.resources.getColor(R.color.tips_color)
        )
    }
}
