/*
 * Runs one screen in three modes chosen by the intent's type extra: binding a new phone, verifying
 * the phone already bound, and a notice page that hands off to changing the phone. onCreate reads
 * the mode first, then wires the inputs and reshapes title, tips, visible fields and button text
 * for that mode; the confirm button and the code field's send text dispatch on the same mode.
 * Sending, verifying and the countdown live in the base activity, which calls back into the
 * countdown methods here. The activity also listens on the default EventBus and closes when a
 * MineGameItemData event arrives.
 */
package com.ll.llgame.module.account.view.activity

import analytics.Analytics
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityPhoneBindBinding
import router.ActivityRouter
import fb.UserInfoManager
import config.AppConstants
import event.MineGameItemData
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import span.ClickableLinkSpan
import stat.AnalyticsEvent as StatEvents
import ii.KeyboardUtils
import util.DensityUtil
import util.StringFormatter

class GPPhoneBindActivity : GPUserBaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPhoneBindBinding

    // 1: bind a phone, 2: verify the bound phone, 3: change the bound phone
    private var mType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregistering in onDestroy; the subscriber below relies on it to close the
        // screen.
        EventBus.getDefault().register(this)

        // The mode must be read before the branch below, since mType keeps its default of 1 until
        // then.
        readBindTypeFromIntent()
        initViews()

        when (mType) {
            1 -> {
                binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_bind_phone_title)
                binding.activityPhoneBindTips.setText(R.string.register_phone_tips)
                (binding.activityPhoneBindTips.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dp2px(this, 20.toFloat())
                    binding.activityPhoneBindTips.layoutParams = it
                }
                binding.activityPhoneBindSubTips.visibility = View.GONE
                binding.activityPhoneBindInputPhoneNum.visibility = View.VISIBLE
                binding.activityPhoneBindInputVerifiedCode.visibility = View.VISIBLE
                binding.activityPhoneBindBtnConfirm.setText(R.string.my_info_bind_phone_btn)
                binding.activityPhoneBindBelowTips.visibility = View.VISIBLE
                binding.activityPhoneBindBelowTips.setText(R.string.register_phone_bind_tips)
            }

            2 -> {
                binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_change_phone_title)
                binding.activityPhoneBindTips.setText(R.string.my_info_has_bind_phone_tips)
                // The bound number from UserInfoManager, passed through StringFormatter, is
                // appended after the fixed tip text.
                binding.activityPhoneBindTips.append(StringFormatter.formatPhoneNum(UserInfoManager.getUserInfo().phoneNum))
                (binding.activityPhoneBindTips.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dp2px(this, 25.toFloat())
                    binding.activityPhoneBindTips.layoutParams = it
                }
                binding.activityPhoneBindSubTips.visibility = View.VISIBLE
                binding.activityPhoneBindSubTips.setText(R.string.phone_bind_sub_tips)
                binding.activityPhoneBindInputPhoneNum.visibility = View.GONE
                binding.activityPhoneBindInputVerifiedCode.visibility = View.VISIBLE
                binding.activityPhoneBindBtnConfirm.setText(R.string.ok)
                binding.activityPhoneBindBelowTips.visibility = View.GONE
            }

            3 -> {
                binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_change_phone_title)
                binding.activityPhoneBindTips.setText(R.string.my_info_has_bind_phone_tips)
                binding.activityPhoneBindTips.append(StringFormatter.formatPhoneNum(UserInfoManager.getUserInfo().phoneNum))
                (binding.activityPhoneBindTips.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dp2px(this, 25.toFloat())
                    binding.activityPhoneBindTips.layoutParams = it
                }
                binding.activityPhoneBindSubTips.visibility = View.VISIBLE
                binding.activityPhoneBindSubTips.setText(R.string.view_guopan_logined_change_phone_num_content)
                binding.activityPhoneBindInputPhoneNum.visibility = View.GONE
                // Both inputs are hidden in this mode, so no code can be requested and confirm
                // leads straight on.
                binding.activityPhoneBindInputVerifiedCode.visibility = View.GONE
                binding.activityPhoneBindBtnConfirm.setText(R.string.my_info_change_phone_title)
                binding.activityPhoneBindBelowTips.visibility = View.VISIBLE

                val str = resources.getString(R.string.change_phone_bind_tips)
                val tipsStartIndex = 10
                val tipsEndIndex = 15

                val clickableSpan = ClickableLinkSpan(resources.getColor(R.color.tips_color), false, View.OnClickListener {
                    Analytics.get().reporter().report(StatEvents.CHANGE_PHONE_TIPS_LINK_CLICK)
                    // The account name is appended to the service URL as a query parameter.
                    ActivityRouter.startWebViewActivity(this@GPPhoneBindActivity, "", AppConstants.URL_ACCOUNT_SERVICE + "?account=" + UserInfoManager.getUserInfo().userName)
                })

                val spannableString = SpannableString(str)
                // Only characters 10 up to but not including 15 become the link; the string must
                // be at least 15 characters long or setSpan throws.
                spannableString.setSpan(clickableSpan, tipsStartIndex, tipsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.activityPhoneBindBelowTips.let {
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.text = spannableString
                    it.highlightColor = 0
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(event: MineGameItemData) {
        finish()
    }

    private fun initViews() {
        // Routing the back image through onBackPressed keeps the keyboard hiding and the confirm
        // dialog for title bar taps too.
        binding.activityPhoneBindTitleBar.setLeftImgOnClickListener {
            onBackPressed()
        }
        binding.activityPhoneBindInputPhoneNum.let {
            it.setInputType(3)
            setMaxLength11(it)
        }
        binding.activityPhoneBindInputVerifiedCode.let {
            it.setInputType(2)
            it.setRightTextClickListener {
                // 102: request code for binding a phone, 105: for verifying the bound phone
                if (mType == 1) {
                    sendSmsCode(false, binding.activityPhoneBindInputPhoneNum.text, 102)
                } else if (mType == 2) {
                    sendSmsCode(false, UserInfoManager.getUserInfo().phoneNum, 105)
                }
            }
        }
        binding.activityPhoneBindBtnConfirm.setOnClickListener(this)
    }

    private fun readBindTypeFromIntent() {
        val i = intent
        // A missing intent or a missing extra leaves the mode at 1.
        if (i != null) {
            mType = i.getIntExtra("type", 1)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.activity_phone_bind_btn_confirm -> {
                onConfirm()
            }
        }
    }

    override fun onBackPressed() {
        // Hiding the keyboard first means it is gone whether the dialog opens or the screen
        // closes.
        KeyboardUtils.hideKeyboard(this)

        // In modes 1 and 2, once a code has been sent the user must confirm before leaving; mode 1
        // without a sent code reports login result 1 to LoginManager before closing, and mode 3
        // simply closes.
        if (mType == 2 && isSmsCodeSent()) {
            showBackConfirmDialog(null)
        } else if (mType == 1 && isSmsCodeSent()) {
            showBackConfirmDialog(null)
        } else if (mType == 1) {
            LoginManager.getInstance().setLoginResult(1)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun onConfirm() {
        when (mType) {
            1 -> {
                bindPhone()
            }

            2 -> {
                changePhone()
            }

            3 -> {
                // Mode 3 has no inputs to check; it reports the click and hands off through
                // openPhoneBind.
                Analytics.get().reporter().report(2124)
                openPhoneBind()
            }
        }
    }

    private fun bindPhone() {
        // Characters at or below space, which covers whitespace and control characters, are
        // trimmed from both ends before verifying, e.g. " 12 " becomes "12".
        val phone = binding.activityPhoneBindInputPhoneNum.text.trim { it <= ' ' }
        val code = binding.activityPhoneBindInputVerifiedCode.text.trim { it <= ' ' }
        verifySmsCodeInput(phone, code, 102)
    }

    private fun changePhone() {
        // Mode 2 verifies against the stored bound number, since the phone field is hidden in that
        // mode.
        val phone = UserInfoManager.getUserInfo().phoneNum
        val code = binding.activityPhoneBindInputVerifiedCode.text.trim { it <= ' ' }
        verifySmsCodeInput(phone, code, 105)
    }

    /**
     * Ticks only change the send text while mCountingDown is set, and the code field is updated
     * even in mode 3 where it is hidden.
     */
    override fun onCountDownTick(secondsLeft: Int) {
        if (mCountingDown) {
            binding.activityPhoneBindInputVerifiedCode.let {
                it.setRightTextEnabled(false)
                it.rightTextView.setTextColor(it.resources.getColor(R.color.font_gray_ccc))
                it.setRightText(resources.getString(R.string.gp_game_input_get_vcode_again, secondsLeft))
            }
        }
    }

    /**
     * Re-enables the send text whether or not a count was running.
     */
    override fun onCountDownFinish() {
        binding.activityPhoneBindInputVerifiedCode.let {
            it.setRightTextEnabled(true)
            it.rightTextView.setTextColor(it.resources.getColor(R.color.common_blue))
            it.setRightText(resources.getString(R.string.login_get_verified_code_again))
        }
    }

    companion object {
    }
}
