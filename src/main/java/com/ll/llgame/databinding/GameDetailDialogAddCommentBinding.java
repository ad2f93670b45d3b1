/*
 * Binds the game_detail_dialog_add_comment layout: a LinearLayout root with two LinearLayouts, two
 * icons, two titles, a ConstraintLayout, a cancel text and a reward image. The one-argument
 * inflate inflates without a parent, and the three-argument form can attach to one. bind looks up
 * nine child ids in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding with the root passed twice, as rootView and as addCommentRoot.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailDialogAddCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addComment;

  @NonNull
  public final ImageView addCommentItemIcon;

  @NonNull
  public final TextView addCommentItemTitle;

  /**
   * Not looked up: bind passes the root view here, so this field and rootView are one object.
   */
  @NonNull
  public final LinearLayout addCommentRoot;

  @NonNull
  public final ImageView addQuestionItemIcon;

  @NonNull
  public final TextView addQuestionItemTitle;

  @NonNull
  public final LinearLayout addQuesttion;

  @NonNull
  public final ConstraintLayout commonWidgetGameListRoot;

  @NonNull
  public final TextView gameDetailDialogCancel;

  @NonNull
  public final ImageView ivAddStrageItemReward;

  public GameDetailDialogAddCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addComment, @NonNull ImageView addCommentItemIcon,
      @NonNull TextView addCommentItemTitle, @NonNull LinearLayout addCommentRoot,
      @NonNull ImageView addQuestionItemIcon, @NonNull TextView addQuestionItemTitle,
      @NonNull LinearLayout addQuesttion,
      @NonNull ConstraintLayout commonWidgetGameListRoot, @NonNull TextView gameDetailDialogCancel,
      @NonNull ImageView ivAddStrageItemReward) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.addCommentItemIcon = addCommentItemIcon;
    this.addCommentItemTitle = addCommentItemTitle;
    this.addCommentRoot = addCommentRoot;
    this.addQuestionItemIcon = addQuestionItemIcon;
    this.addQuestionItemTitle = addQuestionItemTitle;
    this.addQuesttion = addQuesttion;
    this.commonWidgetGameListRoot = commonWidgetGameListRoot;
    this.gameDetailDialogCancel = gameDetailDialogCancel;
    this.ivAddStrageItemReward = ivAddStrageItemReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attachToParent false, the root gets no layout params from a container and
   * the addView branch is skipped, so the null parent is never touched.
   */
  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than parent; the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.game_detail_dialog_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so with several ids missing the error names the earliest, for
      // example add_comment before add_questtion.
      id = R.id.add_comment;
      LinearLayout addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.add_comment_item_icon;
      ImageView addCommentItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCommentItemIcon == null) {
        break missingId;
      }

      id = R.id.add_comment_item_title;
      TextView addCommentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCommentItemTitle == null) {
        break missingId;
      }

      id = R.id.add_question_item_icon;
      ImageView addQuestionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionItemIcon == null) {
        break missingId;
      }

      id = R.id.add_question_item_title;
      TextView addQuestionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionItemTitle == null) {
        break missingId;
      }

      id = R.id.add_questtion;
      LinearLayout addQuesttion = ViewBindings.findChildViewById(rootView, id);
      if (addQuesttion == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_root;
      ConstraintLayout commonWidgetGameListRoot = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListRoot == null) {
        break missingId;
      }

      id = R.id.game_detail_dialog_cancel;
      TextView gameDetailDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDialogCancel == null) {
        break missingId;
      }

      id = R.id.iv_add_strage_item_reward;
      ImageView ivAddStrageItemReward = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStrageItemReward == null) {
        break missingId;
      }

      // The root is cast twice, to fill both rootView and addCommentRoot; either cast throws
      // ClassCastException if the root is not a LinearLayout, and this is the only check of the
      // root's type here.
      return new GameDetailDialogAddCommentBinding((LinearLayout) rootView, addComment,
          addCommentItemIcon, addCommentItemTitle, (LinearLayout) rootView, addQuestionItemIcon,
          addQuestionItemTitle, addQuesttion, commonWidgetGameListRoot, gameDetailDialogCancel,
          ivAddStrageItemReward);
    }
    // getResourceName gives the id's package:type/name form for the message and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
