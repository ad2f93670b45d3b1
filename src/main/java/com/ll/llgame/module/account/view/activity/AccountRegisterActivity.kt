/*
 * Runs the account registration screen. It reads an origin flag from the launching intent and sets
 * up the title bar, the text hints, the password fields and the agreement checkbox. It then checks
 * the three fields and passes the ID and password to register. Taps on the submit button and the
 * agreement checkbox both reach onClick, which sends them to validation or toggles the checkbox.
 * Leaving by the title bar arrow or the back key goes through onBackPressed, which reports the
 * login flow as finished with code 2 and the stored fromRegister flag.
 */
package com.ll.llgame.module.account.view.activity

import span.ClickableLinkSpan
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountRegisterBinding
import router.ActivityRouter
import config.AppConfig
import login.LoginManager
import util.DensityUtil
import util.ToastUtils
import ii.KeyboardUtils
import config.AppConstants
import analytics.Analytics

class AccountRegisterActivity : GPUserBaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAccountRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // fromRegister is read before any view is set up, so it already holds the right value if
        // the user leaves at once.
        handleIntentExtras()
        initListeners()
        initHints()
    }

    /**
     * From API 23 up, this gives dark status bar icons on a white bar. Assigning
     * systemUiVisibility replaces any flags set before it. Below API 23 the bar is left as it is.
     */
    override fun setLightStatusBarMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    /**
     * fromRegister changes only when the intent carries IS_FROM_AUTH. Otherwise it keeps its
     * current value.
     */
    private fun handleIntentExtras() {
        val intent = intent
        intent?.let {
            if (it.hasExtra("IS_FROM_AUTH")) {
                fromRegister = it.getBooleanExtra("IS_FROM_AUTH", false)
            }
        }
    }

    private fun initHints() {
        binding.activityArRpbopTitleBar.setTitle("")

        val gpIdText = getString(R.string.register_gp_id_hint)
        val gpIdSpan = SpannableString(gpIdText)
        // Everything from the first "(" to the end of the hint is drawn at 11sp. For a hint
        // "Account(6-20)", indexOf returns 7, so indices 7 through 12 shrink. A hint without "("
        // is set from the resource unchanged.
        if (gpIdText.contains("(")) {
            val span = gpIdText.indexOf("(")
            gpIdSpan.setSpan(
                AbsoluteSizeSpan(
                    DensityUtil.spToPx(
                        resources,
                        11.0f
                    ).toInt()
                ), span, gpIdText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.activityArRpbopLlIdOldPassword.setHint(gpIdSpan)
        } else {
            binding.activityArRpbopLlIdOldPassword.setHint(R.string.register_gp_id_hint)
        }
        binding.activityArRpbopLlIdOldPassword.setInputType(InputType.TYPE_CLASS_TEXT)

        val passwordText = getString(R.string.register_password_hint)
        val passwordSpan = SpannableString(passwordText)
        if (passwordText.contains("(")) {
            val span = passwordText.indexOf("(")
            passwordSpan.setSpan(
                AbsoluteSizeSpan(
                    DensityUtil.spToPx(
                        resources,
                        11.0f
                    ).toInt()
                ),
                span, passwordText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.activityArRpbopPassword.setHint(passwordSpan)
        } else {
            binding.activityArRpbopPassword.setHint(R.string.register_password_hint)
        }
        binding.activityArRpbopPasswordConfirm.setHint(R.string.register_password_confirm_hint)

        // Only the ID field goes through setMaxLength20. The two password fields get
        // setMaxLength16 in initListeners.
        setMaxLength20(binding.activityArRpbopLlIdOldPassword)


        binding.activityArRpbopRegisterSubmit.setText(R.string.register_register)

        // The two link spans use fixed character offsets, so the resource string must be at least
        // 13 characters long or setSpan throws. With a 20-character string, indices 6 to 11 open
        // the user agreement, 13 to 19 open the privacy policy page, and index 12 stays plain.
        val str = SpannableString(getString(R.string.register_agree_protocol))
        str.setSpan(
            ClickableLinkSpan(
                resources.getColor(R.color.tips_color),
                false,
                View.OnClickListener { ActivityRouter.startUserAgreement(this) }),
            6,
            12,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // 隐私协议的点击事件
        str.setSpan(
            ClickableLinkSpan(
                resources.getColor(R.color.tips_color),
                false,
                View.OnClickListener { ActivityRouter.startWebViewActivity(this@AccountRegisterActivity, getString(R.string.privacy_policy_title), AppConstants.PRIVACY_POLICY_URL, false, "", false) }),
            13,
            str.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.activityArTips.setText(str)
        // Without LinkMovementMethod, taps on the text never reach the ClickableLinkSpan
        // listeners.
        binding.activityArTips.movementMethod = LinkMovementMethod.getInstance()
        binding.activityArTips.highlightColor =
            Color.TRANSPARENT // 为了避免setMovementMethod后可能出现的高亮效果
    }

    private fun initListeners() {
        // The arrow reports an event and then takes the same exit path as the back key.
        binding.activityArRpbopTitleBar.setLeftImgOnClickListener(
            View.OnClickListener {
                Analytics.getInstance().getEventReporter()
                .report(2504)
                onBackPressed()
            })

        binding.activityArRpbopTitleBar.setTitleBarBackgroundColor(resources.getColor(R.color.white))

        binding.activityArRpbopPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.activityArRpbopPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        setMaxLength16(binding.activityArRpbopPassword)
        setMaxLength16(binding.activityArRpbopPasswordConfirm)

        binding.activityArRpbopRegisterSubmit.setOnClickListener(this)
        binding.activityAgreePolicy.setOnClickListener(this)
        // The checkbox starts from AppConfig.isAgreePolicy. Toggling it in onClick changes only
        // the view's selected state, not that setting.
        binding.activityAgreePolicy.isSelected = AppConfig.isAgreePolicy
    }

    /**
     * The event is reported after validateAndSubmit returns, whether or not a check failed.
     */
    private fun onRegisterClick() {
        validateAndSubmit()

        Analytics.getInstance().getEventReporter()
            .report(2506)
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns, so
     * each tap shows at most one message. register is reached only when the ID, both passwords and
     * the agreement checkbox all pass.
     */
    private fun validateAndSubmit() {
        val gpIdText = binding.activityArRpbopLlIdOldPassword.text
        val passwordText = binding.activityArRpbopPassword.text
        val confirmPasswordText = binding.activityArRpbopPasswordConfirm.text

        if (TextUtils.isEmpty(gpIdText)) {
            showToastRes(R.string.gp_user_login_empty_account_name)
            return
        }

        if (TextUtils.isEmpty(passwordText)) {
            showToastRes(R.string.password_can_not_empty)
            return
        }

        if (TextUtils.isEmpty(confirmPasswordText)) {
            showToastRes(R.string.confirm_password_can_not_empty)
            return
        }

        if (passwordText != confirmPasswordText) {
            showToastRes(R.string.password_not_same)
            return
        }

        if (!binding.activityAgreePolicy.isSelected) {
            ToastUtils.showText("勾选同意后才能注册")
            return
        }

        register(gpIdText, passwordText)
    }

    /**
     * Finishes the screen, then tells LoginManager the flow ended with code 2 and fromRegister,
     * then hides the soft keyboard.
     */
    override fun onBackPressed() {
        finish()
        LoginManager.onLoginFinish(this@AccountRegisterActivity, 2, fromRegister)
        KeyboardUtils.hideKeyboard(this@AccountRegisterActivity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.activity_ar_rpbop_register_submit -> onRegisterClick()
            R.id.activity_agree_policy -> {
                // The view's selected state serves as the checkbox value that validateAndSubmit
                // reads. The event reported depends on the new state.
                binding.activityAgreePolicy.isSelected = (!binding.activityAgreePolicy.isSelected)
                if (binding.activityAgreePolicy.isSelected) {
                    Analytics.getInstance().getEventReporter()
                    .report(2511)
                } else {
                    Analytics.getInstance().getEventReporter()
                    .report(2510)
                }
            }
        }
    }
}
