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
 * Binding for the favorited normal-post item, with nineteen named views plus the root. All are
 * final and non-null, so a constructed instance never lacks a view.
 */
public final class HolderFavoritePostNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView commentTime;
    @NonNull
    public final CommonImageView commentUserIcon;
    @NonNull
    public final TextView commentUsername;
    @NonNull
    public final ExpandableTextView postCommentContent;
    @NonNull
    public final RelativeLayout commentBottomRoot;
    @NonNull
    public final CommonImageView commentContentImage;
    @NonNull
    public final LinearLayout commentContentRoot;
    @NonNull
    public final TextView commentContentTitle;
    @NonNull
    public final CommonImageView gameIcon;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView commentMonthCard;
    @NonNull
    public final ImageView commentOfficial;
    @NonNull
    public final LinearLayout userNameLayout;
    @NonNull
    public final ImageView point;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout commentUsernameLayout;
    @NonNull
    public final TextView userTime;

    /**
     * Callers building this directly must pass the root view twice, as root and as rootContainer,
     * which is what bind does.
     */
    public HolderFavoritePostNormalBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
            @NonNull TextView commentTime, @NonNull CommonImageView commentUserIcon,
            @NonNull TextView commentUsername, @NonNull ExpandableTextView postCommentContent,
            @NonNull RelativeLayout commentBottomRoot, @NonNull CommonImageView commentContentImage,
            @NonNull LinearLayout commentContentRoot, @NonNull TextView commentContentTitle,
            @NonNull CommonImageView gameIcon, @NonNull ConstraintLayout rootContainer,
            @NonNull TextView gameName, @NonNull ImageView commentMonthCard,
            @NonNull ImageView commentOfficial, @NonNull LinearLayout userNameLayout,
            @NonNull ImageView point, @NonNull TextView time,
            @NonNull LinearLayout commentUsernameLayout, @NonNull TextView userTime) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.commentTime = commentTime;
        this.commentUserIcon = commentUserIcon;
        this.commentUsername = commentUsername;
        this.postCommentContent = postCommentContent;
        this.commentBottomRoot = commentBottomRoot;
        this.commentContentImage = commentContentImage;
        this.commentContentRoot = commentContentRoot;
        this.commentContentTitle = commentContentTitle;
        this.gameIcon = gameIcon;
        this.rootContainer = rootContainer;
        this.gameName = gameName;
        this.commentMonthCard = commentMonthCard;
        this.commentOfficial = commentOfficial;
        this.userNameLayout = userNameLayout;
        this.point = point;
        this.time = time;
        this.commentUsernameLayout = commentUsernameLayout;
        this.userTime = userTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as rootContainer.
        return root;
    }

    @NonNull
    public static HolderFavoritePostNormalBinding bind(@NonNull View view) {
        // Each step sets id before the lookup, then nests the rest under a null check. The first
        // lookup that returns null skips every later one, and id still holds that view's ID for
        // the message below. Adding a view means adding the id assignment, the lookup and the null
        // check together. Otherwise a failure would report the previous ID.
        int id = R.id.cancel_btn;
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_comment_time;
            TextView commentTime = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_time);
            if (commentTime != null) {
                id = R.id.community_comment_user_icon;
                CommonImageView commentUserIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_comment_user_icon);
                if (commentUserIcon != null) {
                    id = R.id.community_comment_username;
                    TextView commentUsername = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_username);
                    if (commentUsername != null) {
                        id = R.id.community_post_comment_content;
                        ExpandableTextView postCommentContent = (ExpandableTextView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content);
                        if (postCommentContent != null) {
                            id = R.id.community_post_comment_content_bottom_root;
                            RelativeLayout commentBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_bottom_root);
                            if (commentBottomRoot != null) {
                                id = R.id.community_post_comment_content_image;
                                CommonImageView commentContentImage = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_image);
                                if (commentContentImage != null) {
                                    id = R.id.community_post_comment_content_root;
                                    LinearLayout commentContentRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_root);
                                    if (commentContentRoot != null) {
                                        id = R.id.community_post_comment_content_title;
                                        TextView commentContentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_title);
                                        if (commentContentTitle != null) {
                                            id = R.id.community_post_game_icon;
                                            CommonImageView gameIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_game_icon);
                                            if (gameIcon != null) {
                                                // The root view is cast here, between the gameIcon
                                                // and gameName lookups. If the root is not a
                                                // ConstraintLayout, this throws ClassCastException,
                                                // and any view missing after this point is never
                                                // reported.
                                                ConstraintLayout rootContainer = (ConstraintLayout) view;
                                                id = R.id.game_name;
                                                TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.game_name);
                                                if (gameName != null) {
                                                    id = R.id.iv_community_comment_month_card;
                                                    ImageView commentMonthCard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_comment_month_card);
                                                    if (commentMonthCard != null) {
                                                        id = R.id.iv_community_comment_official;
                                                        ImageView commentOfficial = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_comment_official);
                                                        if (commentOfficial != null) {
                                                            // userNameLayout (layout_community_user_name) and
                                                            // commentUsernameLayout
                                                            // (tv_community_comment_username_layout) are
                                                            // separate views with similar field names. Swapping
                                                            // them compiles but binds the wrong layout.
                                                            id = R.id.layout_community_user_name;
                                                            LinearLayout userNameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_community_user_name);
                                                            if (userNameLayout != null) {
                                                                id = R.id.point;
                                                                ImageView point = (ImageView) ViewBindings.findChildViewById(view, R.id.point);
                                                                if (point != null) {
                                                                    // This ID belongs to com.sdk.R, not the app's R, so
                                                                    // the layout must declare the view with that
                                                                    // resource ID.
                                                                    id = com.sdk.R.id.time;
                                                                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.sdk.R.id.time);
                                                                    if (time != null) {
                                                                        id = R.id.tv_community_comment_username_layout;
                                                                        LinearLayout commentUsernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tv_community_comment_username_layout);
                                                                        if (commentUsernameLayout != null) {
                                                                            id = R.id.tv_community_user_time;
                                                                            TextView userTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_community_user_time);
                                                                            if (userTime != null) {
                                                                                // rootContainer is passed for both root and
                                                                                // rootContainer, so getRoot() and rootContainer
                                                                                // return the same view. Argument order must match
                                                                                // the constructor. Many neighbours share a type
                                                                                // (TextView, ImageView, CommonImageView,
                                                                                // LinearLayout), so a swap would compile and bind
                                                                                // the wrong view.
                                                                                return new HolderFavoritePostNormalBinding(rootContainer,
                                                                                        cancelBtn, commentTime, commentUserIcon,
                                                                                        commentUsername, postCommentContent, commentBottomRoot,
                                                                                        commentContentImage, commentContentRoot,
                                                                                        commentContentTitle, gameIcon, rootContainer, gameName,
                                                                                        commentMonthCard, commentOfficial, userNameLayout,
                                                                                        point, time, commentUsernameLayout, userTime);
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
        // Reached only after a failed lookup. The message carries the full resource name of id
        // (package, type and entry), not its number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
