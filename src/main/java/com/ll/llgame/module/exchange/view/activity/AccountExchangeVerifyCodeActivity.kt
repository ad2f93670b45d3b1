/*
 * Runs an SMS verification step for an account exchange. It reads either a goods item or an
 * account game from the launching intent, lets the user request a code, and submits the typed code
 * for whichever of the two was decoded. A presenter attached in onCreate does the requests and
 * reports back through the VerifyCodeView callbacks onCodeSent and onFailed. After each send, one
 * reusable CountDownTimer locks the resend text for 120 seconds. The counting and codeSent flags
 * are shared by the timer callbacks, the back handling and resetCountdown.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityVerifyCodeBinding
import com.ll.llgame.view.activity.BaseActivity
import f.AccountGame
import f.GoodsItem
import fb.UserInfoManager
import g.PageHost
import util.StringFormatter
import util.ToastUtils
import vb.VerifyCodePresenter
import vb.VerifyCodeView
import com.google.protobuf.InvalidProtocolBufferException as InvalidProtoException
import yb.VerifyCodePresenterImpl
import zf.ConfirmDialogBuilder

/**
 * 账号兑换短信验证码页面
 */
class AccountExchangeVerifyCodeActivity : BaseActivity(), VerifyCodeView, View.OnClickListener {

    companion object {
    }

    /**
     * Set in onCreate before parsing or view setup, so every later use dereferences it with !!.
     */
    private var binding: ActivityVerifyCodeBinding? = null

    private var presenter: VerifyCodePresenter? = null

    /**
     * At most one of these is filled, and the sale item wins when the intent carries both keys. A
     * payload that fails to parse leaves its field null, and then confirm sends nothing.
     */
    private var saleItem: GoodsItem? = null
    private var accountGame: AccountGame? = null

    /**
     * Passed unchanged to requestVerifyCode; it is -1 when the intent lacks the extra.
     */
    private var codeType: Int = 0

    private var countDownTimer: CountDownTimer? = null
    /**
     * counting lets timer callbacks skip view updates once the countdown is reset; codeSent
     * decides whether leaving the page asks for confirmation first.
     */
    private var counting = false
    private var codeSent: Boolean = false

    private fun parseIntent() {
        intent?.apply {
            if (hasExtra("INTENT_KEY_OF_SALE_ITEM")) {
                val byteArray = getByteArrayExtra("INTENT_KEY_OF_SALE_ITEM")
                if (null != byteArray) {
                    try {
                        // On a parse error the exception is only printed and saleItem stays null.
                        saleItem = GoodsItem.parseFrom(byteArray)
                    } catch (e: InvalidProtoException) {
                        e.printStackTrace()
                    }
                }
            } else if (hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")) {
                val byteArray = getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")
                if(null!=byteArray){
                    try {
                        accountGame = AccountGame.parseFrom(byteArray)
                    }catch (e:InvalidProtoException){
                        e.printStackTrace()
                    }
                }
            }

            // Read whichever branch above matched, including when neither did.
            codeType = getIntExtra("INTENT_KEY_OF_CODE_TYPE", -1)
        }
    }

    override fun getActivity(): BaseActivity = this

    override fun getHost(): PageHost = this

    override fun dismissLoading() {
        hideLoading()
    }

    override fun onBackPressed() {
        // 如果已经发送了验证码，则显示返回确认弹窗
        if (codeSent) {
            showBackConfirmDialog()
        } else {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> {
                onBackPressed()
            }
            R.id.verify_code_confirm -> {
                val verifyCode = binding!!.verifyCodeVerifiedCode
                if (TextUtils.isEmpty(verifyCode.text)) {
                    ToastUtils.show("验证码不能为空")
                    return
                }

                val verifyCodePresenter = presenter
                val goodsItem = saleItem
                val item = accountGame
                // The goods item path is checked first. If neither object was decoded or the
                // presenter is missing, the tap shows no loading dialog and submits nothing.
                if ((verifyCodePresenter != null) && (goodsItem != null)) {
                    showLoadingDialog(false, "正在提交", null)
                    verifyCodePresenter.submitSaleItemVerifyCode(goodsItem, binding!!.verifyCodeVerifiedCode.text)
                } else if ((verifyCodePresenter != null) && (item != null)) {
                    showLoadingDialog(false, "正在提交", null)
                    verifyCodePresenter.submitAccountGameVerifyCode(item, binding!!.verifyCodeVerifiedCode.text)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        parseIntent()
        initPresenter()
        initViews()
    }

    override fun onCodeSent() {
        codeSent = true
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetCountdown()
    }

    /**
     * Any failure the presenter reports closes the page instead of letting the user retry here.
     */
    override fun onFailed() {
        dismissLoading()
        finish()
    }

    @Synchronized
    private fun startCountdown() {

        // The timer is built once and reused on later sends; start restarts it from the full
        // 120000 ms, ticking every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(120 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (counting) {
                        binding!!.verifyCodeVerifiedCode.setRightTextEnabled(false)
                        binding!!.verifyCodeVerifiedCode.rightTextView.setTextColor(resources.getColor(R.color.font_gray_ccc))
                        // Shows whole seconds left, so 119500 ms remaining displays as 119.
                        binding!!.verifyCodeVerifiedCode.setRightText(getString(R.string.gp_game_input_get_vcode_again, millisUntilFinished / 1000))
                    }
                }

                override fun onFinish() {
                    if (counting) {
                        binding!!.verifyCodeVerifiedCode.setRightTextEnabled(true)
                        binding!!.verifyCodeVerifiedCode.rightTextView.setTextColor(resources.getColor(R.color.common_blue))
                        binding!!.verifyCodeVerifiedCode.setRightText(getString(R.string.login_get_verified_code_again))
                    }

                    // Cleared after the button is re-enabled, so a later send must call
                    // startCountdown to lock it again.
                    counting = false
                }
            }
        }
        counting = true
        countDownTimer!!.start()
    }

    private fun initPresenter() {
        presenter = VerifyCodePresenterImpl().apply {
            attachView(this@AccountExchangeVerifyCodeActivity)
        }
    }


    private fun initViews() {
        binding!!.titleBar.setTitle("验证身份")
        binding!!.titleBar.setLeftImgOnClickListener(this)

        binding!!.verifyCodeVerifiedCode.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding!!.verifyCodeVerifiedCode.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The countdown does not start on this tap; it starts only when the presenter
                // calls back onCodeSent.
                presenter!!.requestVerifyCode(codeType)
            }
        })


        // The hint shows the logged-in user's phone number after it passes through
        // StringFormatter.formatPhoneNum.
        binding!!.verifyCodeTips.text = getString(R.string.verify_code_tips, StringFormatter.formatPhoneNum(UserInfoManager.getUserInfo().phoneNum));


        binding!!.verifyCodeConfirm.setOnClickListener(this)

    }

    private fun showBackConfirmDialog() {
        showConfigurableDialog(getString(R.string.tips),
                getString(R.string.gp_user_sms_code_back_confirm_tips),
                getString(R.string.ok),
                getString(R.string.cancel), object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                // Stops the timer and clears the flags before finishing, so no tick touches the
                // views of a closing page.
                resetCountdown()
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }

        }
        )
    }

    /**
     * Does nothing when no code was ever sent, since the timer is null then. Clearing counting
     * makes any callback that still arrives skip its view updates.
     */
    private fun resetCountdown() {
        countDownTimer?.apply {
            cancel()
            counting = false
            codeSent = false
        }
    }
}
