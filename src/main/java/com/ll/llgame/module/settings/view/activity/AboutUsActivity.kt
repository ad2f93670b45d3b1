/*
 * Shows the about screen: an app name chosen by build channel, a title bar that closes the
 * activity, the version, a two-part tappable agreement text and a serial-number line. Each link
 * opens a dialog through ActivityRouter. onCreate inflates the view binding before initViews,
 * since every init step writes into it.
 */
package com.ll.llgame.module.settings.view.activity

import span.ClickableLinkSpan
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAboutUsBinding
import com.ll.llgame.view.activity.BaseActivity
import f.AppChannel
import router.ActivityRouter
import fb.UserInfoManager
import hi.AppContext
import util.StringFormatter
import config.AppConfig
import config.AppConstants

class AboutUsActivity : BaseActivity() {

    private lateinit var binding : ActivityAboutUsBinding

    override fun setLightStatusBarMode() {
        // The light status bar flag and white status bar are applied only on API 23 and up.
        // Assigning systemUiVisibility to this single flag replaces any other visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    private fun initCopyrightText() {
        val desc = getString(R.string.gp_game_about_us_copyright_dec)
        val clickString = SpannableString(desc)

        val protocolColor = resources.getColor(R.color.tips_color)

        // The spans use fixed offsets into the string resource. Indices 0 to 5 open the user
        // agreement, and index 7 to the end opens the privacy policy, so index 6 stays unlinked.
        // Changing the string's text means checking these offsets.
        clickString.setSpan(
            ClickableLinkSpan(protocolColor, false) {
                ActivityRouter.showDialog(this, "", AppConstants.USER_AGREEMENT)
            },
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        clickString.setSpan(
            ClickableLinkSpan(protocolColor, false) {
                ActivityRouter.showDialog(this, "", AppConstants.PRIVACY_POLICY)
            },
            7,
            clickString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.protocolText.apply {
            text = clickString
            // The spans receive taps only with LinkMovementMethod. A highlightColor of 0 removes
            // the press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
        }

        binding.aboutUsVersion.apply {
            val version = getString(R.string.gp_game_about_us_version)
            text = StringFormatter.format(version, AppContext.getVersion(this@AboutUsActivity))
        }
    }

    private fun initTitleBar() {
        binding.appName.apply {
            // The channel picks the displayed name, and any other channel gets the default name.
            if (AppConfig.channel == AppChannel.PI_LiuLiu_Community) {
                text = "星河乐园圈"
            } else if (AppConfig.channel == AppChannel.PI_XXAppStore) {
                text = "云帆乐园"
            } else {
                text = "星河乐园"
            }
        }

        binding.aboutUsTitleBar.apply {
            midTitle.text = getString(R.string.gp_game_about_us)
            setTitleBarBackgroundColor(resources.getColor(R.color.white))
            setLeftImgOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
    }

    private fun initViews() {
        // 初始化标题栏
        initTitleBar()
        // 初始化版权信息
        initCopyrightText()
        // 刷新序列号
        refreshUserUin()
    }

    private fun refreshUserUin() {
        val userInfo = UserInfoManager.getUserInfo()
        // Logged-in users see the serial number and uin through the about_us_uin format. Otherwise
        // only the serial number shows, through a literal format string. Visibility is set only in
        // the logged-in branch.
        if (userInfo.isLogined) {
            binding.userUin.visibility = View.VISIBLE
            binding.userUin.text = StringFormatter.format(
                getString(R.string.about_us_uin),
                AppConfig.serialNumber.toString(),
                UserInfoManager.getUserInfo().uin.toString()
            )
        } else {
            binding.userUin.text =
                StringFormatter.format("序列号: c%s", AppConfig.serialNumber.toString())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews, because every init method reads it.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }
}
