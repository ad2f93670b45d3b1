/*
 * Shows a confirmation after an account submission and offers ways onward: back to the exchange
 * tab, a QQ contact page or WeChat binding. Every back route ends in onBackPressed, which opens
 * the main screen on HOME_EXCHANGE_FRAGMENT instead of returning to the previous screen. The
 * WeChat tip and its button appear only when the stored user info has an empty WeChat nickname.
 */
package com.ll.llgame.module.exchange.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountCommitSuccessBinding
import com.ll.llgame.view.activity.BaseActivity
import constant.PageType
import core.ActivityRouter
import fb.UserInfoManager
import analytics.Analytics
import util.StringFormatter

class AccountCommitSuccessActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAccountCommitSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountCommitSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar()
        initViews()
    }

    /**
     * super is not called, so the default back action never runs. Instead, the system back key,
     * the title image and the back button all route to the main screen's exchange fragment.
     */
    override fun onBackPressed() {
        ActivityRouter.jumpToMain(this, PageType.HOME_EXCHANGE_FRAGMENT)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.left_img -> {
                onBackPressed()
            }

            R.id.back_to_exchange_tab -> {
                onBackPressed()
            }

            R.id.exchange_qq -> {
                // The string passed here names this page as the source of the QQ jump.
                ActivityRouter.jumpToQq(
                    this,
                    "出售小号成功页"
                )
            }

            R.id.account_result_set_wechat_btn -> {
                ActivityRouter.jumpToSetWechat()
                // The analytics event is sent only after the jump to WeChat binding has been
                // started.
                Analytics.getInstance().newEvent().put("page", "小号提交成功页").send(2170)
            }
        }
    }

    private fun initTitleBar() {
        binding.accountCommitSuccessTitle.setTitle("提交成功")
        binding.accountCommitSuccessTitle.setLeftImgOnClickListener(this)
    }

    private fun initViews() {
        binding.backToExchangeTab.setOnClickListener(this)
        binding.exchangeQq.setOnClickListener(this)
        binding.accountResultSetWechatBtn.setOnClickListener(this)


        // The nickname is read once when the views are set up, so binding WeChat elsewhere does
        // not hide the tip until this screen is created again.
        val userInfo = UserInfoManager.getUserInfo()
        // 已经绑定微信, 则不显示绑定微信提示
        if (!TextUtils.isEmpty(userInfo.getWeChatNickName())) {
            binding.accountResultWechatTips.visibility = View.GONE
            binding.accountResultSetWechatBtn.visibility = View.GONE
        } else {
            binding.accountResultWechatTips.visibility = View.VISIBLE
            // The string resource is run through StringFormatter.format before display.
            binding.accountResultWechatTips.text = StringFormatter.format(getString(R.string.account_result_wechat_tips))
            binding.accountResultSetWechatBtn.visibility = View.VISIBLE
        }
    }
}
