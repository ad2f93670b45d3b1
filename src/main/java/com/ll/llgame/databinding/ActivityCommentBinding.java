/*
 * Holds typed references to the views of the activity_comment layout: the comment editor, the
 * submit button, the tips text and the title bar, plus a success-dialog container with its close
 * button, content layout and share button. inflate turns the layout into a view tree and hands its
 * root to bind, and bind can also wrap an existing view. bind looks up all eight children by id
 * under the same root, so the dialog pieces must be descendants of this layout's root. It throws
 * naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commentCommitBtn;

  @NonNull
  public final EditText commentEdit;

  /**
   * Found by id like every child; the close button, content layout and share button are looked up
   * from the root on their own, not within this container, so nesting them elsewhere in the layout
   * would still bind.
   */
  @NonNull
  public final FrameLayout commentSuccessDialog;

  @NonNull
  public final ImageView commentSuccessDialogCloseBtn;

  @NonNull
  public final LinearLayout commentSuccessDialogContentLayout;

  @NonNull
  public final TextView commentSuccessDialogShareBtn;

  @NonNull
  public final TextView commentTips;

  @NonNull
  public final GPGameTitleBar commentTitleBar;

  public ActivityCommentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentCommitBtn, @NonNull EditText commentEdit,
      @NonNull FrameLayout commentSuccessDialog, @NonNull ImageView commentSuccessDialogCloseBtn,
      @NonNull LinearLayout commentSuccessDialogContentLayout,
      @NonNull TextView commentSuccessDialogShareBtn, @NonNull TextView commentTips,
      @NonNull GPGameTitleBar commentTitleBar) {
    // Stores the views as passed; nothing here checks for null, which is left to bind.
    this.rootView = rootView;
    this.commentCommitBtn = commentCommitBtn;
    this.commentEdit = commentEdit;
    this.commentSuccessDialog = commentSuccessDialog;
    this.commentSuccessDialogCloseBtn = commentSuccessDialogCloseBtn;
    this.commentSuccessDialogContentLayout = commentSuccessDialogContentLayout;
    this.commentSuccessDialogShareBtn = commentSuccessDialogShareBtn;
    this.commentTips = commentTips;
    this.commentTitleBar = commentTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs; parent only
    // lends layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment_commit_btn;
      TextView commentCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentCommitBtn == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      // Typed as EditText, so a comment_edit view of another type would fail this assignment with
      // ClassCastException rather than with the missing-view error.
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_success_dialog;
      FrameLayout commentSuccessDialog = ViewBindings.findChildViewById(rootView, id);
      if (commentSuccessDialog == null) {
        break missingId;
      }

      id = R.id.comment_success_dialog_close_btn;
      ImageView commentSuccessDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSuccessDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.comment_success_dialog_content_layout;
      LinearLayout commentSuccessDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSuccessDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.comment_success_dialog_share_btn;
      TextView commentSuccessDialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSuccessDialogShareBtn == null) {
        break missingId;
      }

      id = R.id.comment_tips;
      TextView commentTips = ViewBindings.findChildViewById(rootView, id);
      if (commentTips == null) {
        break missingId;
      }

      id = R.id.comment_title_bar;
      GPGameTitleBar commentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast to FrameLayout can still
      // throw ClassCastException.
      return new ActivityCommentBinding((FrameLayout) rootView, commentCommitBtn, commentEdit,
          commentSuccessDialog, commentSuccessDialogCloseBtn, commentSuccessDialogContentLayout,
          commentSuccessDialogShareBtn, commentTips, commentTitleBar);
    }
    // Converts the id of the first null lookup into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
