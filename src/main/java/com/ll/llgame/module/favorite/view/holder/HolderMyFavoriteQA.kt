/*
 * Binds one favorited Q&A post into a list row, showing the author, badges, game, question, answer
 * text and first picture. Tapping the row or the answer text opens the post detail through its
 * jump URL, and the cancel button removes the favorite and logs an analytics event. Which badges
 * show depends on the app channel and the author's flags. Two pre-draw listeners then size the
 * game name and the username to the row width left over, since view widths are only known after
 * layout.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import cc.FavoriteManager
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.llgame.databinding.HolderFavoritePostQaBinding
import dc.FavoriteItem
import f.AppChannel
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter
import config.AppConfig
import analytics.Analytics

/**
 * 我的收藏中的问答帖holder
 */

class HolderMyFavoriteQA (itemView: View) : BaseViewHolder<FavoriteItem>(itemView) {
    /**
     * The binding is created once per holder and reused on every bind, so each branch below sets
     * visibility both ways to clear state left over from a recycled row.
     */
    private val binding = HolderFavoritePostQaBinding.bind(itemView)

    init {
        // Reads mData when the click happens, so it opens whichever item the last setData call
        // bound.
        itemView.setOnClickListener {
            val url = mData.info.qaPost.base.jumpUrl
            ActivityRouter.openPostDetail(itemView.context, "", url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)
        binding.qaUserIcon.setImage(data.info.qaPost.user.avatarUrl, DefaultImageOptions.get())

        // base.time is treated as seconds and multiplied by 1000 for milliseconds, e.g. 1700000000
        // becomes 1700000000000; when it is zero or less the text view is not touched.
        if (data.info.qaPost.base.time > 0) {
            binding.communityCommentTime.text = TimeFormatter.format(data.info.qaPost.base.time * 1000)
        }

        // On PI_LiuLiu_Community all three badges are hidden; elsewhere an official author shows
        // only the official badge, and other authors get the month card and play time according to
        // their own flags.
        val channel = AppConfig.channel
        if (channel == AppChannel.PI_LiuLiu_Community) {
            binding.ivCommunityOfficial.visibility = View.GONE
            binding.ivCommunityMonthCard.visibility = View.GONE
            binding.tvCommunityUserTime.visibility = View.GONE
        } else {
            if (data.info.qaPost.user.isOfficial) {
                binding.ivCommunityOfficial.visibility = View.VISIBLE
                binding.ivCommunityMonthCard.visibility = View.GONE
                binding.tvCommunityUserTime.visibility = View.GONE
            } else {
                binding.ivCommunityOfficial.visibility = View.GONE
                if (data.info.qaPost.user.isMonthCard) {
                    binding.ivCommunityMonthCard.visibility = View.VISIBLE
                } else {
                    binding.ivCommunityMonthCard.visibility = View.GONE
                }
                // userTime is taken as seconds and shown as hours with one decimal, so 5400
                // becomes "1.5小时".
                if (data.info.qaPost.user.userTime > 0L) {
                    binding.tvCommunityUserTime.visibility = View.VISIBLE
                    binding.tvCommunityUserTime.text =
                        "${String.format("%.1f小时", data.info.qaPost.user.userTime / 3600f)}"
                } else {
                    binding.tvCommunityUserTime.visibility = View.GONE
                }
            }
        }

        // Runs after the branch above, so on PI_XXAppStore the month card stays hidden even for
        // month-card users.
        if (channel == AppChannel.PI_XXAppStore) {
            binding.ivCommunityMonthCard.visibility = View.GONE
        }

        binding.cancelBtn.visibility = View.VISIBLE
        // A new listener is made on each bind so it carries this item rather than a stale one.
        binding.cancelBtn.setOnClickListener(PostDetailClickListener(data))
        binding.time.text = "有" + data.info.qaPost.answerCount + "条回答"
        binding.communityPostGameIcon.setImage(data.info.qaPost.base.gameIcon, DefaultImageOptions.get())

        // Widths are zero before layout, so the sizing waits for the first pre-draw; returning
        // true lets that frame draw.
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)

                val timeWidth =
                    binding.time.paint.measureText(binding.time.text.toString()).toInt() + DensityUtil.dipToPx(itemView.context, 20)
                // The game name gets the row width minus four 12dp gaps, the game icon, the
                // answer-count text plus 20dp, and the cancel button; e.g. row 360, gaps 48, icon
                // 40, text 60+20, button 50 leaves 142 pixels.
                val maxWidth =
                    itemView.width - DensityUtil.dipToPx(itemView.context, 12.0f)
                            .times(4) - binding.communityPostGameIcon.width - timeWidth - binding.cancelBtn.width

                binding.gameName.maxWidth = maxWidth
                binding.gameName.visibility = View.VISIBLE

                binding.gameName.visibility = View.VISIBLE
                binding.gameName.text = data.info.qaPost.base.gameName.toString()
                return true
            }

        })

        if (data.info.qaPost.base.title.isNotEmpty()) {
            binding.tvQuestionContent.text = data.info.qaPost.base.title
            binding.tvQuestionContent.visibility = View.VISIBLE
        } else {
            binding.tvQuestionContent.visibility = View.GONE
        }

        binding.tvAnswerContent.text = data.info.qaPost.base.content
        // Tapping the answer text opens the detail with an extra true flag and uses the data
        // captured at bind time, not mData.
        binding.tvAnswerContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
            override fun onClickBlock(): Boolean {
                ActivityRouter.openPostDetail(
                    mContext,
                    "",
                    data.info.qaPost.base.jumpUrl,
                    true
                )
                return false
            }
        })

        // Only the first picture is shown, and the count check keeps index 0 from being read when
        // there are none.
        if (data.info.qaPost.base.picturesCount > 0) {
            binding.ivAnswerContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivAnswerContentImage.setOverrideScaleType(false)
            binding.ivAnswerContentImage.setImage(
                data.info.qaPost.base.picturesList[0].url,
                DefaultImageOptions.get()
            )
            binding.ivAnswerContentImage.visibility = View.VISIBLE
        } else {
            binding.ivAnswerContentImage.visibility = View.GONE
        }

        binding.communityPostQaUsername.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The username budget starts at the row width minus 76dp; each visible badge then
                // takes its width, its start margin and one more pixel.
                var remarkWidth =
                    itemView.width - DensityUtil.dipToPx(itemView.context, 76.0f)
                binding.tvCommunityPostQaUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)

                //如果显示了用户时长，则需要测量时长的宽度
                if (binding.tvCommunityUserTime.visibility == View.VISIBLE) {
                    val timeWidth =
                        binding.tvCommunityUserTime.paint.measureText(binding.tvCommunityUserTime.text.toString())
                            .toInt() + DensityUtil.dipToPx(itemView.context, 20)
                    remarkWidth -=
                        timeWidth + (binding.tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams).marginStart + 1
                }
                //如果为月卡，则需要测量标签宽度
                if (binding.ivCommunityMonthCard.visibility == View.VISIBLE) {
                    remarkWidth -=
                        binding.ivCommunityMonthCard.width + (binding.ivCommunityMonthCard.layoutParams as LinearLayout.LayoutParams).marginStart + 1
                }
                //如果为官方认证，则需要测量标签宽度
                if (binding.ivCommunityOfficial.visibility == View.VISIBLE) {
                    remarkWidth -=
                        binding.ivCommunityOfficial.width + (binding.ivCommunityOfficial.layoutParams as LinearLayout.LayoutParams).marginStart + 1
                }

                binding.communityPostQaUsername.maxWidth = remarkWidth
                binding.communityPostQaUsername.visibility = View.VISIBLE
                binding.communityPostQaUsername.text = data.info.qaPost.user.username

                return true
            }

        })
    }

    /**
     * Holds the item given at bind time, so a cancel tap always acts on the post that was shown.
     */
    class PostDetailClickListener(private val item: FavoriteItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Removes this post from the favorites by its id.
            FavoriteManager.getInstance().removeFavorite(item.info.qaPost.base.id, 4)

            // Logs event 2185 with the game name and the post id as a string.
            val extraParam: Analytics.Builder = Analytics.getInstance().newBuilder()
            extraParam.add("appName", item.info.qaPost.base.gameName)
                .add("postID", item.info.qaPost.base.id.toString())
                .send(2185)
        }

    }
}
