/*
 * Shows a custom picture message with transparent backgrounds on both sides. bindContentView takes
 * the CustomPictureAttachment from the message, or falls back to a 140dp default drawable, and
 * passes the drawable and its size to setPic. setPic shows it in one of three image views, chosen
 * by aspect ratio. The attachment is kept in a field so onItemClick can later open it full size in
 * the image preview and record a tracking event with the session's game id and group name.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgPicBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import d4.NimUIKit
import analytics.Analytics as EventTracker
import attachment.CustomPictureAttachment
import util.DensityUtil
import preview.ImagePreviewHelper

class SdkMsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    /**
     * Set in bindContentView and read by onItemClick; it is replaced only when the bound message
     * carries a CustomPictureAttachment.
     */
    private var pictureAttachment: CustomPictureAttachment? = null


    private var subBinding: HolderGameSdkMsgPicBinding? = null

    /**
     * Shows the drawable in one view and hides the other two, so a recycled holder never shows two
     * images at once. For example, 300x200 goes to verticalCustomerPicture and 200x300 to
     * horizontalCustomerPicture. Nothing happens until bindSubView has set subBinding.
     */
    private fun setPic(bitmapDrawable: Drawable?, width: Int, height: Int) {
        subBinding?.run {
            if (width == height) {         // 正方形图片
                squareCustomerPicture.setImageDrawable(bitmapDrawable)
                squareCustomerPicture.visibility = View.VISIBLE
                verticalCustomerPicture.visibility = View.GONE
                horizontalCustomerPicture.visibility = View.GONE
            } else if (width > height) {         // 横图
                verticalCustomerPicture.setImageDrawable(bitmapDrawable)
                squareCustomerPicture.visibility = View.GONE
                verticalCustomerPicture.visibility = View.VISIBLE
                horizontalCustomerPicture.visibility = View.GONE
            } else {         // 竖图
                horizontalCustomerPicture.setImageDrawable(bitmapDrawable)
                squareCustomerPicture.visibility = View.GONE
                verticalCustomerPicture.visibility = View.GONE
                horizontalCustomerPicture.visibility = View.VISIBLE
            }

        }

    }


    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_pic
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgPicBinding.bind(subView)
    }

    override fun bindContentView() {
        val attachment = message.attachment
        if (attachment is CustomPictureAttachment) {
            pictureAttachment = attachment
        }

        pictureAttachment?.run {

            val bitmapDrawable = drawable
            val width = width
            val height = height
            setPic(bitmapDrawable, width, height)
        } ?: run {

            // With no picture attachment, the equal 140dp width and height send the default image
            // down setPic's square branch.
            val width: Int = DensityUtil.dpToPx(NimUIKit.getContext(), 140f)
            val height: Int = DensityUtil.dpToPx(NimUIKit.getContext(), 140f)
            setPic(
                NimUIKit.getContext()
                    .resources.getDrawable(R.drawable.chat_default_image), width, height
            )
        }
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun onItemClick() {
        pictureAttachment?.run {
            // fall back to the local path when there is no uri
            val picUri = StringBuilder(uri)
            // An empty uri means the preview is opened from the local path instead.
            if (TextUtils.isEmpty(picUri.toString())) picUri.append(path)

            // The preview view gets the resolved uri-or-path string and is reloaded after it is
            // shown.
            val bigImageView = SdkCheckBigImageView(binding.root.context, picUri.toString())
            ImagePreviewHelper.getInstance().show(bigImageView)
            bigImageView.reload()

            // Each opened preview also records an event tagged with the session's game id and
            // group name.
            EventTracker.instance().params().put("gameId", msgAdapter.sessionInfo.gameId.toString())
                .put("groupName", msgAdapter.sessionInfo.groupName)
                .track(2650)
        }

    }
}
