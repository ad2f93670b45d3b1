/*
 * Draws the bottom row of alternative login entries, and nothing is configured until setData.
 * setData stores a BottomConfig and picks between the phone-code and account-password entries by
 * loginType. It then gives the one shared click listener to every entry, so that listener must
 * tell views apart itself. The one-pass entry is shown only when QuickLoginManager supports it.
 * The register entry is hidden for certain app channels.
 */
package com.ll.llgame.module.account.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.WidgetLoginBottomLayoutBinding
import f.AppChannel
import quicklogin.QuickLoginManager
import config.AppConfig as Configs

class LoginBottomLayout : FrameLayout {
    private lateinit var binding: WidgetLoginBottomLayoutBinding
    /**
     * Null until setData. The update methods dereference it with !!, so setData must receive a
     * non-null config.
     */
    private var config: BottomConfig? = null

    class BottomConfig {
        /**
         * 100001 shows the account-password entry and hides the phone-code one, and 100002 does
         * the reverse. Any other value leaves both as the layout defines them.
         */
        var loginType: Int = 100001
        var clickListener: View.OnClickListener? = null
    }

    /**
     * Only the XML-inflation constructor is provided. The binding attaches its views directly to
     * this FrameLayout.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initBinding()
    }

    private fun initBinding() {
        binding = WidgetLoginBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun updateLoginButtons() {
        if (config!!.loginType == 100001) {
            binding.loginBottomLayoutLoginWithPhoneAndVerifyCode.visibility = View.GONE
            binding.loginBottomLayoutLoginWithAccountAndPsw.visibility = View.VISIBLE
        } else if (config!!.loginType == 100002) {
            binding.loginBottomLayoutLoginWithPhoneAndVerifyCode.visibility = View.VISIBLE
            binding.loginBottomLayoutLoginWithAccountAndPsw.visibility = View.GONE
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.loginBottomLayoutRegister.setOnClickListener(config!!.clickListener)
        binding.loginBottomLayoutLoginWithPhoneAndVerifyCode.setOnClickListener(config!!.clickListener)
        binding.loginBottomLayoutLoginWithAccountAndPsw.setOnClickListener(config!!.clickListener)

        val manager = QuickLoginManager.getInstance()
        // When supported, only the button is made visible and its separator line keeps its layout
        // visibility. When unsupported, both are hidden.
        if (manager.isSupported) {
            binding.loginBottomLayoutOnePass.visibility = VISIBLE
            binding.loginBottomLayoutOnePass.setOnClickListener(config!!.clickListener)
        } else {
            binding.loginBottomLayoutOnePassLine.visibility = GONE
            binding.loginBottomLayoutOnePass.visibility = GONE
        }

        val channel = Configs.CHANNEL
        // The register entry and its divider are hidden for PI_XXAppStore with a non-empty invite
        // code, or for PI_LiuLiu_APP when CHANNEL_ID matches any listed ID. Nothing here makes
        // them visible again on a later setData.
        if (channel == AppChannel.PI_XXAppStore &&
            !TextUtils.isEmpty(Configs.INVITE_CODE)
        ) {
            binding.loginBottomLayoutRegister.visibility = GONE
            binding.loginBottomLayoutRegisterDivider.visibility = GONE
        }else if (channel == AppChannel.PI_LiuLiu_APP){
            val ids = Configs.INVITE_FRIEND_CHANNEL_IDS
            val m = ids.size
            for(i in 0 until m){
                if (Configs.CHANNEL_ID == Configs.INVITE_FRIEND_CHANNEL_IDS[i]){
                    binding.loginBottomLayoutRegister.visibility = GONE
                    binding.loginBottomLayoutRegisterDivider.visibility = GONE
                    // Stops at the first matching ID, since the views are already hidden.
                    return
                }
            }
        }
    }

    /**
     * Can be called repeatedly, and each call re-applies visibility and rebinds every listener
     * from the new config.
     */
    fun setData(config: BottomConfig?) {
        this.config = config
        updateLoginButtons()
    }

    companion object
}
