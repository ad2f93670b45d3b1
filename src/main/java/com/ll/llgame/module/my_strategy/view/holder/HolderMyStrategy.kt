/*
 * Binds one StrategyData to the shared post row: setData fills in the icon, title, time, content,
 * first picture and a tag that shows the reward if there is one and the review status otherwise.
 * Both the whole row and the content text open the post's detail URL. Two one-shot pre-draw
 * listeners run after layout, so the user name's maximum width can be worked out from the measured
 * widths of the views around it.
 */
package com.ll.llgame.module.my_strategy.view.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMyPostCommonViewBinding
import proto.PostPicture
import fb.ActivityRouter
import util.DensityUtil
import rf.MoneyFormat
import rf.TimeFormatter
import zd.StrategyData

class HolderMyStrategy(itemView: View) : BaseViewHolder<StrategyData>(itemView) {
    private val binding: HolderMyPostCommonViewBinding =
        HolderMyPostCommonViewBinding.bind(itemView)

    init {
        // mData is read when the click happens, so the URL comes from the most recent setData.
        itemView.setOnClickListener {
            ActivityRouter.openWebPage(
                itemView.context, "",
                mData.info.strategyPost.base.detailUrl
            )
        }
    }

    //设置状态显示背景
    private fun getStatusBackground(status: Int): Drawable {
        // Statuses 2 and 3 each get their own drawable, and every other value, including 1, uses
        // the audit_on background.
        when (status) {
            2 -> {
                return itemView.resources.getDrawable(R.drawable.bg_check_ing)
            }

            3 -> {
                return itemView.resources.getDrawable(R.drawable.bg_strategy_audit_off)
            }

            else -> {
                return itemView.resources.getDrawable(R.drawable.bg_strategy_audit_on)
            }
        }
    }

    private fun getStatusText(status: Int): String {
        // Status 2 has no case here, so it shares the under-review text with unknown values.
        when (status) {
            3 -> {
                return "已退稿"
            }

            1 -> {
                return "已采纳"
            }

            else -> {
                return "审核中"
            }
        }
    }

    override fun setData(data: StrategyData) {
        super.setData(data)
        binding.gameIcon.setImage(
            data.info.strategyPost.base.iconUrl, DefaultImageOptions.get()
        )
        if (data.info.strategyPost.base.title.isNotEmpty()) {
            binding.title.text = data.info.strategyPost.base.title
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }
        // The stored time is multiplied by 1000 before formatting, so 60 becomes 60000, which
        // treats it as seconds.
        binding.time.text =
            TimeFormatter.format(data.info.strategyPost.base.getTime() * 1000L).toString()
        binding.contentText.text = data.info.strategyPost.base.getContent()
        binding.contentText.setOnClickBlock {
            ActivityRouter.openWebPage(
                mContext,
                "",
                data.info.strategyPost.base.detailUrl,
                true
            )

            return@setOnClickBlock false
        }
        //-----------显示图片------------
        //如果没有图片数组
        if (data.info.strategyPost.base.picturesCount <= 0) {
            // 隐藏图片控件
            binding.contentImage.visibility = View.GONE
        } else {
            // 显示图片控件
            binding.contentImage.visibility = View.VISIBLE
            // The default drawable is set as the background, and only picturesList[0] is shown no
            // matter how many pictures there are.
            binding.contentImage.background = DefaultImageOptions.getDefaultDrawable()
            binding.contentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.contentImage.setOverrideScaleType(false)
            val picture: PostPicture = data.info.strategyPost.base.picturesList[0]
            binding.contentImage.setImage(picture.url)
        }
        // A positive reward takes over the tag, so the status text and background appear only when
        // the reward is zero or less.
        if (data.info.strategyPost.reward > 0) {
            binding.tag.text = "奖励" + MoneyFormat.format(data.info.strategyPost.reward, 2)
            binding.tag.background =
                itemView.context.resources.getDrawable(R.drawable.bg_strategy_reward)
        } else {
            binding.tag.text = getStatusText(data.info.strategyPost.status)
            binding.tag.background = getStatusBackground(data.info.strategyPost.status)
        }

        // Each listener removes itself on its first call, so every setData adds two listeners that
        // each run once, and returning true lets that draw go ahead.
        binding.name.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.name.viewTreeObserver.removeOnPreDrawListener(this)
                binding.name.visibility = View.VISIBLE
                return true
            }
        })
        binding.gameIconNameAndTime.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            //在一个视图树中的视图绘制开始之前，会调用回调函数
            override fun onPreDraw(): Boolean {
                binding.gameIconNameAndTime.viewTreeObserver.removeOnPreDrawListener(this)
                val paint = binding.time.paint
                // The width of the time text is measured with its paint. Example at density 2: a
                // 1000px row minus a 100px icon, a 120px tag, 200px of time text and the
                // 16+18+10dp margins (88px) leaves 492px for the name.
                val width1 = paint.measureText(binding.time.text.toString()).toInt()
                //------计算最大宽度------
                val maxWidth =
                    binding.gameIconNameAndTime.width - binding.gameIcon.width - DensityUtil.dp2px(
                        mContext,
                        16f
                    ) - binding.tag.width - width1 - DensityUtil.dp2px(mContext, 18f) - DensityUtil.dp2px(
                        mContext, 10f
                    )
                binding.name.maxWidth = maxWidth

                // The name is hidden and given its text only after its maximum width is set.
                binding.name.visibility = View.GONE
                binding.name.text = data.info.strategyPost.base.userName
                return true
            }
        })
    }
}
