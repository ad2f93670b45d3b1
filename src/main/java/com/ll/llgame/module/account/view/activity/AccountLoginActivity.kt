/*
 * Signs a user in with an account name and password on top of LoginBaseActivity. When onLoginReady
 * runs, the activity reads isFromAuth from the intent and wires the bottom login options, the
 * title bar, both inputs and a help sheet. The login button calls onLoginSuccess, which checks the
 * inputs and starts an AuthManager login. The outcome arrives as a LoginResultEvent over EventBus,
 * which is registered in onCreate and unregistered in onDestroy. The event handler and back
 * navigation both report to LoginManager.onLoginFinish with isFromAuth, which stays false unless
 * readIntentExtras has run.
 */
package com.ll.llgame.module.account.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import auth.AuthManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountLoginBinding
import com.ll.llgame.module.account.view.widget.LoginBottomLayout
import config.AppConstants
import event.LoginResultEvent
import ii.KeyboardUtils
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ji.LoginStore
import router.ActivityRouter
import analytics.Analytics
import util.DensityUtil
import util.ToastUtils

class AccountLoginActivity : LoginBaseActivity(), View.OnClickListener {

  lateinit var binding: ActivityAccountLoginBinding

  private var helpDialog: BottomSheetDialog? = null

  /**
   * Dark status bar icons on a white bar only exist from API 23, so older devices keep their
   * default bar; assigning the flag directly replaces any other system UI flags.
   */
  override fun setLightStatusBarMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val decorView = window.decorView
      decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.statusBarColor = Color.WHITE
    }
  }

  /**
   * Reads the extras before building views, so isFromAuth already holds the intent value when the
   * listeners set up in initViews pass it on.
   */
  override fun onLoginReady() {
    readIntentExtras()
    initViews()
  }

  /**
   * Starts a login attempt rather than handling a finished one. It checks an empty name, then an
   * empty password, then whether AuthManager finds a register type for the name, and uses
   * loginWithType or plain login. A true return means a request went out, and loading shows until
   * onLoginResultEvent. A false return shows the no-network toast. For example, a filled name with
   * an empty password only shows the password toast.
   */
  override fun onLoginSuccess() {
    val userName = binding.activityLoginInputUserId.text
    val password = binding.activityLoginInputPassword.text
    // The register type is looked up before the empty checks, so it is computed even when the name
    // is empty.
    val registerType = AuthManager.getRegisterType(userName)
    if (TextUtils.isEmpty(userName)) {
      showToastRes(R.string.gp_user_login_user_name_null_toast)
    } else if (TextUtils.isEmpty(password)) {
      showToastRes(R.string.password_can_not_empty)
    } else if (!TextUtils.isEmpty(registerType)) {
      if (AuthManager.loginWithType(userName, password, registerType, isFromAuth)) {
        showLoading()
      } else {
        showNoNetToast()
      }
    } else if (AuthManager.login(userName, password, isFromAuth)) {
      showLoading()
    } else {
      showNoNetToast()
    }
  }

  /**
   * The title bar back icon also routes here, so both paths report finish code 2 with isFromAuth
   * before the keyboard is hidden.
   */
  override fun onBackPressed() {
    finish()
    LoginManager.onLoginFinish(this, 2, isFromAuth)
    KeyboardUtils.hide(this)
  }

  /**
   * Each bottom-layout option opens another login route and finishes this screen. The login button
   * keeps the screen open to wait for the result event.
   */
  override fun onClick(v: View) {
    when (v.id) {

      R.id.login_bottom_layout_register -> {
        toPhoneLogin(isFromAuth)
        finish()
      }

      R.id.login_bottom_layout_one_pass -> {
        Analytics.getInstance().getReporter().report(2409)
        quickLogin(isFromAuth)
        finish()
      }

      R.id.login_bottom_layout_login_with_phone_and_verify_code -> {
        Analytics.getInstance().getReporter().report(2408)
        ActivityRouter.startPhoneLogin(isFromAuth)
        finish()
      }

      R.id.activity_login_btn_login -> {
        onLoginSuccess()
        // This is reported after every tap, whether or not the inputs passed the checks.
        Analytics.getInstance().getReporter().report(2401)
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAccountLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Registering here pairs with the unregister in onDestroy, so events stop reaching a destroyed
    // activity.
    EventBus.getDefault().register(this)
    Analytics.getInstance().getReporter().report(2406)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Runs on the main thread. On success it hides loading, toasts, closes the screen and reports
   * finish code 1. On failure it only hides loading, except for error code 1035, which opens the
   * cancel-deregister dialog for the typed name.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoginResultEvent(event: LoginResultEvent?) {
    if (event == null) {
      return
    }
    if (event.isSuccess()) {
      hideLoading()
      ToastUtils.show(R.string.account_login_toast_success)
      finish()
      // login success
      LoginManager.onLoginFinish(this, 1, isFromAuth)
    } else {
      hideLoading()
      if (event.getErrorCode() == 1035) {
        showCancelDeregisterDialog(binding.activityLoginInputUserId.text)
      }
    }
  }

  /**
   * Defaults to false and changes only when the intent carries "IS_FROM_AUTH"; every login route
   * and LoginManager call receives it.
   */
  var isFromAuth: Boolean = false

  fun readIntentExtras() {
    if (intent.hasExtra("IS_FROM_AUTH")) {
      isFromAuth = intent.getBooleanExtra("IS_FROM_AUTH", false)
    }
  }

  fun initViews() {

    // Passing this activity as the click listener is what routes the bottom options' taps into
    // onClick.
    binding.accountLoginBottomLayout.setData(LoginBottomLayout.BottomConfig().apply {
      setLoginType(100002)
      setClickListener(this@AccountLoginActivity)
    })

    binding.titleBarLogin.setLeftImg(R.drawable.icon_black_back) {
      Analytics.getInstance().getReporter().report(2400)
      onBackPressed()
    }
    binding.titleBarLogin.setTitleBarBackgroundColor(resources.getColor(R.color.white))

    binding.activityLoginInputPassword.apply {
      // Masks the password, and the right-side text opens the help sheet.
      setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
      setRightText("获取帮助")
      setRightTextClickListener {
        showHelpDialog()
        Analytics.getInstance().getReporter().report(2410)
      }
    }

    initAccountInput(binding.activityLoginInputUserId)
    initPasswordInput(binding.activityLoginInputPassword)
    // Prefills the account stored under "REGISTER_CUR_ACCOUNT" and puts the cursor after its last
    // character; a null or empty value leaves the field blank.
    val lastInputAccount = LoginStore.getString("REGISTER_CUR_ACCOUNT", "")
    if (!lastInputAccount.isNullOrEmpty()) {
      binding.activityLoginInputUserId.setText(lastInputAccount).apply {
        binding.activityLoginInputUserId.editText.setSelection(lastInputAccount.length)
      }
    }


    binding.activityLoginScrollView.apply {
      // The scroll view may take focus before its children, but the account input then requests
      // focus explicitly.
      descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
      isFocusable = true
      isFocusableInTouchMode = true
    }

    binding.activityLoginInputUserId.requestFocus()
    binding.activityLoginBtnLogin.setOnClickListener(this)
  }

  /**
   * Builds the bottom sheet once and reuses it; later calls only show it when it is not already
   * showing. The option listeners can rely on helpDialog being set, because they only run after
   * the assignment completes.
   */
  private fun showHelpDialog() {
    if (helpDialog == null) {
      helpDialog = BottomSheetDialog(this).apply {
        val page = this
        page.setContentView(R.layout.bottom_dialog_login_help)
        if (null != page.window) {
          // Uses the Material bottom sheet container id to give the sheet its own background
          // drawable.
          page.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
            .setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
        }

        page.findViewById<View>(R.id.vip_tips_layout)?.apply {
          // Sets a minimum height of 60% of the screen, e.g. 0.6 × 2000 px gives 1200 px.
          minimumHeight = (0.6 * DensityUtil.getScreenHeight()).toInt()
        }
        page.findViewById<TextView>(R.id.help_dialog_find_account)?.apply {
          setOnClickListener {
            ActivityRouter.startWebView(
              this@AccountLoginActivity, "", AppConstants.URL_FIND_ACCOUNT, false, "", false)
            Analytics.getInstance().getReporter().report(2404)
            helpDialog!!.dismiss()
          }
        }
        page.findViewById<TextView>(R.id.help_dialog_find_psw)?.apply {
          setOnClickListener {
            ActivityRouter.startFindPassword(this@AccountLoginActivity)
            Analytics.getInstance().getReporter().report(2405)
            helpDialog!!.dismiss()
          }
        }
        page.findViewById<TextView>(R.id.help_dialog_other_question)?.apply {
          //其他问题
          setOnClickListener {
            helpDialog!!.dismiss()
            ActivityRouter.startHelp(it.context, "登录帮助")
            Analytics.getInstance().getReporter().report(2411)
          }
        }
        page.findViewById<TextView>(R.id.help_dialog_cancel)?.setOnClickListener {
          helpDialog!!.dismiss()
        }
      }
    }
    if (!helpDialog!!.isShowing) {
      helpDialog!!.show()
    }
  }
}
