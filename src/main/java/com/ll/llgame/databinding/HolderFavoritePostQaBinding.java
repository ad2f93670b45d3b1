/*
 * Holds typed references to the children of a favorite-post card with a ConstraintLayout root,
 * laid out as a question and an answer. The children include a question layout and text, an answer
 * layout with expandable text and image, a poster icon, name and name layouts, two small images, a
 * game icon and name, a point image, three time labels and a cancel button. bind() looks up 19
 * children by id in a fixed order and throws naming the first one that is absent. When all are
 * found, it hands them to the constructor, which only stores them. root and rootContainer are the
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
 * Instances are immutable once built: every field is final, and only bind() checks the views
 * exist.
 */
public final class HolderFavoritePostQaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView communityCommentTime;
    @NonNull
    public final RelativeLayout commentBottomRoot;
    @NonNull
    public final CommonImageView communityPostGameIcon;
    /**
     * No id lookup fills this field. bind() sets it to the root view itself, so it always matches
     * root.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final CommonImageView qaUserIcon;
    @NonNull
    public final TextView communityPostQaUsername;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final CommonImageView ivAnswerContentImage;
    @NonNull
    public final ImageView ivCommunityMonthCard;
    @NonNull
    public final ImageView ivCommunityOfficial;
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
    /**
     * The answer text is an ExpandableTextView, but tvQuestionContent is a plain TextView. Each
     * lookup casts to exactly that type, so a layout that swaps them fails with
     * ClassCastException.
     */
    @NonNull
    public final ExpandableTextView tvAnswerContent;
    /**
     * Filled from tv_community_post_qa_username_layout. It is a different LinearLayout from
     * qaUserNameLayout, which comes from layout_community_post_qa_user_name.
     */
    @NonNull
    public final LinearLayout tvCommunityPostQaUsernameLayout;
    @NonNull
    public final TextView tvCommunityUserTime;
    @NonNull
    public final TextView tvQuestionContent;

    /**
     * Twenty-one arguments are stored by position, in field order. Reordering two arguments of the
     * same type, such as the TextViews or LinearLayouts, still compiles and binds the wrong view.
     * There are no null checks, so bind() is the path that guarantees complete instances.
     */
    public HolderFavoritePostQaBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
            @NonNull TextView communityCommentTime, @NonNull RelativeLayout commentBottomRoot,
            @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout rootContainer,
            @NonNull CommonImageView qaUserIcon, @NonNull TextView communityPostQaUsername, @NonNull TextView gameName,
            @NonNull CommonImageView ivAnswerContentImage, @NonNull ImageView ivCommunityMonthCard,
            @NonNull ImageView ivCommunityOfficial, @NonNull LinearLayout answerLayout,
            @NonNull LinearLayout qaUserNameLayout, @NonNull LinearLayout questionLayout,
            @NonNull ImageView point, @NonNull TextView time, @NonNull ExpandableTextView tvAnswerContent,
            @NonNull LinearLayout tvCommunityPostQaUsernameLayout, @NonNull TextView tvCommunityUserTime,
            @NonNull TextView tvQuestionContent) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.communityCommentTime = communityCommentTime;
        this.commentBottomRoot = commentBottomRoot;
        this.communityPostGameIcon = communityPostGameIcon;
        this.rootContainer = rootContainer;
        this.qaUserIcon = qaUserIcon;
        this.communityPostQaUsername = communityPostQaUsername;
        this.gameName = gameName;
        this.ivAnswerContentImage = ivAnswerContentImage;
        this.ivCommunityMonthCard = ivCommunityMonthCard;
        this.ivCommunityOfficial = ivCommunityOfficial;
        this.answerLayout = answerLayout;
        this.qaUserNameLayout = qaUserNameLayout;
        this.questionLayout = questionLayout;
        this.point = point;
        this.time = time;
        this.tvAnswerContent = tvAnswerContent;
        this.tvCommunityPostQaUsernameLayout = tvCommunityPostQaUsernameLayout;
        this.tvCommunityUserTime = tvCommunityUserTime;
        this.tvQuestionContent = tvQuestionContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderFavoritePostQaBinding bind(@NonNull View view) {
        // id is set just before each lookup. Example: the first three children are found but
        // community_post_game_icon is not. id still holds the game icon id when the nested ifs are
        // left, so the exception names that view.
        int id = R.id.cancel_btn;
        // findChildViewById returns null when no view under the root has the id. The cast then
        // forces the expected type, so a match of another type throws ClassCastException instead
        // of the missing-view exception.
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_comment_time;
            TextView communityCommentTime = (TextView) ViewBindings.findChildViewById(view, R.id.community_comment_time);
            if (communityCommentTime != null) {
                id = R.id.community_post_comment_content_bottom_root;
                RelativeLayout commentBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.community_post_comment_content_bottom_root);
                if (commentBottomRoot != null) {
                    id = R.id.community_post_game_icon;
                    CommonImageView communityPostGameIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_game_icon);
                    if (communityPostGameIcon != null) {
                        // The root is cast after only four lookups, earlier than in the other card
                        // bindings. A root that is not a ConstraintLayout fails with
                        // ClassCastException once those four succeed.
                        ConstraintLayout rootContainer = (ConstraintLayout) view;
                        id = R.id.community_post_qa_user_icon;
                        CommonImageView qaUserIcon = (CommonImageView) ViewBindings.findChildViewById(view, R.id.community_post_qa_user_icon);
                        if (qaUserIcon != null) {
                            id = R.id.community_post_qa_username;
                            TextView communityPostQaUsername = (TextView) ViewBindings.findChildViewById(view, R.id.community_post_qa_username);
                            if (communityPostQaUsername != null) {
                                id = R.id.game_name;
                                TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.game_name);
                                if (gameName != null) {
                                    id = R.id.iv_answer_content_image;
                                    CommonImageView ivAnswerContentImage = (CommonImageView) ViewBindings.findChildViewById(view, R.id.iv_answer_content_image);
                                    if (ivAnswerContentImage != null) {
                                        id = R.id.iv_community_month_card;
                                        // These two images use iv_community_month_card and
                                        // iv_community_official. These are not the
                                        // iv_community_comment_ ids used by the normal card
                                        // binding, so the layouts must differ on this point.
                                        ImageView ivCommunityMonthCard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_month_card);
                                        if (ivCommunityMonthCard != null) {
                                            id = R.id.iv_community_official;
                                            ImageView ivCommunityOfficial = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_community_official);
                                            if (ivCommunityOfficial != null) {
                                                id = R.id.layout_answer;
                                                LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
                                                if (answerLayout != null) {
                                                    id = R.id.layout_community_post_qa_user_name;
                                                    LinearLayout qaUserNameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_community_post_qa_user_name);
                                                    if (qaUserNameLayout != null) {
                                                        id = R.id.layout_question;
                                                        LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_question);
                                                        if (questionLayout != null) {
                                                            id = R.id.point;
                                                            ImageView point = (ImageView) ViewBindings.findChildViewById(view, R.id.point);
                                                            if (point != null) {
                                                                // This one lookup uses an id from com.sdk.R, not the
                                                                // app's R class, so the time view must carry that
                                                                // id.
                                                                id = com.sdk.R.id.time;
                                                                TextView time = (TextView) ViewBindings.findChildViewById(view, com.sdk.R.id.time);
                                                                if (time != null) {
                                                                    id = R.id.tv_answer_content;
                                                                    ExpandableTextView tvAnswerContent = (ExpandableTextView) ViewBindings.findChildViewById(view, R.id.tv_answer_content);
                                                                    if (tvAnswerContent != null) {
                                                                        id = R.id.tv_community_post_qa_username_layout;
                                                                        LinearLayout tvCommunityPostQaUsernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tv_community_post_qa_username_layout);
                                                                        if (tvCommunityPostQaUsernameLayout != null) {
                                                                            id = R.id.tv_community_user_time;
                                                                            TextView tvCommunityUserTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_community_user_time);
                                                                            if (tvCommunityUserTime != null) {
                                                                                // This is the last lookup. If it fails, the message
                                                                                // names tv_question_content even though the other 18
                                                                                // children were found.
                                                                                id = R.id.tv_question_content;
                                                                                TextView tvQuestionContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question_content);
                                                                                if (tvQuestionContent != null) {
                                                                                    // Control reaches here only when all 19 lookups
                                                                                    // returned non-null. rootContainer is passed as both
                                                                                    // root and rootContainer, so both fields point at
                                                                                    // the same view.
                                                                                    return new HolderFavoritePostQaBinding(rootContainer,
                                                                                            cancelBtn, communityCommentTime, commentBottomRoot,
                                                                                            communityPostGameIcon, rootContainer, qaUserIcon, communityPostQaUsername,
                                                                                            gameName, ivAnswerContentImage, ivCommunityMonthCard, ivCommunityOfficial,
                                                                                            answerLayout, qaUserNameLayout, questionLayout, point,
                                                                                            time, tvAnswerContent, tvCommunityPostQaUsernameLayout, tvCommunityUserTime,
                                                                                            tvQuestionContent);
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
        // This is reached only when some lookup returned null. getResourceName turns the last
        // attempted id into its package:type/entry name for the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
