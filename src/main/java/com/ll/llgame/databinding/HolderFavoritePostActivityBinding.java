/*
 * Holds typed references to the children of a favorite-post card with a ConstraintLayout root: a
 * cancel button, expandable content text with its image, title and container, a bottom
 * RelativeLayout, a game icon and name, a point image and a time label. bind() looks up each child
 * by id in a fixed order and stops at the first one that is absent. It throws an exception naming
 * that id, or else passes every reference to the constructor, which only stores them. After
 * bind(), root and rootContainer are the same object.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;

public final class HolderFavoritePostActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final ExpandableTextView communityPostActivityContent;
    @NonNull
    public final CommonImageView communityPostActivityContentImage;
    @NonNull
    public final LinearLayout activityContentRoot;
    @NonNull
    public final TextView communityPostActivityContentTitle;
    /**
     * No id lookup fills this field. bind() sets it to the root view itself, so it always refers
     * to the same ConstraintLayout as root.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final RelativeLayout commentBottomRoot;
    @NonNull
    public final CommonImageView communityPostGameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView point;
    @NonNull
    public final TextView time;

    public HolderFavoritePostActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
            @NonNull ExpandableTextView activityContent, @NonNull CommonImageView activityContentImage,
            @NonNull LinearLayout activityContentRoot, @NonNull TextView activityContentTitle,
            @NonNull ConstraintLayout rootContainer, @NonNull RelativeLayout commentBottomRoot,
            @NonNull CommonImageView gameIcon, @NonNull TextView gameName, @NonNull ImageView point,
            @NonNull TextView time) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.communityPostActivityContent = activityContent;
        this.communityPostActivityContentImage = activityContentImage;
        this.activityContentRoot = activityContentRoot;
        this.communityPostActivityContentTitle = activityContentTitle;
        this.rootContainer = rootContainer;
        this.commentBottomRoot = commentBottomRoot;
        this.communityPostGameIcon = gameIcon;
        this.gameName = gameName;
        this.point = point;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderFavoritePostActivityBinding bind(@NonNull View view) {
        // id is set just before each lookup. Example: cancel_btn is found but
        // community_post_activity_content is not. id still holds the content id when control falls
        // out of the nested ifs, so the exception names that view.
        int id = R.id.cancel_btn;
        // findChildViewById searches the views under the given root and returns null when none has
        // the id. The cast forces the expected widget type, so a match of another type throws
        // ClassCastException instead of the missing-view exception.
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_activity_content;
            ExpandableTextView activityContent = (ExpandableTextView) ViewBindings.findChildViewById(view, R.id.community_post_activity_content);
            if (activityContent != null) {
                id = R.id.community_post_activity_content_image;
                CommonImageView activityContentImage = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_activity_content_image);
                if (activityContentImage != null) {
                    id = R.id.community_post_activity_content_root;
                    LinearLayout activityContentRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.community_post_activity_content_root);
                    if (activityContentRoot != null) {
                        id = R.id.community_post_activity_content_title;
                        TextView activityContentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.community_post_activity_content_title);
                        if (activityContentTitle != null) {
                            // The root is cast here, only after five children are found. A root
                            // that is not a ConstraintLayout therefore fails with
                            // ClassCastException only when those lookups have succeeded.
                            ConstraintLayout rootContainer = (ConstraintLayout) view;
                            id = R.id.community_post_comment_content_bottom_root;
                            RelativeLayout commentBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_bottom_root);
                            if (commentBottomRoot != null) {
                                id = R.id.community_post_game_icon;
                                CommonImageView gameIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_game_icon);
                                if (gameIcon != null) {
                                    id = R.id.game_name;
                                    TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.game_name);
                                    if (gameName != null) {
                                        id = R.id.point;
                                        ImageView point = (ImageView) ViewBindings.findChildViewById(view, R.id.point);
                                        if (point != null) {
                                            // This one lookup uses an id from com.sdk.R, not the
                                            // app's R class, so the time view must carry that id
                                            // for bind() to succeed.
                                            id = com.sdk.R.id.time;
                                            TextView time = (TextView) ViewBindings.findChildViewById(view, com.sdk.R.id.time);
                                            if (time != null) {
                                                return new HolderFavoritePostActivityBinding((ConstraintLayout) view,
                                                        cancelBtn, activityContent, activityContentImage,
                                                        activityContentRoot, activityContentTitle, rootContainer,
                                                        commentBottomRoot, gameIcon, gameName, point, time);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the last
        // attempted id into its package:type/entry name for the message, and the error is raised
        // as a NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
