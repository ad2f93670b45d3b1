/*
 * Shows a custom picture message as an image in one of three image views, chosen by comparing the
 * picture's width and height. Tapping the item opens a popup with the full image. setPic writes
 * through subBinding, so nothing is drawn until bindSubView has bound the layout. bindContentView
 * stores the attachment in pictureAttachment, and onItemClick later reads the image location from
 * that field.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderChatMessagePictureBinding
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp
import uikit.NimUIKit as NimUiKit
import attachment.CustomPictureAttachment
import util.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class MsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderChatMessagePictureBinding? = null

    private var pictureAttachment: CustomPictureAttachment? = null

    // Shows the drawable in the square, vertical or horizontal image view depending on the two sizes
    private fun setPic(drawable: Drawable, w: Int, h: Int) {
        subBinding?.let {
            // Equal sides go to the square view. For example, 800 by 600 has w > h and goes to
            // verticalCustomerPicture, while 600 by 800 goes to horizontalCustomerPicture. Each
            // branch hides the other two views, so only one of the three is visible.
            if (w == h) {
                it.squareCustomerPicture.setImageDrawable(drawable)
                it.squareCustomerPicture.visibility = View.VISIBLE
                it.verticalCustomerPicture.visibility = View.GONE
                it.horizontalCustomerPicture.visibility = View.GONE
            } else if (w > h) {
                it.verticalCustomerPicture.setImageDrawable(drawable)
                it.squareCustomerPicture.visibility = View.GONE
                it.verticalCustomerPicture.visibility = View.VISIBLE
                it.horizontalCustomerPicture.visibility = View.GONE
            } else {
                it.horizontalCustomerPicture.setImageDrawable(drawable)
                it.squareCustomerPicture.visibility = View.GONE
                it.verticalCustomerPicture.visibility = View.GONE
                it.horizontalCustomerPicture.visibility = View.VISIBLE
            }
        }
    }

    override fun bindContentView() {
        if (message.attachment is CustomPictureAttachment) {
            pictureAttachment = message.attachment as CustomPictureAttachment
        }
        // When no picture attachment is stored, the default image is used with a 140 by 140 dp
        // size. Because the two sizes are equal, setPic picks the square view.
        pictureAttachment?.run {
            val drawable = drawable()
            setPic(drawable, width(), height())
        } ?: run{
            val width = DensityUtil.dip2px(NimUiKit.getContext(), 140.0f)
            val height = DensityUtil.dip2px(NimUiKit.getContext(), 140.0f)
            val drawable: Drawable = NimUiKit.getContext().getResources().getDrawable(R.drawable.chat_default_image)
            setPic(drawable, width, height)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderChatMessagePictureBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_chat_message_picture
    }

    /**
     * Both sides return a transparent colour, so no bubble colour shows behind the picture.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun onItemClick() {
        // A tap does nothing until an attachment has been stored by bindContentView.
        val attachment = pictureAttachment ?: return
        val picUri = StringBuilder(attachment.uri())
        // The uri is preferred. When it is empty, the path is appended to the empty builder, so
        // the popup receives the path alone.
        if (TextUtils.isEmpty(picUri.toString())) {
            picUri.append(attachment.path())
        }
        // The popup closes on a touch outside it and is destroyed when dismissed, so each tap
        // builds a new CheckBigImagePopUp.
        XPopup.Builder(binding.root.context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(true).destroyOnDismiss(true).asCustom(
            CheckBigImagePopUp(msgAdapter.sessionContext.activity, picUri.toString())
        ).show()
    }
}
