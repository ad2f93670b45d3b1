/*
 * setMessage looks up the sender's avatar url through the IM SDK's UserService and hands it to
 * setImage. setImage either loads the url through Glide, cropped to a circle with the default head
 * while loading, or shows the default head at once.
 */
package com.veltevio.chat_lib.common.ui.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.veltevio.chat_lib.R

/** A member's round avatar: the sender's IM profile picture, or the default head. */
class HeadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** The avatar of the message's sender. */
    fun setMessage(message: IMMessage) {
        visibility = VISIBLE
        val account = message.fromAccount
        // A missing sender, user info or avatar gives null, which shows the default head.
        setImage(if (account == null) null else NIMClient.getService(UserService::class.java).getUserInfo(account)?.avatar)
    }

    fun setImage(url: String?) {
        if (url.isNullOrEmpty()) {
            // Clearing cancels any pending Glide load for this view, so it cannot later replace
            // the default head.
            Glide.with(this).clear(this)
            setImageResource(R.drawable.ic_chat_default_head)
            return
        }
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_chat_default_head))
            .into(this)
    }
}
