/*
 * Binds an MJCommonItemData to a list row, showing its name and icon, then either up to two labels
 * or a description, a follow toggle and bottom-container margins. Tapping the bottom container
 * opens a web page built from the item's appId and sends an analytics event chosen by sourceType.
 * The follow button first requires a logged-in user, then adds or removes a favorite according to
 * its selected state and logs the new state. Labels are placed from a one-shot pre-draw listener,
 * so the name's measured width is known by then. Every bind replaces the click listeners and
 * resets the margins.
 */
package com.ll.llgame.module.common.view.widget

import analytics.Analytics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import bean.MJCommonItemData
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMjCommonItemBinding
import common.ActivityRouter
import fb.UserInfoManager
import config.AppConstants
import stat.AnalyticsEvent as AppConfig
import favorite.FavoriteManager
import helper.TextWidthHelper
import login.LoginManager

class HolderMJCommonItem(itemView: View) : BaseViewHolder<MJCommonItemData>(itemView) {
  private val binding = HolderMjCommonItemBinding.bind(itemView)

  fun getBinding(): HolderMjCommonItemBinding {
    return binding
  }

  override fun setData(data: MJCommonItemData) {
    super.setData(data)
    binding.llBottomContainer.setOnClickListener {
      ActivityRouter.jumpToWebView(mContext, "", AppConstants.URL_MJ_DETAIL + data.appId)
      // sourceType 0 sends event 1207 and 1 sends AppConfig.EVENT_MJ_CLICK; any other value sends
      // no event, but the page has already been opened.
      when (data.sourceType) {
        0 -> {
          Analytics.getInstance().newEvent().put("appName", data.appName).put("pkgName", data.pkgName).send(1207)
        }
        1 -> {
          Analytics.getInstance().newEvent().put("appName", data.appName).put("pkgName", data.pkgName).send(AppConfig.EVENT_MJ_CLICK)
        }
      }
    }

    binding.tvGameName.text = data.appName
    binding.ciGameIcon.setImage(data.iconUrl, R.drawable.default_icon)

    // Labels and description never show together: with at least one label, the description stays
    // hidden even when it is set.
    if (data.labelList.isNullOrEmpty()) {
      binding.flGameLabelContainer.visibility = View.GONE
      if (TextUtils.isEmpty(data.description)){
        binding.tvGameDescription.visibility = View.GONE
      } else {
        binding.tvGameDescription.visibility = View.VISIBLE
        binding.tvGameDescription.text = data.description
      }
    } else {
      binding.flGameLabelContainer.visibility = View.VISIBLE
      binding.tvGameDescription.visibility = View.GONE

      // Labels are laid out once the name's width is known
      binding.tvGameName.viewTreeObserver.addOnPreDrawListener(object :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
          // The listener removes itself before doing its work, so the labels are laid out once for
          // this bind rather than before every frame.
          binding.tvGameName.viewTreeObserver.removeOnPreDrawListener(this)
          // At most the first two labels are passed; five labels become subList(0, 2), and one
          // label is passed as it is.
          TextWidthHelper.showLabels(
            binding.flGameLabelContainer,
            if (data.labelList!!.size > 2) data.labelList!!.subList(0, 2) else data.labelList!!,
            binding.tvGameName.width
          )
          // Returning true lets the current frame draw.
          return true
        }
      })
    }

    // Type 1 here matches the 1 passed to addFavorite and removeFavorite below.
    binding.tvGameFollowButton.bindFollowState(data.appId, 1)
    binding.tvGameFollowButton.setOnClickListener {
      val loginInfo = UserInfoManager.getUserInfo()
      // A user who is not logged in only gets the login flow; the follow action does not run, so
      // it needs another tap after login.
      if (!loginInfo.isLogined) {
        LoginManager.getInstance().login(mContext, null)
        return@setOnClickListener
      }

      // Selected is treated as already favorited, so a tap removes it and logs state "0";
      // otherwise the tap adds it and logs "1".
      if (binding.tvGameFollowButton.isSelected) {
        // 取消收藏
        FavoriteManager.getInstance().removeFavorite(mData.appId, 1)
        when (data.sourceType) {
          0 -> {
            Analytics.getInstance().newEvent().put("appName", data.appName).put("state", "0").send(1217)
          }
          1 -> {
            Analytics.getInstance().newEvent().put("appName", data.appName).put("state", "0").send(AppConfig.EVENT_MJ_FOLLOW)
          }
        }
      } else {
        // 收藏
        FavoriteManager.getInstance().addFavorite(mData.appId, 1)
        when (data.sourceType) {
          0 -> {
            Analytics.getInstance().newEvent().put("appName", data.appName).put("state", "1").send(1217)
          }
          1 -> {
            Analytics.getInstance().newEvent().put("appName", data.appName).put("state", "1").send(AppConfig.EVENT_MJ_FOLLOW)
          }
        }
      }
    }

    // Margins are always written, so a recycled row never keeps an earlier item's values; a
    // non-positive value such as -8 becomes 0.
    if (data.marginStart > 0) {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).marginStart = data.marginStart
    } else {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
    }

    if (data.marginEnd > 0) {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = data.marginEnd
    } else {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
    }

    if (data.marginBottom > 0) {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = data.marginBottom
    } else {
      (binding.llBottomContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
    }
  }
}
