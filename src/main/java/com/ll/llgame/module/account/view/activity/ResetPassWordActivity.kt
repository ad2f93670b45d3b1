/*
 * Lets a signed-in user set a new password by one of two paths, chosen by whether UserInfoManager
 * holds a phone number. With a phone bound, the old-password field is hidden and the user confirms
 * with an SMS code sent to that number. Without one, the phone and SMS fields are hidden and the
 * old password is required. initPhoneField sets up the visible fields once in onCreate.
 * submitResetPassword checks the same phone condition again at submit time to choose which fields
 * to validate and whether to call setPasswordWithPhone or setPasswordWithCode.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityResetPasswordBinding
import fb.UserInfoManager
import util.StringFormatter

class ResetPassWordActivity : GPUserBaseActivity(), View.OnClickListener {

    private val vb: ActivityResetPasswordBinding by lazy {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initViews()
        initPhoneField()
    }

    private fun initViews() {
        initTitleBar()
    }

    private fun initTitleBar() {
        vb.titleBar.apply {
            setTitle(R.string.reset_password_title)
            // The back image reports clicks to onClick under the id left_img, which finishes the
            // activity.
            setLeftImgOnClickListener(this@ResetPassWordActivity)
        }
    }

    private fun initPhoneField() {
        val userInfo = UserInfoManager.getUserInfo()
        if (!TextUtils.isEmpty(userInfo.phoneNum)) {
            vb.resetPasswordOldPsw.visibility = View.GONE
            // The field shows the number passed through StringFormatter.formatPhone inside the
            // phone_num template, not the raw stored value.
            vb.resetPasswordPhoneNum.text = getString(
                R.string.phone_num,
                StringFormatter.formatPhone(UserInfoManager.getUserInfo().phoneNum)
            )
            vb.resetPasswordSmsCode.setRightTextClickListener {
                // When a stored number exists, the SMS request uses that raw number rather than
                // the formatted text shown on screen.
                val phone = if (TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
                    vb.resetPasswordPhoneNum.text.toString()
                } else {
                    UserInfoManager.getUserInfo().phoneNum
                }
                sendSmsCode(false, phone, 103)
            }
        } else {
            vb.resetPasswordOldPsw.setInputType(
                InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            vb.resetPasswordPhoneNum.visibility = View.GONE
            vb.resetPasswordSmsCode.visibility = View.GONE
            // The old, new and confirm passwords are all capped at 16 characters and use masked
            // password input.
            setMaxLength16(vb.resetPasswordOldPsw)
        }
        vb.resetPasswordNewPsw.setInputType(
            InputType.TYPE_CLASS_TEXT
                or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        vb.resetPasswordConfirmPsw.setInputType(
            InputType.TYPE_CLASS_TEXT
                or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        setMaxLength16(vb.resetPasswordNewPsw)
        setMaxLength16(vb.resetPasswordConfirmPsw)

        vb.resetPasswordSubmit.setOnClickListener(this)
    }

    private fun submitResetPassword() {
        val oldPassword = vb.resetPasswordOldPsw.text
        val newPassword = vb.resetPasswordNewPsw.text
        val newPasswordConfirm = vb.resetPasswordConfirmPsw.text
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
            // The code is trimmed first, so a code made only of spaces counts as empty.
            val smsCode = vb.resetPasswordSmsCode.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(smsCode)) {
                showToastRes(R.string.login_forget_sms_code_not_null)
                return
            }
        } else {
            if (TextUtils.isEmpty(oldPassword)) {
                showToastRes(R.string.origin_password_null_toast)
                return
            }
        }
        // Checks run in order and stop at the first failure, each with its own toast. For example,
        // a filled new password with an empty confirm field shows confirm_password_can_not_empty
        // and sends nothing.
        if (TextUtils.isEmpty(newPassword)) {
            showToastRes(R.string.new_password_null_toast)
            return
        }
        if (TextUtils.isEmpty(newPasswordConfirm)) {
            showToastRes(R.string.confirm_password_can_not_empty)
            return
        }
        if (newPassword != newPasswordConfirm) {
            showToastRes(R.string.password_not_same)
            return
        }
        // 如果之前绑定了手机？通过手机修改密码：通过原密码修改密码
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
            val phoneNum: String = UserInfoManager.getUserInfo().phoneNum
            val smsCode = vb.resetPasswordSmsCode.text.toString().trim { it <= ' ' }
            setPasswordWithPhone(newPassword, phoneNum, smsCode)
        } else {
            setPasswordWithCode(newPassword, oldPassword)
        }
    }

    /**
     * 倒计时回调
     */
    override fun onCountDownTick(secondsLeft: Int) {
        // While countingDown is true, this shows the remaining seconds in gray on the get-code
        // text.
        if (countingDown) {
            val secondsDesc = getString(R.string.gp_game_input_get_vcode_again, secondsLeft)
            vb.resetPasswordSmsCode.setRightText(secondsDesc)
            vb.resetPasswordSmsCode.rightTextView.setTextColor(
                vb.resetPasswordSmsCode.resources.getColor(R.color.font_gray_999)
            )
        }
    }

    /**
     * 倒计时结束回调
     */
    override fun onCountDownFinish() {
        val getCodeTextView = vb.resetPasswordSmsCode
        // When the countdown ends, restores the get-again label in common_blue.
        getCodeTextView.setRightText(getString(R.string.login_get_verified_code_again))
        getCodeTextView.rightTextView.setTextColor(
            getCodeTextView.resources.getColor(R.color.common_blue)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> finish()
            R.id.reset_password_submit -> submitResetPassword()
            else -> {
            }
        }
    }
}
