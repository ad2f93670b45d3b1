/*
 * Edits the user's nickname or picks a new head image, depending on the "type" Intent extra read
 * in onCreate. setupViews reshapes one shared layout for the chosen mode. For type 2 it hides the
 * head pickers, pre-fills the current nickname and enables the finish button only for a changed,
 * non-blank name. For type 3 it hides the nickname widgets so only the head picker is shown.
 * Clicks are routed through onClick to chooseHead or submitNickname. The activity is registered on
 * EventBus from onCreate until onDestroy so that a successful login can fill in an empty nickname
 * field.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivitySetUserInfoBinding
import event.LoginEvent
import java.io.File
import config.AppConfig
import fb.UserInfoManager
import imagechoose.ImageChooseNotifier.ChooseCallback as PhotoPickCallback
import imagechoose.ImageChooseNotifier as PhotoPicker
import util.DensityUtil

class SetUserInfoActivity : GPUserBaseActivity(), View.OnClickListener {
  /**
   * 2 edits the nickname, 3 shows only the head picker; submitNickname() sends the picked head
   * for type 3.
   */
  private var type = 2
  /**
   * The nickname loaded in setupViews for type 2, also updated by onLoginResultEvent. The text
   * watcher compares against it to keep the finish button disabled for an unchanged name.
   */
  private var nickName = ""
  /**
   * Set only by the chooseHead callback; it stays null until an image is picked and is then passed
   * unchanged to the type 3 upload.
   */
  private var headFile: File? = null
  private lateinit var binding: ActivitySetUserInfoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySetUserInfoBinding.inflate(layoutInflater)
    setContentView(binding.root)
    EventBus.getDefault().register(this)

    readIntentType()
    bindListeners()
    setupViews(type)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }


  @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onLoginResultEvent(event: LoginEvent?) {
    if (event == null) {
      return
    }
    if (event.isLoginSuccess()) {
      // Fills the field only when it is empty, so text the user already typed is not overwritten.
      if (binding.activitySetUserInfoNickname.text.isEmpty()) {
        if (UserInfoManager.getUserInfo().getNickName().isNotEmpty()) {
          binding.activitySetUserInfoNickname.text = UserInfoManager.getUserInfo().getNickName()
          binding.activitySetUserInfoNickname.editText.setSelection(UserInfoManager.getUserInfo().getNickName().length)
          nickName = UserInfoManager.getUserInfo().getNickName()
        }
      }
    }
  }


  private fun readIntentType() {
    val intent = intent
    if (intent != null) {
      // Falls back to 2, the nickname mode, when the extra is absent.
      type = intent.getIntExtra("type", 2)
    }
  }

  /**
   * Calls the base class back handling directly. It is installed as the title-bar icon listener
   * for both types after setLeftImg.
   */
  private val leftClickListener = View.OnClickListener {
    super.onBackPressed()
  }

  private fun setupViews(pageType: Int) {
    binding.titleBar.setLeftImg(R.drawable.icon_black_back) {
      onBackPressed()
    }

    // In nickname mode the head widgets are hidden, and the margins of the remaining views are set
    // in code to 15dp sides with 10dp and 20dp top gaps.
    if (pageType == 2) {
      val titleBar = binding.titleBar
      titleBar.showLeftImg()
      titleBar.setLeftImgOnClickListener(leftClickListener)
      titleBar.setTitle("修改昵称")
      binding.rootContainer.setBackgroundColor(resources.getColor(R.color.dark_bg))
      binding.activitySetUserInfoChooseHead.visibility = View.GONE
      binding.activitySetUserInfoChoosePhoto.visibility = View.GONE
      val chooseParentLayoutParams = binding.activitySetUserInfoChooseParent.layoutParams as LinearLayout.LayoutParams
      chooseParentLayoutParams.topMargin = 0


      nickName = UserInfoManager.getUserInfo().getNickName()


      var nicknameBgLayoutParams = binding.activitySetUserInfoNicknameBg.layoutParams as LinearLayout.LayoutParams
      nicknameBgLayoutParams.setMargins(
        DensityUtil.dpToPx(this, 15f),
        DensityUtil.dpToPx(this, 10f),
        DensityUtil.dpToPx(this, 15f),
        0
      )
      binding.activitySetUserInfoNicknameBg.layoutParams = nicknameBgLayoutParams

      var nicknameLayoutParams = binding.activitySetUserInfoNickname.layoutParams as LinearLayout.LayoutParams
      nicknameLayoutParams.setMargins(DensityUtil.dpToPx(this, 15f), DensityUtil.dpToPx(this, 0f), DensityUtil.dpToPx(this, 10f), 0)
      binding.activitySetUserInfoNickname.layoutParams = nicknameLayoutParams
      binding.activitySetUserInfoNickname.text = nickName
      // Places the cursor after the pre-filled nickname.
      binding.activitySetUserInfoNickname.editText.setSelection(UserInfoManager.getUserInfo().getNickName().length)

      // 不显示分割线
      binding.activitySetUserInfoNickname.setDivider(8)

      var btnFinishLayoutParams = binding.activitySetUserInfoBtnFinish.layoutParams as LinearLayout.LayoutParams
      btnFinishLayoutParams.setMargins(
        DensityUtil.dpToPx(this, 15f),
        DensityUtil.dpToPx(this, 20f),
        DensityUtil.dpToPx(this, 15f),
        0
      )
      binding.activitySetUserInfoBtnFinish.layoutParams = btnFinishLayoutParams
      // Starts disabled because the field initially holds the unchanged nickname.
      binding.activitySetUserInfoBtnFinish.isEnabled = false
      binding.activitySetUserInfoNickname.setTextWatcher(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
          // Enabled only if the trimmed text is non-empty and differs from nickName. For example,
          // with nickName "Tom", typing "Tom" or "   " disables the button, and "Tom2" enables it.
          binding.activitySetUserInfoBtnFinish.isEnabled = !(TextUtils.isEmpty(
            editable.toString().trim { it <= ' ' }
          ) || editable.toString() == nickName)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

      })


      val tips = binding.activitySetUserInfoTips
      val params = tips.layoutParams as LinearLayout.LayoutParams
      params.leftMargin = DensityUtil.dpToPx(this, 13f)

      // The tip text from the layout is kept when AppConfig gives no tip.
      if (!TextUtils.isEmpty(AppConfig.getNicknameTips())) {
        tips.text = AppConfig.getNicknameTips()
      }
    } else if (pageType == 3) {
      binding.activitySetUserInfoNicknameBg.visibility = View.GONE
      binding.activitySetUserInfoNickname.visibility = View.GONE
      binding.activitySetUserInfoTips.visibility = View.GONE
      binding.titleBar.showLeftImg()
      binding.titleBar.setLeftImgOnClickListener(leftClickListener)
    }
  }

  private fun bindListeners() {
    limitNicknameBytes(binding.activitySetUserInfoNickname)
    binding.activitySetUserInfoChooseHead.setOnClickListener(this)
    binding.activitySetUserInfoBtnFinish.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.activity_set_user_info_choose_head -> {
        chooseHead()
      }
      R.id.activity_set_user_info_btn_finish -> {
        submitNickname()
      }
    }
  }

  private fun chooseHead() {
    PhotoPicker.getInstance().chooseImage(
      this,
      object : PhotoPickCallback {
        override fun onResult(resultCode: Int, path: List<String>) {
          // A result code of 0 is the only one handled. Only the first returned path is used and
          // any others are ignored.
          if (resultCode == 0) {
            // Posted to the UI thread because the callback updates views and headFile from the
            // picker's result.
            runOnUiThread {
              headFile = File(path[0])

              val imageView = binding.activitySetUserInfoChooseHead
              imageView.setImage(path[0])
              imageView.setCornerRadius(DensityUtil.dpToPxFloat(this@SetUserInfoActivity, 42f))
            }
          }
        }
      }, true
    )
  }

  private fun submitNickname() {
    // Text that is blank after trimming becomes "". Otherwise the untrimmed text is kept, so "  ab
    // " is sent as "  ab ".
    var nickname = binding.activitySetUserInfoNickname.text.trim { it <= ' ' }
    if (nickname.isNotEmpty()) {
      nickname = binding.activitySetUserInfoNickname.text
    } else {
      nickname = ""
    }

    when (type) {
      2 -> {
        if (TextUtils.isEmpty(nickname)) {
          showToast("昵称不能为空")
          return
        } else {
          updateUserInfoDefault(null, nickname, 2)
        }
      }
      // Sends the picked head with a null nickname. If no image was chosen, headFile is still null
      // here.
      3 -> uploadAvatarAndSave(headFile, null, 3)
    }
  }
}
