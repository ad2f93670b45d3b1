/*
 * Binds a LinearLayout welfare section holding a title bar and a PostWelfareContentView. bind
 * looks both up by id and throws a NullPointerException with the resource name of the first absent
 * one.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.community.view.PostWelfareContentView;
import com.ll.llgame.view.widget.DialogModuleTitle;

public final class HolderGameDetailWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogModuleTitle titleBar;

  @NonNull
  public final PostWelfareContentView tvCommunityPostWelfareContent;

  /**
   * No validation happens here, so only instances from bind are guaranteed to hold found views.
   */
  public HolderGameDetailWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull DialogModuleTitle titleBar, @NonNull PostWelfareContentView tvCommunityPostWelfareContent) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCommunityPostWelfareContent = tvCommunityPostWelfareContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailWelfareBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title_bar;
      DialogModuleTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The content view is searched only after title_bar was found, so when both are missing the
      // error names title_bar.
      id = R.id.tv_community_post_welfare_content;
      PostWelfareContentView tvCommunityPostWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostWelfareContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new HolderGameDetailWelfareBinding((LinearLayout) rootView, titleBar, tvCommunityPostWelfareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
