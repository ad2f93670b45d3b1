/*
 * Shows and edits the logged-in user's profile: nickname, ID, bound phone, real-name
 * certification, password, avatar and logout. The rows are filled from UserInfoManager on creation
 * and again whenever LoginManager reports a user-info change. The listener is registered in
 * onCreate and removed in onDestroy. Each row click reports an analytics event and routes to its
 * editor. The avatar path first checks camera and storage permissions, showing an explanation
 * dialog and requesting again until nothing is denied or the dialog is cancelled.
 */
package com.ll.llgame.module.account.view.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityMyInfoBinding
import com.ll.llgame.model.UserInfo
import config.AppConfig
import config.AppConstants
import router.ActivityRouter
import fb.UserInfoManager
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import log.Logger
import login.LoginManager
import login.LoginStateListener
import permission.PermissionCallback
import permission.PermissionRequester
import permission.PermissionRequest
import permissionutil.PermissionUtils
import f.AppChannel
import analytics.Analytics
import util.DensityUtil
import util.StringFormatter
import util.ToastUtils

/**
 * description: 编辑个人资料页
 */
class MyInfoActivity : GPUserBaseActivity(), View.OnClickListener, LoginStateListener {
	/**
	 * Assigned in onCreate before initView and refreshUserInfo read it; reading it earlier throws
	 * because it is lateinit.
	 */
	lateinit var binding: ActivityMyInfoBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMyInfoBinding.inflate(layoutInflater)
		setContentView(binding.root)
		LoginManager.getInstance().addListener(this)
		initView()
		refreshUserInfo()
	}

	override fun onDestroy() {
		super.onDestroy()
		LoginManager.getInstance().removeListener(this)
	}

	/**
	 * Closes the page on return whenever no user is logged in, for example after a logout made
	 * elsewhere.
	 */
	override fun onResume() {
		super.onResume()
		val u: UserInfo = UserInfoManager.getUserInfo()
		if (!u.isLogined) {
			Logger.info("MyInfoActivity", "auto finish")
			finish()
		}
	}

	/**
	 * Every row shares this activity as click listener, so onClick dispatches by view id; the
	 * avatar row's height is 60 dp converted to pixels.
	 */
	fun initView() {
		// 视图层初始化
		// 标题栏
		val navTitle = binding.activityMyInfoTitleBar
		navTitle.setTitle(getString(R.string.my_info_title))
		navTitle.setLeftImgOnClickListener { onBackPressed() }
		// 头像
		val head = binding.activityMyInfoHead
		head.setViewHeight(DensityUtil.dp2px(this, 60f))
		head.setOnClickListener(this)
		// 昵称
		binding.activityMyInfoNickname.setOnClickListener(this)
		// 绑定手机
		binding.activityMyInfoBindPhone.setOnClickListener(this)
		// 实名认证
		binding.activityMyInfoCertifyName.setOnClickListener(this)
		// 密码
		binding.activityMyInfoPassword.setOnClickListener(this)
		// ID
		binding.activityMyInfoLlId.setOnClickListener(this)
		// 退出登录流程
		binding.activityMyInfoLogout.setOnClickListener(this)
	}

	/**
	 * 更新用户信息
	 */
	fun refreshUserInfo() {
		// Without a login, the text rows are blanked and the phone and certification rows show
		// their not-set tips with the flag true; the early return leaves the Uin row's visibility
		// unchanged.
		val u: UserInfo = UserInfoManager.getUserInfo()
		if (!u.isLogined) {
			binding.activityMyInfoNickname.setTipText("", false)
			binding.activityMyInfoLlId.setTipText("", false)
			binding.activityMyInfoBindPhone.setTipText(getString(R.string.account_my_info_has_not_bind_tips), true)
			binding.activityMyInfoCertifyName.setTipText(getString(R.string.account_my_info_has_not_certify_name), true)
			return
		}
		binding.activityMyInfoNickname.setTipText(u.nickName, false)
		binding.activityMyInfoLlId.setTipText(u.userName, false)

		// 手机号
		val phone = u.phoneNum
		if (TextUtils.isEmpty(phone)) {
			binding.activityMyInfoBindPhone.setTipText(getString(R.string.account_my_info_has_not_bind_tips), true)
		} else {
			binding.activityMyInfoBindPhone.setTipText(StringFormatter.formatPhoneNum(phone), false)
		}

		// 实名认证
		val realName = u.realName
		// Certification counts as done only when both realName and realId are non-empty, and then
		// the name itself is shown.
		if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(u.realId)) {
			binding.activityMyInfoCertifyName.setTipText(getString(R.string.account_my_info_has_not_certify_name), true)
		} else {
			binding.activityMyInfoCertifyName.setTipText(realName, false)
		}
		binding.activityMyInfoUin.visibility = View.GONE
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.activity_my_info_head -> {
				// 头像
				onHeadClick()
			}
			R.id.activity_my_info_nickname -> {
				// 昵称
				onNicknameClick()
			}
			R.id.activity_my_info_bind_phone -> {
				// 绑定手机
				onBindPhoneClick()
			}
			R.id.activity_my_info_certify_name -> {
				// 实名认证
				onCertifyClick()
			}
			R.id.activity_my_info_password -> {
				// 修改密码
				onPasswordClick()
			}
			// The ID row opens a web page at URL_ACCOUNT_EDIT_LL_ID_INTRODUCE rather than an
			// editor.
			R.id.activity_my_info_ll_id -> {
				//跳转web
				ActivityRouter.openWebPage(this, "", AppConstants.URL_ACCOUNT_EDIT_LL_ID_INTRODUCE, false, "", false)
				Analytics.getInstance().getReporter().report(2203)
			}
			R.id.activity_my_info_logout -> {
				// 显示退出登录对话框
				showLogoutDialog()
			}
			else -> {}
		}
	}

	/**
	 * The upload runs only once nothing is denied, either at once or after the dialog flow in
	 * checkCameraPermission.
	 */
	fun onHeadClick() {
		Analytics.getInstance().getReporter().report(2117)
		checkCameraPermission(
			Runnable {
				pickAndUploadImage(3)
			}
		)
	}

	/**
	 * When nothing is denied the callback runs synchronously; otherwise the runnable is stored in
	 * PermissionDialogCallback so it can run after a later grant.
	 */
	fun checkCameraPermission(callback: Runnable) {
		val permissionRequest = PermissionRequest().addPermissions(
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)

		val deniedPermissions = PermissionUtils.getDeniedPermissions(
			*permissionRequest.permissions
		)

		if (deniedPermissions.size <= 0) {
			callback.run()
		} else {
			val dialogBuilder = ConfirmDialogBuilder()

			dialogBuilder.title = getString(R.string.tips)
			dialogBuilder.negativeText = getString(R.string.cancel)
			dialogBuilder.message = "未获取相机权限，将无法使用上传图片功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许“相机”权限"
			dialogBuilder.positiveText = "设置权限"

			dialogBuilder.listener = PermissionDialogCallback(this, permissionRequest, dialogBuilder,
				callback, deniedPermissions)
			DialogHelper.show(this, dialogBuilder)
		}
	}

	fun onNicknameClick() {
		Analytics.getInstance().getReporter().report(2118)
		openSetUserInfo(2)
	}

	fun onBindPhoneClick() {
		Analytics.getInstance().getReporter().report(2119)
		val u: UserInfo = UserInfoManager.getUserInfo()
		// Without a bound phone the bind flow starts, and a result code of 0 reports and calls
		// openMyInfo; a number already bound goes to the change flow instead.
		if (TextUtils.isEmpty(u.phoneNum)) {
			LoginManager.getInstance().bindPhone(this) { code ->
				if (code == 0) {
					Analytics.getInstance().getReporter().report(2123)
					openMyInfo()
				}
			}
		} else {
			openPhoneChange()
		}
	}

	fun onCertifyClick() {
		Analytics.getInstance().getReporter().report(2120)
		ActivityRouter.openCertifyPage(null)
	}

	fun onPasswordClick() {
		Analytics.getInstance().getReporter().report(2121)
		ActivityRouter.startChangeMiddlePwdActivity(this)
	}

	fun showLogoutDialog() {
		Analytics.getInstance().getReporter().report(2122)
		val dialogBuilder = ConfirmDialogBuilder()
		dialogBuilder.setCanceledOnTouchOutside(true)
		dialogBuilder.setTitle(getString(R.string.account_my_info_logout_title))
		dialogBuilder.setPositiveText(getString(R.string.account_my_info_logout_ok))
		dialogBuilder.setNegativeText(getString(R.string.cancel))
		// The explanatory message is left out for the PI_LiuLiu_Community channel, so that build
		// shows only the title.
		if (AppConfig.appChannel != AppChannel.PI_LiuLiu_Community) {
			dialogBuilder.setMessage(getString(R.string.account_my_info_logout_msg))
		}
		dialogBuilder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
			override fun onNegativeClick(dialog: Dialog, reference: Context) {
				dialog.dismiss()
			}

			override fun onPositiveClick(dialog: Dialog, reference: Context) {
				UserInfoManager.logout()
				dialog.dismiss()
				finish()
				ToastUtils.showToast(R.string.exit_success)
			}
		})
		DialogHelper.show(this, dialogBuilder)
	}

	/**
	 * The change code is ignored; any notification redraws every row from the current user info.
	 */
	override fun onUserInfoChanged(i: Int) {
		refreshUserInfo()
	}

	companion object {
		/**
		 * Any denial shows the same dialog again, otherwise the stored runnable runs; both
		 * outcomes are recorded and reported against the list denied before the request.
		 */
		class PermissionResultCallback(private val parent: PermissionDialogCallback) : PermissionCallback {
			override fun onResult(
				grantedPermissions: Array<String>,
				deniedPermissions: Array<String>
			) {
				if (deniedPermissions.isNotEmpty()) {
					DialogHelper.show(parent.activity, parent.dialogBuilder)
				} else {
					parent.runnable.run()
				}

				PermissionUtils.record(parent.deniedPermissions, grantedPermissions)

				PermissionUtils.report(
					"个人资料", parent.deniedPermissions, grantedPermissions
				)
			}
		}

		/**
		 * Holds what the result handler needs; unlike the login flow, cancelling only closes the
		 * dialog and the user stays on this page.
		 */
		class PermissionDialogCallback(val activity: MyInfoActivity, val permissionRequest: PermissionRequest,
									   val dialogBuilder: ConfirmDialogBuilder, val runnable: Runnable,
									   val deniedPermissions: List<String>
		) : ConfirmDialogBuilder.DialogButtonListener {
			override fun onPositiveClick(dialog: Dialog, reference: Context) {
				dialog.dismiss()
				PermissionRequester.request(
					activity, permissionRequest, PermissionResultCallback(this)
				)
			}

			override fun onNegativeClick(dialog: Dialog, reference: Context) {
				dialog.dismiss()
			}
		}
	}
}
