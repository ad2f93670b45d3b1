/*
 * Holds typed references to the views of one community Q&A post item, whose root is a
 * ConstraintLayout. The static bind takes a root that is already inflated and looks up each
 * required child by resource id in a fixed order. It calls the constructor only when every lookup
 * succeeds. The first failed lookup ends the search and throws an exception naming that id.
 * getRoot hands the root back so callers can attach it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.community.view.PostUserInfoView;

/**
 * Each field is final and is assigned once in the constructor, so a binding's view references
 * never change after bind returns.
 */
public final class HolderCommunityPostQaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerButton;

  @NonNull
  public final PostUserInfoView userInfo;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonImageView ivAnswerContentImage;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView noQaButton;

  @NonNull
  public final LinearLayout noQaLayout;

  @NonNull
  public final ExpandableTextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerUserName;

  @NonNull
  public final TextView noQaTips;

  @NonNull
  public final TextView tvQuestionContent;

  /**
   * Stores the given views without any checks. The lookups in bind are what confirm each one is
   * non-null before this runs.
   */
  public HolderCommunityPostQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerButton, @NonNull PostUserInfoView userInfo,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonImageView ivAnswerContentImage,
      @NonNull LinearLayout answerLayout, @NonNull LinearLayout questionLayout,
      @NonNull TextView noQaButton, @NonNull LinearLayout noQaLayout,
      @NonNull ExpandableTextView tvAnswerContent, @NonNull TextView tvAnswerUserName,
      @NonNull TextView noQaTips, @NonNull TextView tvQuestionContent) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.userInfo = userInfo;
    this.contentLayout = contentLayout;
    this.ivAnswerContentImage = ivAnswerContentImage;
    this.answerLayout = answerLayout;
    this.questionLayout = questionLayout;
    this.noQaButton = noQaButton;
    this.noQaLayout = noQaLayout;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerUserName = tvAnswerUserName;
    this.noQaTips = noQaTips;
    this.tvQuestionContent = tvQuestionContent;
  }

  @NonNull
  public static HolderCommunityPostQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block, id holds the one
    // that failed. For example, a layout lacking layout_answer stops at that step with
    // R.id.layout_answer in id, and the seven ids after it are never looked up.
    missingId: {
      id = R.id.answer_button;
      // findChildViewById searches the views below rootView and yields null when none carries the
      // id. A view of another class under this id fails with ClassCastException at this assignment
      // rather than with the missing-view error.
      TextView answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.community_post_comment_user_info;
      PostUserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so this step has no id to report. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_answer_content_image;
      CommonImageView ivAnswerContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerContentImage == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.no_qa_button;
      TextView noQaButton = ViewBindings.findChildViewById(rootView, id);
      if (noQaButton == null) {
        break missingId;
      }

      id = R.id.no_qa_layout;
      LinearLayout noQaLayout = ViewBindings.findChildViewById(rootView, id);
      if (noQaLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      ExpandableTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_user_name;
      TextView tvAnswerUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerUserName == null) {
        break missingId;
      }

      id = R.id.tv_no_qa_tips;
      TextView noQaTips = ViewBindings.findChildViewById(rootView, id);
      if (noQaTips == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. rootView is cast again for the root
      // field, giving the same object as contentLayout.
      return new HolderCommunityPostQaBinding((ConstraintLayout) rootView, answerButton,
          userInfo, contentLayout, ivAnswerContentImage, answerLayout, questionLayout,
          noQaButton, noQaLayout, tvAnswerContent, tvAnswerUserName, noQaTips, tvQuestionContent);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
