/*
 * Binds a community question-and-answer post item to its card and handles taps on the card.
 * setData fills the content image, user info, question, answer text and answer summary from the
 * item's detail, hides each view whose source is empty, and stores the display type. onClick reads
 * the bound mData at tap time to open the post, answer or picture links. For card-body taps it
 * also sends analytics events through reportEvent, and the extra event chosen depends on the
 * stored display type.
 */
package com.ll.llgame.module.community.view.holder

import analytics.Analytics
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostQaBinding
import communitydata.PostQaItem
import router.ActivityRouter
import rf.TimeFormatter

class HolderPostQA : BaseViewHolder<PostQaItem>, View.OnClickListener {

    private val binding: HolderCommunityPostQaBinding
    /**
     * Starts at -1, which matches no branch in onClick, so no display-type event is sent until
     * setData has seen a non-null display type. It is not reset when a later item has none, so the
     * earlier value stays.
     */
    private var displayType = -1

    constructor(itemView: View) : super(itemView) {
        // The three listeners set here all go to onClick, which tells the views apart by id.
        binding = HolderCommunityPostQaBinding.bind(itemView)
        binding.contentLayout.setOnClickListener(this)
        binding.answerButton.setOnClickListener(this)
        binding.ivAnswerContentImage.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.community_post_qa_root -> {
                val jumpUrl = mData.detail?.baseInfo?.jumpUrl
                ActivityRouter.openUrl(mContext, "", jumpUrl)

                // Sent on every card-body tap, and the when below may add one more event. For
                // example, displayType 2 sends both 1854 and 1876.
                reportEvent(1854)
                // extra event depending on the item's display type
                when (displayType) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }

            R.id.answer_button -> {
                // The answer button opens the detail's own jumpUrl, not the base info's link that
                // the card body uses.
                val jumpUrl = mData.detail?.jumpUrl
                ActivityRouter.openUrl(mContext, "", jumpUrl)
            }

            R.id.iv_answer_content_image -> {
                // Collects every picture url in order, and the viewer opens at index 0, the same
                // picture shown in the card.
                val pictureUrls = mData.detail?.baseInfo?.pictures!!.mapTo(ArrayList<String>()) { it.url }
                ActivityRouter.openPictureViewer(mContext, pictureUrls, 0)
            }
        }
    }

    /**
     * Each event carries the app name and package from the item's soft data, the post id as text
     * and a fixed post type label. If the id or any link in its chain is missing, toString() gives
     * the text "null".
     */
    private fun reportEvent(eventId: Int) {
        Analytics.getInstance()
            .newEvent()
            .put("appName", mData?.softData?.base?.appName)
            .put("pkgName", mData?.softData?.base?.pkgName)
            .put("postID", mData.detail?.baseInfo?.postId.toString())
            .put("postType", "问答")
            .send(eventId)
    }

    override fun setData(data: PostQaItem) {
        super.setData(data)

        val postQaDetailBean = data.detail

        // With no detail the card body is hidden and nothing else is updated, so the other views
        // keep whatever an earlier item set.
        if (postQaDetailBean == null) {
            binding.contentLayout.visibility = View.GONE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        // The cast needs the item view to be a direct RecyclerView child. Margins become left
        // marginStart, top 0, right marginEnd, bottom 0; for example, 16 and 8 give 16, 0, 8, 0.
        val layoutParam = binding.contentLayout.layoutParams as RecyclerView.LayoutParams
        layoutParam.setMargins(data.marginStart, 0, data.marginEnd, 0)

        // 内容图片
        val pictures = postQaDetailBean.baseInfo?.pictures
        // Only the first picture is shown. The image is hidden when the list is null or empty, or
        // when its first url is empty.
        if (!pictures.isNullOrEmpty()) {
            val url = pictures?.get(0)?.url
            if (!TextUtils.isEmpty(url)) {
                binding.ivAnswerContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.ivAnswerContentImage.setOverrideScaleType(false)
                binding.ivAnswerContentImage.setImage(url)
                binding.ivAnswerContentImage.visibility = View.VISIBLE
            } else {
                binding.ivAnswerContentImage.visibility = View.GONE
            }
        } else {
            binding.ivAnswerContentImage.visibility = View.GONE
        }

        binding.userInfo.bindData(postQaDetailBean.user, data.subtitle)

        val questionTitle = postQaDetailBean.baseInfo?.title
        if (TextUtils.isEmpty(questionTitle)) {
            binding.tvQuestionContent.visibility = View.GONE
        } else {
            binding.tvQuestionContent.text = questionTitle
            binding.tvQuestionContent.visibility = View.VISIBLE
        }

        val answerTitle = postQaDetailBean.baseInfo?.content
        if (TextUtils.isEmpty(answerTitle)) {
            binding.tvAnswerContent.visibility = View.GONE
        } else {
            binding.tvAnswerContent.setText(answerTitle)
            binding.tvAnswerContent.visibility = View.VISIBLE
            // The block reads mData when it is clicked, so it opens the link of the item bound at
            // that time.
            binding.tvAnswerContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
                override fun onClickBlock(): Boolean {
                    val jumpUrl = mData.detail?.baseInfo?.jumpUrl
                    ActivityRouter.openUrl(mContext, "", jumpUrl)
                    return false
                }

            })
        }


        val answerCount = postQaDetailBean.answerCount
        // answerTime is in seconds and is scaled to milliseconds for the formatter; for example,
        // 1,500 becomes 1,500,000. With zero answers a fixed placeholder text is shown instead.
        if (answerCount > 0) {
            binding.tvAnswerUserName.text =
                "" + TimeFormatter.formatTime(
                    postQaDetailBean.answerTime * 1000L
                ) + "最后回答 · 共" + answerCount + "回答"
        } else {
            binding.tvAnswerUserName.text = "暂无最新回答"
        }

        data.displayType?.let {
            displayType = it
        }
    }
}
