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
 * Binding for the favorited Q&A post item, with twenty named views plus the root. Every field is
 * final and non-null, so a built instance always holds them all.
 */
public final class HolderFavoritePostQaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView commentTime;
    @NonNull
    public final RelativeLayout commentBottomRoot;
    @NonNull
    public final CommonImageView gameIcon;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final CommonImageView qaUserIcon;
    @NonNull
    public final TextView qaUsername;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final CommonImageView answerContentImage;
    @NonNull
    public final ImageView monthCard;
    @NonNull
    public final ImageView official;
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final LinearLayout qaUserNameLayout;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final ImageView point;
    @NonNull
    public final TextView time;
    @NonNull
    public final ExpandableTextView answerContent;
    @NonNull
    public final LinearLayout qaUsernameLayout;
    @NonNull
    public final TextView userTime;
    @NonNull
    public final TextView questionContent;

    /**
     * root and rootContainer are expected to be the same view, and bind passes that one object for
     * both.
     */
    public HolderFavoritePostQaBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
            @NonNull TextView commentTime, @NonNull RelativeLayout commentBottomRoot,
            @NonNull CommonImageView gameIcon, @NonNull ConstraintLayout rootContainer,
            @NonNull CommonImageView qaUserIcon, @NonNull TextView qaUsername, @NonNull TextView gameName,
            @NonNull CommonImageView answerContentImage, @NonNull ImageView monthCard,
            @NonNull ImageView official, @NonNull LinearLayout answerLayout,
            @NonNull LinearLayout qaUserNameLayout, @NonNull LinearLayout questionLayout,
            @NonNull ImageView point, @NonNull TextView time, @NonNull ExpandableTextView answerContent,
            @NonNull LinearLayout qaUsernameLayout, @NonNull TextView userTime,
            @NonNull TextView questionContent) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.commentTime = commentTime;
        this.commentBottomRoot = commentBottomRoot;
        this.gameIcon = gameIcon;
        this.rootContainer = rootContainer;
        this.qaUserIcon = qaUserIcon;
        this.qaUsername = qaUsername;
        this.gameName = gameName;
        this.answerContentImage = answerContentImage;
        this.monthCard = monthCard;
        this.official = official;
        this.answerLayout = answerLayout;
        this.qaUserNameLayout = qaUserNameLayout;
        this.questionLayout = questionLayout;
        this.point = point;
        this.time = time;
        this.answerContent = answerContent;
        this.qaUsernameLayout = qaUsernameLayout;
        this.userTime = userTime;
        this.questionContent = questionContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as rootContainer.
        return root;
    }

    @NonNull
    public static HolderFavoritePostQaBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, each nested under the previous null check. id is set just
        // before each lookup, so when one returns null the exception below names that view and no
        // later lookups run. Any added view needs its own id assignment placed before its lookup.
        int id = R.id.cancel_btn;
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_comment_time;
            TextView commentTime = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_time);
            if (commentTime != null) {
                id = R.id.community_post_comment_content_bottom_root;
                RelativeLayout commentBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_bottom_root);
                if (commentBottomRoot != null) {
                    id = R.id.community_post_game_icon;
                    CommonImageView gameIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_game_icon);
                    if (gameIcon != null) {
                        // The root is cast here, between the gameIcon and qaUserIcon lookups. A
                        // root that is not a ConstraintLayout throws ClassCastException at this
                        // point, and views missing after it are never reported.
                        ConstraintLayout rootContainer = (ConstraintLayout) view;
                        id = R.id.community_post_qa_user_icon;
                        CommonImageView qaUserIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_qa_user_icon);
                        if (qaUserIcon != null) {
                            id = R.id.community_post_qa_username;
                            TextView qaUsername = (TextView) ViewBindings.findChildViewById(view, R.id.community_post_qa_username);
                            if (qaUsername != null) {
                                id = R.id.game_name;
                                TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.game_name);
                                if (gameName != null) {
                                    id = R.id.iv_answer_content_image;
                                    CommonImageView answerContentImage = (CommonImageView) ViewBindings.findChildViewById(view, R.id.iv_answer_content_image);
                                    if (answerContentImage != null) {
                                        // These use iv_community_month_card and
                                        // iv_community_official, not the comment-prefixed IDs of
                                        // the normal-post layout, so the two layouts cannot swap
                                        // these views.
                                        id = R.id.iv_community_month_card;
                                        ImageView monthCard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_month_card);
                                        if (monthCard != null) {
                                            id = R.id.iv_community_official;
                                            ImageView official = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_official);
                                            if (official != null) {
                                                id = R.id.layout_answer;
                                                LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
                                                if (answerLayout != null) {
                                                    // qaUserNameLayout
                                                    // (layout_community_post_qa_user_name) and
                                                    // qaUsernameLayout
                                                    // (tv_community_post_qa_username_layout) differ only
                                                    // by the case of one letter but are separate views.
                                                    // Mixing them up compiles and binds the wrong one.
                                                    id = R.id.layout_community_post_qa_user_name;
                                                    LinearLayout qaUserNameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_community_post_qa_user_name);
                                                    if (qaUserNameLayout != null) {
                                                        id = R.id.layout_question;
                                                        LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_question);
                                                        if (questionLayout != null) {
                                                            id = R.id.point;
                                                            ImageView point = (ImageView) ViewBindings.findChildViewById(view, R.id.point);
                                                            if (point != null) {
                                                                // This ID comes from com.sdk.R, not the app's R, so
                                                                // the layout must declare the view with that
                                                                // resource for the lookup to succeed.
                                                                id = com.sdk.R.id.time;
                                                                TextView time = (TextView) ViewBindings.findChildViewById(view, com.sdk.R.id.time);
                                                                if (time != null) {
                                                                    id = R.id.tv_answer_content;
                                                                    ExpandableTextView answerContent = (ExpandableTextView) ViewBindings.findChildViewById(view, R.id.tv_answer_content);
                                                                    if (answerContent != null) {
                                                                        id = R.id.tv_community_post_qa_username_layout;
                                                                        LinearLayout qaUsernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tv_community_post_qa_username_layout);
                                                                        if (qaUsernameLayout != null) {
                                                                            id = R.id.tv_community_user_time;
                                                                            TextView userTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_community_user_time);
                                                                            if (userTime != null) {
                                                                                id = R.id.tv_question_content;
                                                                                TextView questionContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question_content);
                                                                                if (questionContent != null) {
                                                                                    // rootContainer fills both the root and
                                                                                    // rootContainer slots. Argument order must follow
                                                                                    // the constructor exactly. Eight arguments are
                                                                                    // TextViews and several are LinearLayouts or
                                                                                    // ImageViews, so a swapped pair still compiles but
                                                                                    // binds the wrong view.
                                                                                    return new HolderFavoritePostQaBinding(rootContainer,
                                                                                            cancelBtn, commentTime, commentBottomRoot,
                                                                                            gameIcon, rootContainer, qaUserIcon, qaUsername,
                                                                                            gameName, answerContentImage, monthCard, official,
                                                                                            answerLayout, qaUserNameLayout, questionLayout, point,
                                                                                            time, answerContent, qaUsernameLayout, userTime,
                                                                                            questionContent);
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
        }
        // Reached only when some lookup returned null. The thrown NullPointerException names that
        // view's full resource name, taken from id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
