/*
 * Binds the view_game_detail_module_sub_finish_test layout to typed view fields. inflate builds
 * the view tree from that layout and passes its root to bind, which looks up six required children
 * by id and hands them with the root to the constructor. bind can also be used on a view tree
 * inflated elsewhere. All fields are final and set once, so an instance always refers to the one
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailGameTestProgressBar;

public final class ViewGameDetailModuleSubFinishTestBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts whatever view it is given to LinearLayout, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView finishTestGiftDesc;

  /**
   * Declared as the custom progress bar type, so the view at this id must be that class or a
   * subclass; any other type fails on assignment in bind.
   */
  @NonNull
  public final GameDetailGameTestProgressBar gameDetailSubModuleTestTestProgress;

  @NonNull
  public final ImageView ivGameDetailSubModuleTestBottom;

  @NonNull
  public final ImageView ivGameDetailSubModuleTestBottomRight;

  @NonNull
  public final ImageView ivGameDetailSubModuleTestTopLeft;

  @NonNull
  public final TextView tvGameDetailSubModuleTestTitle;

  /**
   * Arguments are positional. The two TextViews share a type, as do the three ImageViews, so
   * swapping any such pair compiles but binds the wrong views.
   */
  public ViewGameDetailModuleSubFinishTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishTestGiftDesc,
      @NonNull GameDetailGameTestProgressBar gameDetailSubModuleTestTestProgress,
      @NonNull ImageView ivGameDetailSubModuleTestBottom,
      @NonNull ImageView ivGameDetailSubModuleTestBottomRight,
      @NonNull ImageView ivGameDetailSubModuleTestTopLeft,
      @NonNull TextView tvGameDetailSubModuleTestTitle) {
    this.rootView = rootView;
    this.finishTestGiftDesc = finishTestGiftDesc;
    this.gameDetailSubModuleTestTestProgress = gameDetailSubModuleTestTestProgress;
    this.ivGameDetailSubModuleTestBottom = ivGameDetailSubModuleTestBottom;
    this.ivGameDetailSubModuleTestBottomRight = ivGameDetailSubModuleTestBottomRight;
    this.ivGameDetailSubModuleTestTopLeft = ivGameDetailSubModuleTestTopLeft;
    this.tvGameDetailSubModuleTestTitle = tvGameDetailSubModuleTestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailModuleSubFinishTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailModuleSubFinishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while attachment is done below. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_game_detail_module_sub_finish_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailModuleSubFinishTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A null lookup breaks to the throw below with id still naming that lookup, so only the first
    // missing view is reported. If finish_test_gift_desc and the title are both absent, the
    // message names finish_test_gift_desc.
    missingId: {
      id = R.id.finish_test_gift_desc;
      TextView finishTestGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (finishTestGiftDesc == null) {
        break missingId;
      }

      id = R.id.game_detail_sub_module_test_test_progress;
      GameDetailGameTestProgressBar gameDetailSubModuleTestTestProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailSubModuleTestTestProgress == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_sub_module_test_bottom;
      ImageView ivGameDetailSubModuleTestBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleTestBottom == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_sub_module_test_bottom_right;
      ImageView ivGameDetailSubModuleTestBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleTestBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_sub_module_test_top_left;
      ImageView ivGameDetailSubModuleTestTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleTestTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_sub_module_test_title;
      TextView tvGameDetailSubModuleTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailSubModuleTestTitle == null) {
        break missingId;
      }

      return new ViewGameDetailModuleSubFinishTestBinding((LinearLayout) rootView,
          finishTestGiftDesc, gameDetailSubModuleTestTestProgress, ivGameDetailSubModuleTestBottom,
          ivGameDetailSubModuleTestBottomRight, ivGameDetailSubModuleTestTopLeft,
          tvGameDetailSubModuleTestTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
