/*
 * Shows the outcome of an account payment, reading an order number and an optional reward text
 * from the intent that opened it. onCreate sets up the title bar, reads the extras and then wires
 * the views. readIntentExtras must run before initViews, which decides right away whether to show
 * the reward text. The detail link reads the order number only when clicked. Leaving by the system
 * back button or the title's back icon passes 3 to ActivityRouter.backToTab.
 */
package com.ll.llgame.module.exchange.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityPayResultBinding
import com.ll.llgame.view.activity.BaseActivity
import fb.ActivityRouter
import config.AppConstants

class PayResultActivity : BaseActivity() {
    private lateinit var binding: ActivityPayResultBinding

    /**
     * Either extra may be null; a null order number is handed to the detail page as is, and a null
     * or empty reward hides the tips view.
     */
    private var orderNumber: String? = null
    private var orderReward: String? = null

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        readIntentExtras()
        initViews()
    }

    /**
     * The title bar's back icon also calls this method, so both ways out run the default back
     * handling first and then route to tab 3.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityRouter.backToTab(this, 3)
    }

    /**
     * 初始化标题
     */
    private fun initToolbar() {
        binding.titleBar.setTitle(getString(R.string.account_pay_result))
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, object: View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
    }

    private fun readIntentExtras() {
        val intent: Intent = this.intent
        orderNumber = intent.getStringExtra("INTENT_KEY_ORDER_NUMBER")
        orderReward = intent.getStringExtra("INTENT_KEY_ORDER_REWARD")
    }

    private fun initViews() {
        binding.viewAccountDetail.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                ActivityRouter.openOrderDetail(orderNumber)
            }
        })

        binding.viewAccountExplanation.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                ActivityRouter.openWebPage(this@PayResultActivity, "", AppConstants.ACCOUNT_EXPLANATION_URL)
            }
        })

        // TextUtils.isEmpty treats null and "" alike, so the tips are shown only for a reward text
        // of at least one character.
        if (!TextUtils.isEmpty(orderReward)) {
            binding.paySucceedTips.setVisibility(View.VISIBLE)
            binding.paySucceedTips.setText(orderReward)
        } else {
            binding.paySucceedTips.setVisibility(View.GONE)
        }
    }
}
