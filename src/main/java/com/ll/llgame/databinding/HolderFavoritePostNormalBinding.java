/*
 * Holds typed references to the children of a favorite-post card with a ConstraintLayout root. The
 * children are a commenter icon, name and time; two small images; expandable comment text with its
 * title, image and container; a bottom RelativeLayout; a game icon and name; a point image; a time
 * label; a cancel button; and two name LinearLayouts. bind() looks up 18 children by id in a fixed
 * order from an inflated root. If any one is missing it throws naming that id. Otherwise every
 * reference goes to the constructor, which only stores them. root and rootContainer end up as the
 * same object.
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

/**
 * Instances are immutable once built: every field is final, and bind() is the only code here that
 * checks the views exist.
 */
public final class HolderFavoritePostNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelBtn;
    /**
     * Three separate TextViews carry time-related ids: community_comment_time here,
     * tv_community_user_time, and the library id time. Each must be present for bind() to succeed.
     */
    @NonNull
    public final TextView communityCommentTime;
    @NonNull
    public final CommonImageView commentUserIcon;
    @NonNull
    public final TextView communityCommentUsername;
    @NonNull
    public final ExpandableTextView communityPostCommentContent;
    /**
     * The bottom RelativeLayout uses the same community_post_comment_content_bottom_root id as the
     * activity and Q&A card bindings.
     */
    @NonNull
    public final RelativeLayout commentBottomRoot;
    @NonNull
    public final CommonImageView communityPostCommentContentImage;
    @NonNull
    public final LinearLayout commentContentRoot;
    @NonNull
    public final TextView communityPostCommentContentTitle;
    @NonNull
    public final CommonImageView communityPostGameIcon;
    /**
     * No id lookup fills this field. bind() sets it to the root view itself, so it always refers
     * to the same ConstraintLayout as root.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView ivCommunityCommentMonthCard;
    @NonNull
    public final ImageView ivCommunityCommentOfficial;
    /**
     * Filled from layout_community_user_name. It is a different LinearLayout from
     * tvCommunityCommentUsernameLayout, which comes from tv_community_comment_username_layout,
     * despite the similar names.
     */
    @NonNull
    public final LinearLayout userNameLayout;
    @NonNull
    public final ImageView point;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout tvCommunityCommentUsernameLayout;
    @NonNull
    public final TextView tvCommunityUserTime;

    /**
     * Twenty arguments are stored in field order by position. Swapping two arguments of the same
     * type, such as two of the TextViews, still compiles and silently binds the wrong view. No
     * null checks happen here, so callers should build instances through bind().
     */
    public HolderFavoritePostNormalBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
            @NonNull TextView communityCommentTime, @NonNull CommonImageView commentUserIcon,
            @NonNull TextView communityCommentUsername, @NonNull ExpandableTextView communityPostCommentContent,
            @NonNull RelativeLayout commentBottomRoot, @NonNull CommonImageView communityPostCommentContentImage,
            @NonNull LinearLayout commentContentRoot, @NonNull TextView communityPostCommentContentTitle,
            @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout rootContainer,
            @NonNull TextView gameName, @NonNull ImageView ivCommunityCommentMonthCard,
            @NonNull ImageView ivCommunityCommentOfficial, @NonNull LinearLayout userNameLayout,
            @NonNull ImageView point, @NonNull TextView time,
            @NonNull LinearLayout tvCommunityCommentUsernameLayout, @NonNull TextView tvCommunityUserTime) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.communityCommentTime = communityCommentTime;
        this.commentUserIcon = commentUserIcon;
        this.communityCommentUsername = communityCommentUsername;
        this.communityPostCommentContent = communityPostCommentContent;
        this.commentBottomRoot = commentBottomRoot;
        this.communityPostCommentContentImage = communityPostCommentContentImage;
        this.commentContentRoot = commentContentRoot;
        this.communityPostCommentContentTitle = communityPostCommentContentTitle;
        this.communityPostGameIcon = communityPostGameIcon;
        this.rootContainer = rootContainer;
        this.gameName = gameName;
        this.ivCommunityCommentMonthCard = ivCommunityCommentMonthCard;
        this.ivCommunityCommentOfficial = ivCommunityCommentOfficial;
        this.userNameLayout = userNameLayout;
        this.point = point;
        this.time = time;
        this.tvCommunityCommentUsernameLayout = tvCommunityCommentUsernameLayout;
        this.tvCommunityUserTime = tvCommunityUserTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderFavoritePostNormalBinding bind(@NonNull View view) {
        // id is set just before each lookup. Example: the first four children are found but
        // community_post_comment_content is not. id still holds that content id when the nested
        // ifs are left, so the message names it and not an earlier or later view.
        int id = R.id.cancel_btn;
        // findChildViewById returns null when no view under the root has the id. The cast forces
        // the expected widget type, so a match of another type throws ClassCastException instead
        // of the missing-view exception.
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_comment_time;
            TextView communityCommentTime = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_time);
            if (communityCommentTime != null) {
                id = R.id.community_comment_user_icon;
                CommonImageView commentUserIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_comment_user_icon);
                if (commentUserIcon != null) {
                    id = R.id.community_comment_username;
                    TextView communityCommentUsername = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_username);
                    if (communityCommentUsername != null) {
                        id = R.id.community_post_comment_content;
                        // This child must be an ExpandableTextView, not a plain TextView.
                        // Otherwise the cast fails even though a view with the id exists.
                        ExpandableTextView communityPostCommentContent = (ExpandableTextView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content);
                        if (communityPostCommentContent != null) {
                            id = R.id.community_post_comment_content_bottom_root;
                            RelativeLayout commentBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_bottom_root);
                            if (commentBottomRoot != null) {
                                id = R.id.community_post_comment_content_image;
                                CommonImageView communityPostCommentContentImage = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_image);
                                if (communityPostCommentContentImage != null) {
                                    id = R.id.community_post_comment_content_root;
                                    LinearLayout commentContentRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_root);
                                    if (commentContentRoot != null) {
                                        id = R.id.community_post_comment_content_title;
                                        TextView communityPostCommentContentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_title);
                                        if (communityPostCommentContentTitle != null) {
                                            id = R.id.community_post_game_icon;
                                            CommonImageView communityPostGameIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_game_icon);
                                            if (communityPostGameIcon != null) {
                                                // The root is cast only after ten children are
                                                // found. A root that is not a ConstraintLayout
                                                // therefore fails with ClassCastException partway
                                                // through, not at the start.
                                                ConstraintLayout rootContainer = (ConstraintLayout) view;
                                                id = R.id.game_name;
                                                TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.game_name);
                                                if (gameName != null) {
                                                    id = R.id.iv_community_comment_month_card;
                                                    // The two icon images use
                                                    // iv_community_comment_month_card and
                                                    // iv_community_comment_official. These ids differ
                                                    // from the iv_community_month_card and
                                                    // iv_community_official ids looked up by the Q&A
                                                    // card binding.
                                                    ImageView ivCommunityCommentMonthCard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_comment_month_card);
                                                    if (ivCommunityCommentMonthCard != null) {
                                                        id = R.id.iv_community_comment_official;
                                                        ImageView ivCommunityCommentOfficial = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_comment_official);
                                                        if (ivCommunityCommentOfficial != null) {
                                                            id = R.id.layout_community_user_name;
                                                            LinearLayout userNameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_community_user_name);
                                                            if (userNameLayout != null) {
                                                                id = R.id.point;
                                                                ImageView point = (ImageView) ViewBindings.findChildViewById(view, R.id.point);
                                                                if (point != null) {
                                                                    // This one lookup uses an id from com.sdk.R, not the
                                                                    // app's R class, so the time view must carry that
                                                                    // id.
                                                                    id = com.sdk.R.id.time;
                                                                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.sdk.R.id.time);
                                                                    if (time != null) {
                                                                        // Two lookups remain after time. A layout lacking
                                                                        // either of them still fails here, after 16
                                                                        // successful lookups, with the message naming this
                                                                        // id or the next one.
                                                                        id = R.id.tv_community_comment_username_layout;
                                                                        LinearLayout tvCommunityCommentUsernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tv_community_comment_username_layout);
                                                                        if (tvCommunityCommentUsernameLayout != null) {
                                                                            id = R.id.tv_community_user_time;
                                                                            TextView tvCommunityUserTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_community_user_time);
                                                                            if (tvCommunityUserTime != null) {
                                                                                // Control reaches here only when all 18 lookups
                                                                                // returned non-null. rootContainer is passed twice,
                                                                                // once as root and once as rootContainer, which is
                                                                                // why both fields hold the same view.
                                                                                return new HolderFavoritePostNormalBinding(rootContainer,
                                                                                        cancelBtn, communityCommentTime, commentUserIcon,
                                                                                        communityCommentUsername, communityPostCommentContent, commentBottomRoot,
                                                                                        communityPostCommentContentImage, commentContentRoot,
                                                                                        communityPostCommentContentTitle, communityPostGameIcon, rootContainer, gameName,
                                                                                        ivCommunityCommentMonthCard, ivCommunityCommentOfficial, userNameLayout,
                                                                                        point, time, tvCommunityCommentUsernameLayout, tvCommunityUserTime);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the last
        // attempted id into its package:type/entry name, and the failure is raised as a
        // NullPointerException, not as a resource error.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
