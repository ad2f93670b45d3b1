/*
 * Routes the outcome of a login attempt carried in an intent's LOGIN_RESULT extra, both on
 * creation and when a new intent reaches an existing instance. A result of 0, or a missing extra,
 * reopens a login page chosen from the login type and the accounts saved in LoginStore. Any other
 * value becomes a login result on LoginManager. When IS_FROM_AUTH is set it is forwarded to
 * AuthActivity, and then this activity finishes.
 */
package com.ll.llgame.module.account.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.ll.llgame.model.UserInfo
import router.ActivityRouter
import fb.UserInfoManager
import log.Logger
import login.LoginManager
import ji.LoginStore
import hi.ValidateUtils

class LoginEmptyActivity : GPUserBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.info(TAG, "onCreate $this")

        val intent = intent
        handleLoginResult(intent)

        applyStatusBarColor(Color.WHITE)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.info(TAG, "onNewIntent $this")

        handleLoginResult(intent)
    }

    /**
     * result stays 0 if reading the extra throws, so such an intent reopens a login page.
     */
    fun handleLoginResult(intent: Intent) {
        var result = 0

        try {
            result = intent.getIntExtra("LOGIN_RESULT", 0)

            Logger.info(TAG, "loginResult $result")
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }

        val isFromAuth = if (intent.hasExtra("IS_FROM_AUTH")) {
            intent.getBooleanExtra(
                "IS_FROM_AUTH", false
            )
        } else {
            false
        }

        Logger.info(TAG, "isFromAuth:$isFromAuth")

        if (result == 0) {
            // 按上次的登录方式重新打开登录页
            when (LoginStore.getInt("LAST_LOGIN_TYPE", 0)) {
                1 -> {
                    ActivityRouter.openNormalLoginPage(isFromAuth)
                }
                2 -> {
                    ActivityRouter.openPhoneLoginPage(isFromAuth)
                }
                0, 3 -> {
                    val registerAccount = LoginStore.getString("REGISTER_CUR_ACCOUNT")
                    val phoneAccount =
                        LoginStore.getString("PHONE_VERIFY_CODE_ACCOUNT")

                    // When phoneAccount is empty the last clause reduces to registerAccount being
                    // non-empty, so the normal page opens only for a saved register account that
                    // is not a mobile number; any saved phone account, or both accounts empty,
                    // opens the phone page.
                    if (TextUtils.isEmpty(phoneAccount) && !ValidateUtils.isMobileNumber(registerAccount) &&
                        (!TextUtils.isEmpty(registerAccount) || !TextUtils.isEmpty(phoneAccount))
                    ) {
                        ActivityRouter.openNormalLoginPage(isFromAuth)
                    } else {
                        ActivityRouter.openPhoneLoginPage(isFromAuth)
                    }
                }
                else -> {
                    val registerAccount = LoginStore.getString("REGISTER_CUR_ACCOUNT")
                    val phoneAccount =
                        LoginStore.getString("PHONE_VERIFY_CODE_ACCOUNT")
                    if (TextUtils.isEmpty(phoneAccount) && !ValidateUtils.isMobileNumber(registerAccount) &&
                        (!TextUtils.isEmpty(registerAccount) || !TextUtils.isEmpty(phoneAccount))
                    ) {
                        ActivityRouter.openNormalLoginPage(isFromAuth)
                    } else {
                        ActivityRouter.openPhoneLoginPage(isFromAuth)
                    }
                }
            }
        } else {
            // loginResult is what AuthActivity receives: 2 passes through, and any other non-zero
            // result becomes 0 if the user is now logged in and 1 otherwise.
            var loginResult = 0

            if (result == 2) {
                LoginManager.getInstance().setLoginResult(2)
                loginResult = 2
            } else {
                val loginUser: UserInfo = UserInfoManager.getUserInfo()

                if (loginUser.isLogined) {
                    LoginManager.getInstance().setLoginResult(0)
                } else {
                    LoginManager.getInstance().setLoginResult(1)

                    Logger.error(
                        TAG,
                        "login fail. pay attention.pay attention."
                    )
                    loginResult = 1
                }
            }

            if (isFromAuth) {
                // CLEAR_TOP brings an existing AuthActivity in the task to the top instead of
                // stacking a new one above this activity.
                val intent = Intent(this, AuthActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.putExtra(
                    "INTENT_KEY_OF_LOGIN_RESULT", loginResult
                )

                startActivity(intent)
            }

            // Only the non-zero branch finishes; for a zero result this activity is left running
            // after the login page is opened.
            finish()
        }
    }

    companion object {
        private const val TAG = "LoginEmptyActivity"
    }
}
