/*
 * Runs a quick-authorization screen that another app opens with auth parameters as hex-encoded,
 * XXTEA-encrypted JSON. handleIntent decrypts these into authParams and sets the LoginManager
 * channel id. initUserInfo then shows the caller's app icon and the current account, and a user
 * who is not logged in goes straight to the login dialog. The dialog's outcome arrives through
 * onNewIntent as a result code, while the authorize button calls AuthManager.requestAuth. Both
 * finish helpers set result code 1002, hand the result Intent to AuthResultHelper, reset the
 * channel id to -1 and close the screen.
 */
package com.ll.llgame.module.account.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAuthBinding
import com.ll.llgame.view.activity.BaseActivity
import fb.UserInfoManager
import login.LoginManager
import util.NetworkUtils
import util.StringFormatter
import util.ToastUtils
import auth.AuthManager
import auth.requestAuth
import ki.HexCodec
import ki.XXTea
import org.json.JSONObject
import t3.AuthParams
import t3.AuthRequest
import t3.AuthResultHelper
import analytics.Analytics

/**
 * 快捷授权Activity
 * 用于第三方应用快捷登录授权
 */
class AuthActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAuthBinding
    /**
     * Stays null until a readable auth-params extra arrives. initUserInfo reads it for the package
     * name, so handleIntent must run first.
     */
    private var authParams: AuthParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleIntent(intent)

        initTitleBar()
        initUserInfo()

        // 检查登录状态
        val userInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined()) {
            // 未登录，显示登录弹窗
            showLoginDialog()
            Analytics.getInstance().getEventReporter()
                .report(2436)
        } else {
            Analytics.getInstance().getEventReporter()
                .report(2433)
        }
    }

    /**
     * Later intents, such as one carrying a login result, go through the same handling as the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * 处理Intent参数
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }

        // 检查是否是登录结果回调
        if (intent.hasExtra("INTENT_KEY_OF_LOGIN_RESULT")) {
            val result = intent.getIntExtra("INTENT_KEY_OF_LOGIN_RESULT", 1)
            when (result) {
                0 -> {
                    // 登录成功，完成授权
                    finishAuthSuccess()
                }
                1 -> {
                    // 登录失败，无网络
                    finishAuthWithMessage(getString(R.string.gp_game_no_net))
                }
                2 -> {
                    // 取消登录
                    finishAuthWithMessage("取消登录")
                }
            }
            return
        }

        // 解析授权参数
        if (intent.hasExtra("INTENT_KEY_AUTH_PARAMS")) {
            val json = intent.getStringExtra("INTENT_KEY_AUTH_PARAMS")
            // The extra is hex-decoded and then decrypted with a fixed key. If decoding gives null
            // or no bytes, authParams and the channel id stay as they were.
            val getParams = HexCodec.decode(json)
            if (getParams != null && getParams.isNotEmpty()) {
                val result = XXTea.XXTeaDecrypt(
                    getParams,
                    getParams.size,
                    "XXTEA_KEY_PLACEHOLDER".toByteArray()
                )
                val str = String(result)
                try {
                    // Any exception from parsing or from setting the channel id lands in the
                    // catch, which sets the channel id to -1. authParams may already be assigned
                    // by then.
                    val object1 = JSONObject(str)
                    authParams = AuthParams.fromJson(object1)
                    // 保存渠道ID
                    LoginManager.getInstance().setChannelId(authParams!!.channelId.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 参数解析失败，设置默认渠道
                    LoginManager.getInstance().setChannelId(-1)
                }
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        binding.authTitleBar.setTitle(getString(R.string.app_name) + "快捷登录")
        binding.authTitleBar.setLeftImg(R.drawable.icon_category_close, this)
    }

    /**
     * 初始化用户信息
     */
    private fun initUserInfo() {
        // 设置默认图标
        binding.authAppIcon.setImageDrawable(DefaultImageOptions.getDefaultDrawable())

        // 尝试获取应用图标
        try {
            // The caller's icon replaces the default only when authParams has a package name. An
            // unknown package makes getApplicationIcon throw, and the catch keeps the default.
            if (authParams != null && !TextUtils.isEmpty(authParams!!.packageName)) {
                val packageManager = packageManager
                val icon = packageManager.getApplicationIcon(authParams!!.packageName)
                binding.authAppIcon.setImageDrawable(icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 从用户信息中获取数据
        val userInfoManager = UserInfoManager.getUserInfo()
        var phone = ""
        // A formatted phone number is shown when there is one, otherwise the user name.
        if (!TextUtils.isEmpty(userInfoManager.phoneNum)) {
            phone = StringFormatter.formatPhone(userInfoManager.phoneNum)
        } else {
            phone = userInfoManager.userName
        }
        binding.authAccount.text = phone
        binding.authNickname.text = userInfoManager.nickName

        // 设置按钮监听器
        binding.authLogin.setOnClickListener(this)
        binding.authSwitchAccount.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.auth_login -> {
                // 用户登录授权
                performAuth()
                Analytics.getInstance().getEventReporter()
                    .report(2434)
            }
            R.id.auth_switch_account -> {
                // 切换账号
                showLoginDialog()
                Analytics.getInstance().getEventReporter()
                    .report(2435)
            }
            // The left title bar image is handled as back, so it ends through
            // finishAuthWithMessage with a cancel message.
            R.id.left_img -> {
                onBackPressed()
            }
        }
    }

    /**
     * 执行授权
     */
    private fun performAuth() {
        // Without a network, only a toast appears, and the screen stays open for another try.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showRes(R.string.gp_game_no_net)
            return
        }

        showLoading()

        AuthManager.requestAuth(object : AuthCallback {
            override fun onSuccess() {
                hideLoading()
                finishAuthSuccess()
            }

            override fun onFailure(message: String?) {
                hideLoading()
                finishAuthWithMessage(message)
            }

            // A cancelled request keeps the screen open and shows the login dialog again instead
            // of finishing.
            override fun onCancel() {
                hideLoading()
                showLoginDialog()
            }
        })
    }

    /**
     * 显示登录弹窗
     */
    private fun showLoginDialog() {
        LoginManager.getInstance().showLogin(this, null, true)
    }

    /**
     * 授权成功，完成授权
     */
    private fun finishAuthSuccess() {
        ToastUtils.showText("登录成功")

        val result = Intent()
        setResult(1002, result)

        // 设置授权结果：用户LoginKey和包名
        val authResult = AuthRequest()
        val userInfo = UserInfoManager.getUserInfo()
        authResult.setLoginKey(userInfo.loginKey)
        authResult.setPackageName(packageName)
        AuthResultHelper.getInstance().deliverResult(result, authResult)

        // Resetting to -1 undoes the channel id set in handleIntent.
        LoginManager.getInstance().setChannelId(-1)

        finish()
    }

    /**
     * 授权失败，返回错误信息
     */
    private fun finishAuthWithMessage(message: String?) {
        // A null or empty message falls back to a generic error toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showText(message)
        } else {
            ToastUtils.showText("发生未知错误，请稍后重试")
        }

        val result = Intent()
        setResult(1002, result)

        // 设置授权结果为空
        AuthResultHelper.getInstance().deliverResult(result, null)

        // 清除渠道ID
        LoginManager.getInstance().setChannelId(-1)
        finish()
    }

    /**
     * Back is reported to the caller as a cancelled login, not as a plain close.
     */
    override fun onBackPressed() {
        finishAuthWithMessage("取消登录")
    }

    /**
     * 授权回调接口
     */
    interface AuthCallback {
        fun onSuccess()
        fun onFailure(message: String?)
        fun onCancel()
    }

    companion object
}
