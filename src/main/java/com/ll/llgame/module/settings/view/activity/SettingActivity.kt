/*
 * Runs the settings screen. onCreate inflates a view binding, then initViews sets up the title
 * bar, a debug-only server switch, the update row and the about and feedback rows, all sent
 * through the one onClick. Tapping the update row asks UpdateRedDotHelper to start a check, and a
 * loading indicator is shown only if the check actually started. The callback hides the indicator
 * and passes the result to handleUpdateResult, which shows a dialog or toast, re-syncs the row's
 * progress with the helper's isUpdating flag and posts an UpdateCheckEvent. Flipping the server
 * switch stores the choice and restarts the process.
 */
package com.ll.llgame.module.settings.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivitySettingBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.SplashActivity
import router.ActivityRouter
import config.AppConfig
import common.UpdateRedDotHelper
import fb.UserInfoManager
import config.DebugConfig
import event.UpdateCheckEvent
import net.NetResult
import proto.AppApiProto
import analytics.Analytics
import ji.LoginStore
import hi.AppContext
import util.ToastUtils

class SettingActivity : BaseActivity(), View.OnClickListener {

    companion object {

    }

    /**
     * Assigned in onCreate before initViews; every view access goes through it, so no other method
     * may run before onCreate.
     */
    private lateinit var settingBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)
        initViews()
    }

    /**
     * 检测更新
     */
    private fun checkForUpdate() {
        // checkUpdate returns whether a request was started; the result arrives later through the
        // callback.
        val checkStart =
            UpdateRedDotHelper.checkUpdate(object : UpdateRedDotHelper.UpdateCallback {
                override fun onResult(success: Boolean, updateResult: NetResult) {
                    // Hidden before the result is examined, so the spinner goes away on failure as
                    // well as success.
                    hideLoading()
                    handleUpdateResult(success, updateResult)
                }
            })
        if (checkStart) {
            showLoading()
        } else {
            showNoNetToast()
        }
    }

    private fun handleUpdateResult(success: Boolean, updateResult: NetResult) {
        if (success) {
            val rsp = updateResult.data as AppApiProto
            val appUpdateRes = rsp.appUpdateRes
            val code = appUpdateRes.updateCode

            // Codes 101, 102 and 103 open the update dialog and 0 shows a toast; any other code
            // shows nothing but still reaches the two steps below.
            when (code) {
                101, 102, 103 -> {
                    UpdateRedDotHelper.dialog.showUpdate(this@SettingActivity, rsp)
                }
                0 -> {
                    ToastUtils.show("当前已是最新版本")
                }
            }

            // Re-reads the helper's shared isUpdating flag so the row's progress matches it after
            // the dialog step.
            setUpdateLoading(UpdateRedDotHelper.isUpdating)

            // Posted after every successful check, whatever the update code was.
            EventBus.getDefault().post(UpdateCheckEvent())
        } else {
            showNoNetToast()
        }
    }

    /**
     * 隐藏当前渠道信息
     */
    private fun hideChannelLayout() {
        settingBinding.settingChannelLayout.visibility = View.GONE
    }

    /**
     * One listener serves the title bar's left image and three rows; any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> {
                finish()
            }
            R.id.setting_feedback_suggest -> {
                ActivityRouter.openFeedback(this@SettingActivity)
                Analytics.getInstance().reporter.addParam("page", "设置页")
                    .report(2126)
            }
            R.id.more_about_us -> {
                startActivity(
                    Intent(
                        this@SettingActivity,
                        AboutUsActivity::class.java
                    )
                )
                Analytics.getInstance().reporter.report(2114)
            }
            R.id.more_update -> {
                checkForUpdate()
                Analytics.getInstance().reporter.report(2113)
            }
        }
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        initTitleBar()
        initSwitchUrl()
        hideChannelLayout()

        settingBinding.moreUpdate.setRedDot(
            AppContext.isUpdateAllowed(this@SettingActivity), false)
        settingBinding.moreUpdate.setOnClickListener(this)
        settingBinding.moreAboutUs.setOnClickListener(this)
        settingBinding.settingFeedbackSuggest.setOnClickListener(this)
        // Shows progress at once if an update is already running when the screen opens.
        setUpdateLoading(UpdateRedDotHelper.isUpdating)
        // Hiding happens after the listener is attached, so a hidden row is simply unreachable.
        if (AppConfig.HIDE_UPDATE) {
            settingBinding.moreUpdate.visibility = View.GONE
        }
    }

    private fun initSwitchUrl() {
        if (DebugConfig.IS_DEBUG) {
            settingBinding.moreSwitchUrl.visibility = View.VISIBLE
            // When nothing has been stored yet, DebugConfig.USE_TEST_URL is the default.
            val isOpen = LoginStore.getBoolean("KEY_TEST_SWITCH_URL", DebugConfig.USE_TEST_URL)
            if (isOpen) {
                settingBinding.moreSwitchUrlText.text = "现在是测试服"
            } else {
                settingBinding.moreSwitchUrlText.text = "现在是正式服"
            }
        } else {
            settingBinding.moreSwitchUrl.visibility = View.GONE
        }

        // Set before the listener below is attached, so this initial assignment cannot trigger a
        // restart.
        settingBinding.moreSwitchUrlTb.isChecked =
            LoginStore.getBoolean("KEY_TEST_SWITCH_URL", DebugConfig.USE_TEST_URL)

        settingBinding.moreSwitchUrlTb.setOnCheckedChangeListener { _, isChecked ->
            LoginStore.putBoolean("KEY_TEST_SWITCH_URL", isChecked)
            // Reads back the value just written; both branches end in restartApp, so any toggle
            // restarts the app.
            val isOpen = LoginStore.getBoolean("KEY_TEST_SWITCH_URL", DebugConfig.USE_TEST_URL)
            if (isOpen) {
                settingBinding.moreSwitchUrlTb.text = "现在是测试服"
                restartApp()
            } else {
                settingBinding.moreSwitchUrlTb.text = "现在是正式服"
                restartApp()
            }
        }
    }

    /**
     * 初始化标题头
     */
    private fun initTitleBar() {
        with(settingBinding.titleBar) {
            midTitle.text = getText(R.string.main_mine_setting)
            setLeftImgOnClickListener(this@SettingActivity)
        }
    }

    /**
     * 清除用户信息并重启应用
     */
    private fun restartApp() {
        // Logs out first so the relaunched app does not reuse the session from the other server.
        UserInfoManager.logout()
        val intent = Intent(AppContext.getContext(), SplashActivity::class.java).apply {
            // NEW_TASK is needed because the start comes from the application context, not from an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        AppContext.getContext().startActivity(intent)
        // Ends this process right after requesting the splash screen, so the new start reads the
        // stored server choice afresh.
        Process.killProcess(Process.myPid())
    }

    private fun setUpdateLoading(show: Boolean) {
        if (show) {
            settingBinding.moreUpdate.showProgress()
        } else {
            settingBinding.moreUpdate.hideProgress()
        }
    }
}
