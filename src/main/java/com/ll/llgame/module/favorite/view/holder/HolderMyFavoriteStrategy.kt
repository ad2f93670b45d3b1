/*
 * Binds one favorited strategy post into a list row: author avatar, post time, author badges, game
 * icon and name, title, content, first picture and a cancel button. Badge visibility depends on
 * AppConfig.channel and on the author's official, month-card and userTime fields. The game-name
 * and nickname widths need real view widths, so they are set in pre-draw listeners that each bind
 * adds, after layout. Clicking the row or the content opens the post detail through ActivityRouter
 * with the post's url.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import cc.FavoriteManager
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding
import dc.FavoriteItem2
import f.AppChannel
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter
import config.AppConfig
import analytics.Analytics

class HolderMyFavoriteStrategy(itemView: View) : BaseViewHolder<FavoriteItem2>(itemView) {

  companion object {
    /**
     * Cancel-button handler: asks FavoriteManager to remove this post's id with the argument 3,
     * then sends analytics event 2184 with the app name and post id.
     */
    private class StrategyReportClickListener(private val item: FavoriteItem2) :
        View.OnClickListener {

      override fun onClick(v: View?) {
        FavoriteManager.getInstance()
            .removeFavorite(item.info.strategyPost.base.id, 3)
        Analytics.instance().newBuilder().put("appName", item.info.strategyPost.base.appName)
            .put("postID", item.info.strategyPost.base.id.toString())
            .send(2184)
      }
    }
  }

  val binding = HolderFavoritePostNormalBinding.bind(this.itemView)

  init {
    // Reads mData when the click happens, not when the holder is built, so a recycled holder opens
    // the post it currently shows.
    itemView.setOnClickListener {
      ActivityRouter.openPostDetail(itemView.context, "", mData.info.strategyPost.base.url)
    }

  }

  override fun setData(item: FavoriteItem2) {
    super.setData(item)
    binding.commentUserIcon.setImage(item.info.strategyPost.user.iconUrl, DefaultImageOptions.get())
    // The post time is in seconds and is multiplied to milliseconds, e.g. 1700000000 becomes
    // 1700000000000. A time of 0 or less leaves the label's text unchanged.
    if (item.info.strategyPost.base.time > 0) {
      binding.communityCommentTime.text =
          TimeFormatter.format(item.info.strategyPost.base.time * 1000)
    }

    binding.time.visibility = View.GONE
    binding.point.visibility = View.GONE

    val channel = AppConfig.channel
    // This channel hides all three author badges. Every other channel shows the official badge
    // alone, or else the month card and hours as each applies.
    if (channel == AppChannel.PI_LiuLiu_Community) {
      binding.ivCommunityCommentOfficial.visibility = View.GONE
      binding.ivCommunityCommentMonthCard.visibility = View.GONE
      binding.tvCommunityUserTime.visibility = View.GONE
    } else {
      if (item.info.strategyPost.user.isOfficial) {
        binding.ivCommunityCommentOfficial.visibility = View.VISIBLE
        binding.ivCommunityCommentMonthCard.visibility = View.GONE
        binding.tvCommunityUserTime.visibility = View.GONE
      } else {
        binding.ivCommunityCommentOfficial.visibility = View.GONE
        if (item.info.strategyPost.user.isMonthCard) {
          binding.ivCommunityCommentMonthCard.visibility = View.VISIBLE
        } else {
          binding.ivCommunityCommentMonthCard.visibility = View.GONE
        }
        if (item.info.strategyPost.user.userTime > 0) {
          binding.tvCommunityUserTime.visibility = View.VISIBLE
          // userTime is in seconds. For example, 5400 / 3600 = 1.5 is shown as "1.5小时".
          binding.tvCommunityUserTime.text =
              String.format("%.1f小时", item.info.strategyPost.user.userTime / 3600f)
        } else {
          binding.tvCommunityUserTime.visibility = View.GONE
        }
      }
    }

    // Runs after the branch above, so this channel never shows the month card, even for a
    // month-card user.
    if (channel == AppChannel.PI_XXAppStore) {
      binding.ivCommunityCommentMonthCard.visibility = View.GONE
    }
    binding.cancelBtn.visibility = View.VISIBLE
    // Builds a new listener on each bind, so the button acts on the item bound last.
    binding.cancelBtn.setOnClickListener(StrategyReportClickListener(item))

    binding.communityPostGameIcon.setImage(item.info.strategyPost.base.gameIcon, DefaultImageOptions.get())
    if (item.info.strategyPost.base.title.isNotEmpty()) {
      binding.communityPostCommentContentTitle.text = item.info.strategyPost.base.title
      binding.communityPostCommentContentTitle.visibility = View.VISIBLE
    } else {
      binding.communityPostCommentContentTitle.visibility = View.GONE
    }
    binding.communityPostCommentContent.text = item.info.strategyPost.base.content

    // Unlike the row click, this passes an extra true to openPostDetail.
    binding.communityPostCommentContent.setOnClickBlock {
      ActivityRouter.openPostDetail(mContext, "", item.info.strategyPost.base.url, true)
      false
    }
    // Relies on picturesList holding at least one entry whenever pictureCount is positive; only
    // the first picture is shown.
    if (item.info.strategyPost.base.pictureCount > 0) {
      binding.communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
      binding.communityPostCommentContentImage.setOverrideScaleType(false)
      binding.communityPostCommentContentImage.setImage(item.info.strategyPost.base.picturesList[0].url)
      binding.communityPostCommentContentImage.visibility = View.VISIBLE
    } else {
      binding.communityPostCommentContentImage.visibility = View.GONE
    }

    // 游戏名字宽度还原计算
    binding.gameName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        // Removes itself first so the width is computed once for each listener added.
        binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
        val time_width = binding.time.paint.measureText(binding.time.text.toString()).toInt() + DensityUtil.dp2px(itemView.context, 20)
        // The width left for the name is the row width minus four 12 dp gaps, the game icon, the
        // time text plus 20 dp, and the cancel button. For example, with 12 dp = 36 px: 1080 − 144
        // − 120 − 120 − 150 = 546 px.
        binding.gameName.maxWidth = (itemView.width - DensityUtil.dp2px(itemView.context, 12 .toFloat()) * 4) - binding.communityPostGameIcon.width - time_width - binding.cancelBtn.width
        binding.gameName.visibility = View.VISIBLE
        binding.gameName.visibility = View.VISIBLE
        binding.gameName.text = item.info.strategyPost.base.appName.toString()
        // Returning true lets the pending frame draw.
        return true
      }
    })

    // 用户名字可用宽度计算
    binding.communityCommentUsername.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        binding.tvCommunityCommentUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)
        // Starts from the row width minus 76 dp. Each visible badge then takes its own width, its
        // start margin and 1 more pixel.
        var name_max_width = itemView.width - DensityUtil.dp2px(itemView.context, 76 .toFloat())
        if (binding.tvCommunityUserTime.visibility == View.VISIBLE) {
          // The hours badge is measured from its text plus 20 dp, not from its view width.
          name_max_width -= binding.tvCommunityUserTime.paint.measureText(binding.tvCommunityUserTime.text.toString()).toInt() + DensityUtil.dp2px(itemView.context, 20) + (binding.tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams).marginStart + 1
        }
        if (binding.ivCommunityCommentMonthCard.visibility == View.VISIBLE) {
          name_max_width -= binding.ivCommunityCommentMonthCard.width + (binding.ivCommunityCommentMonthCard.layoutParams as LinearLayout.LayoutParams).marginStart + 1
        }
        if (binding.ivCommunityCommentOfficial.visibility == View.VISIBLE) {
          name_max_width -= binding.ivCommunityCommentOfficial.width + (binding.ivCommunityCommentOfficial.layoutParams as LinearLayout.LayoutParams).marginStart + 1
        }

        // Sets the text only after the limit, so a long nickname is bounded by the space left
        // beside the badges.
        binding.communityCommentUsername.maxWidth = name_max_width
        binding.communityCommentUsername.visibility = View.VISIBLE
        binding.communityCommentUsername.text = item.info.strategyPost.user.nickname

        return true
      }
    })
  }
}
