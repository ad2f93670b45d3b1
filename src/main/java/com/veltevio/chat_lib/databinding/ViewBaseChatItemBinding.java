/*
 * Binds a chat message row whose root is a ConstraintLayout holding a label container, alert icon,
 * content frame, nickname, portrait, progress bar, time and identity label. Unlike the other
 * bindings here it has no inflate method, so callers must inflate the row themselves and pass its
 * root to bind. bind looks up the children by id in a fixed order and throws with the first
 * missing id's name. The itemLayout field is not looked up but is the root itself, so it and
 * rootView hold the same object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.imageview.HeadImageView;

public final class ViewBaseChatItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final ImageView messageItemAlert;

    /**
     * Frame looked up by message_item_content; the view type of each message can be placed inside
     * it.
     */
    @NonNull
    public final FrameLayout messageItemContent;

    @NonNull
    public final TextView messageItemNickname;

    /**
     * HeadImageView from this library, bound to message_item_portrait.
     */
    @NonNull
    public final HeadImageView messageItemPortrait;

    @NonNull
    public final ProgressBar messageItemProgress;

    @NonNull
    public final TextView messageItemTime;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView tvUserIdentifyLabel;

    /**
     * Takes the views as given; when called from bind, rootView and itemLayout are the same
     * ConstraintLayout.
     */
    public ViewBaseChatItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout labelContainer,
            @NonNull ImageView messageItemAlert,
            @NonNull FrameLayout messageItemContent,
            @NonNull TextView messageItemNickname,
            @NonNull HeadImageView messageItemPortrait,
            @NonNull ProgressBar messageItemProgress,
            @NonNull TextView messageItemTime,
            @NonNull ConstraintLayout itemLayout,
            @NonNull TextView tvUserIdentifyLabel) {
        this.rootView = rootView;
        this.labelContainer = labelContainer;
        this.messageItemAlert = messageItemAlert;
        this.messageItemContent = messageItemContent;
        this.messageItemNickname = messageItemNickname;
        this.messageItemPortrait = messageItemPortrait;
        this.messageItemProgress = messageItemProgress;
        this.messageItemTime = messageItemTime;
        this.itemLayout = itemLayout;
        this.tvUserIdentifyLabel = tvUserIdentifyLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, each setting id first so a break reports the right view. If
     * label_container, message_item_alert and message_item_content are found but
     * message_item_nickname is not, id remains message_item_nickname and the exception names it.
     */
    @NonNull
    public static ViewBaseChatItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_container;
            LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) {
                break missingId;
            }

            id = R.id.message_item_alert;
            ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAlert == null) {
                break missingId;
            }

            id = R.id.message_item_content;
            FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
            if (messageItemContent == null) {
                break missingId;
            }

            id = R.id.message_item_nickname;
            TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
            if (messageItemNickname == null) {
                break missingId;
            }

            id = R.id.message_item_portrait;
            HeadImageView messageItemPortrait = ViewBindings.findChildViewById(rootView, id);
            if (messageItemPortrait == null) {
                break missingId;
            }

            id = R.id.message_item_progress;
            ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (messageItemProgress == null) {
                break missingId;
            }

            id = R.id.message_item_time;
            TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
            if (messageItemTime == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is reused as itemLayout, and a root that
            // is not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            // Looked up after the itemLayout cast, so a root of the wrong type fails before this
            // id is ever checked.
            id = R.id.tv_user_identify_label;
            TextView tvUserIdentifyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdentifyLabel == null) {
                break missingId;
            }

            return new ViewBaseChatItemBinding((ConstraintLayout) rootView, labelContainer, messageItemAlert,
                    messageItemContent, messageItemNickname, messageItemPortrait, messageItemProgress,
                    messageItemTime, itemLayout, tvUserIdentifyLabel);
        }
        // Reached only after a break, so id is the id whose lookup returned null, never one from
        // the itemLayout step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
