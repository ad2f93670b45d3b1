/*
 * Collects a new login password twice and submits it through calls inherited from
 * GPUserBaseActivity, chosen by the page type. onCreate reads the phone number, SMS code and type
 * from the Intent, builds the title bar, and wires the submit button to submitPassword.
 * submitPassword checks the two fields before dispatching on the type. The activity is registered
 * on EventBus from onCreate until onDestroy, and it closes on any successful LoginEvent.
 */
package com.ll.llgame.module.account.view.activity

import analytics.Analytics
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivitySetLoginPasswordBinding
import event.LoginEvent
import login.LoginManager

/**
 * 设置登陆密码
 */
class SetLoginPasswordActivity : GPUserBaseActivity() {


  /**
   * Intent extra keys; the page type is read separately under the literal "type" key in
   * readIntentExtras.
   */
  companion object {
    private const val KEY_MSISDN = "KEY_MOBILE_NUM"
    private const val KEY_SMS_CODE = "KEY_SMS_CODE"
  }

  private lateinit var binding: ActivitySetLoginPasswordBinding

  private var mobileNum: String? = null

  private var smsCode: String? = null

  /**
   * Page mode taken from the "type" extra: 2 submits with phone and SMS code, and 3 sets an
   * initial password and offers a skip. It stays 1 when the extra is absent, and for 1
   * submitPassword validates the fields but sends nothing.
   */
  private var type: Int = 1

  // light status bar icons on a white background
  override fun setLightStatusBarMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.statusBarColor = Color.WHITE
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySetLoginPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Paired with EventBus.getDefault().unregister(this) in onDestroy.
    EventBus.getDefault().register(this)

    readIntentExtras()
    binding.titleBar.setTitleBarBackgroundColor(Color.WHITE)
    binding.titleTipsText.setText(R.string.gp_game_set_password_title)

    // onBackPressed() is a no-op here, so the back icon goes straight to the default handling
    binding.titleBar.setLeftImg(R.drawable.icon_black_back) {
      super.onBackPressed()
    }
    // In type 3 the back icon is hidden, so the user can only leave through the skip button, a
    // successful login or submitting.
    if (type == 3) {
      binding.titleBar.hideLeftImg()
      binding.setPasswordNextTime.visibility=View.VISIBLE
      binding.setPasswordNextTime.setOnClickListener {
        finish()
        // Skipping is reported as a successful login. Because this activity stays registered until
        // onDestroy, its own onLoginResultEvent receives this event too.
        val event = LoginEvent()
        event.setLoginSuccess(true)
        EventBus.getDefault().post(event)

        LoginManager.onLoginFinish(this, 1, false)
        //上报埋点数据
        Analytics.getInstance().getReporter().report(2432)
      }
      //上报埋点数据
      Analytics.getInstance().getReporter().report(2430)
    }

    binding.activityPrspRpbmPassword.inputType = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_VARIATION_PASSWORD
    binding.activityPrspRpbmPasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_VARIATION_PASSWORD
    binding.activityPrspRpbmPassword.setHint(R.string.register_password_hint)
    setMaxLength16(binding.activityPrspRpbmPassword)
    setMaxLength16(binding.activityPrspRpbmPasswordConfirm)

    findViewById<View>(R.id.activity_prsp_rpbm_submit)!!.setOnClickListener {
      submitPassword()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Left empty so the system back key does nothing; only the title-bar icon leaves the page.
   */
  override fun onBackPressed() {
  }

  @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onLoginResultEvent(event: LoginEvent?) {
    if (event == null) {
      return
    }

    // Any successful login closes this page, including the one posted by the skip button.
    if (event.isLoginSuccess()) {
      finish()
    }
  }

  private fun readIntentExtras() {
    val intent = intent ?: return

    if (intent.hasExtra(KEY_MSISDN)) {
      mobileNum = intent.getStringExtra(KEY_MSISDN)
    }

    if (intent.hasExtra(KEY_SMS_CODE)) {
      smsCode = intent.getStringExtra(KEY_SMS_CODE)
    }

    if (intent.hasExtra("type")) {
      type = intent.getIntExtra("type", 1)
    }
  }

  private fun submitPassword() {
    if (type == 3) {
      //上报埋点数据
      Analytics.getInstance().getReporter().report(2431)
    }
    val password = binding.activityPrspRpbmPassword.text

    val confirmPassword = binding.activityPrspRpbmPasswordConfirm.text

    // The checks run in order and stop at the first failure, each with its own toast: empty
    // password, then empty confirmation, then a mismatch.
    if (TextUtils.isEmpty(password)) {
      showToastRes(R.string.password_can_not_empty)
      return
    }

    if (TextUtils.isEmpty(confirmPassword)) {
      showToastRes(R.string.confirm_password_can_not_empty)
      return
    }

    if (password != confirmPassword) {
      showToastRes(R.string.password_not_same)
      return
    }

    // Only types 2 and 3 send anything. Type 2 passes the stored phone number and SMS code, which
    // stay null if their extras were missing.
    when (type) {
      2 -> setPasswordWithPhone(password, mobileNum, smsCode)
      3 -> setInitialPassword(password)
    }
  }
}
