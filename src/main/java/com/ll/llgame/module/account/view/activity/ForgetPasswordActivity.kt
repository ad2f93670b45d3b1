/*
 * Drives the forgot-password screen: the user types a phone number, taps the right-hand text of
 * the code field to request an SMS code, then taps next to have the base activity check the number
 * and code. The base activity owns sending, verifying and the countdown, and calls back into
 * onCountDownTick and onCountDownFinish to redraw the send text. A tip line under the form carries
 * a tappable span that opens the account service page in a web view.
 */
package com.ll.llgame.module.account.view.activity

import analytics.Analytics
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityForgetPasswordBinding
import router.ActivityRouter
import config.AppConstants
import span.ClickableLinkSpan

class ForgetPasswordActivity : GPUserBaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgetPasswordBinding

    /**
     * Greys out and disables the send text while showing the seconds left; ticks that arrive while
     * the base class flag mCountingDown is false leave the button as it is.
     */
    override fun onCountDownTick(secondsLeft: Int) {
        if (mCountingDown) {
            binding.activityForgetPasswordSmsCode.let {
                it.rightTextView.setTextColor(it.resources.getColor(R.color.font_gray_ccc))
                it.setRightTextEnabled(false)
                it.setRightText(resources.getString(R.string.gp_game_input_get_vcode_again, secondsLeft))
            }
        }
    }

    /**
     * Restores the blue, enabled retry label whatever the flag holds, so the button is always
     * usable again when the count ends.
     */
    override fun onCountDownFinish() {
        binding.activityForgetPasswordSmsCode.let {
            it.rightTextView.setTextColor(it.resources.getColor(R.color.common_blue))
            it.setRightTextEnabled(true)
            it.setRightText(resources.getString(R.string.login_get_verified_code_again))
        }
    }

    override fun setLightStatusBarMode() {
        // The light status bar flag needs API 23; on older devices the status bar keeps its
        // default look. Assigning systemUiVisibility replaces any other UI flags on the decor
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initViews()
    }

    private fun initViews() {
        binding.activityForgetPasswordTitleBar.let {
            it.setTitleBarBackgroundColor(Color.WHITE)
            it.setLeftImgOnClickListener(this)
        }
        binding.activityForgetPasswordPhoneNum.let {
            it.setInputType(3)
            setMaxLength11(it)
        }
        binding.activityForgetPasswordSmsCode.let {
            it.setRightText(resources.getString(R.string.register_get_verified_code_btn))
            it.setRightTextClickListener {
                // 103: request code for resetting the password
                sendSmsCode(false, binding.activityForgetPasswordPhoneNum.text, 103)
                Analytics.get().reporter().report(2600)
            }
        }
        binding.activityForgetPasswordBtnNext.setOnClickListener(this)

        val tipStr = resources.getString(R.string.login_forget_password_tips)
        val content = SpannableString(tipStr)
        val clickableSpan = ClickableLinkSpan(resources.getColor(R.color.tips_color), false, View.OnClickListener {
            ActivityRouter.startWebViewActivity(this, "", AppConstants.URL_ACCOUNT_SERVICE, false, "", false)

            Analytics.get().reporter().report(2602)
        })
        // The span runs from index 9 to the end of the tip string, so only that tail is clickable;
        // a string shorter than 9 characters would make setSpan throw.
        content.setSpan(clickableSpan, 9, tipStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.activityForgetPasswordTips.let {
            it.text = content
            // LinkMovementMethod is what routes touches to the clickable span, and a zero
            // highlight color stops the tapped link from showing a colored background.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.visibility = View.VISIBLE
            it.highlightColor = 0
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The title bar's back image finishes directly, skipping the confirm dialog that
            // onBackPressed shows once a code was sent.
            R.id.left_img -> {
                finish()
            }
            R.id.activity_forget_password_btn_next -> {
                onNextClick()
            }
        }
    }

    private fun onNextClick() {
        verifySmsCodeInput(binding.activityForgetPasswordPhoneNum.text, binding.activityForgetPasswordSmsCode.text, 103)

        Analytics.get().reporter().report(2601)
    }

    override fun onBackPressed() {
        if (isSmsCodeSent()) {
            showBackConfirmDialog(null)
        } else {
            super.onBackPressed()
        }
    }
}
