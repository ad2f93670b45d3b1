/*
 * Gives typed access to the views of the activity_set_user_info layout: a title bar, an avatar
 * image and a photo icon inside a frame, a nickname input on its own background, a tips text and a
 * finish button. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id and either returns a binding holding all of them
 * or throws, naming the first id it could not find. The root LinearLayout is exposed twice, as
 * rootLayout and rootContainer, so both fields refer to one view object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView activitySetUserInfoBtnFinish;

  @NonNull
  public final CommonImageView activitySetUserInfoChooseHead;

  @NonNull
  public final FrameLayout activitySetUserInfoChooseParent;

  @NonNull
  public final ImageView activitySetUserInfoChoosePhoto;

  @NonNull
  public final GameInputView activitySetUserInfoNickname;

  @NonNull
  public final LinearLayout activitySetUserInfoNicknameBg;

  @NonNull
  public final TextView activitySetUserInfoTips;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Only stores the references and checks nothing, so code that calls this directly instead of
   * bind must supply non-null views itself.
   */
  public ActivitySetUserInfoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView activitySetUserInfoBtnFinish,
      @NonNull CommonImageView activitySetUserInfoChooseHead, @NonNull FrameLayout activitySetUserInfoChooseParent,
      @NonNull ImageView activitySetUserInfoChoosePhoto, @NonNull GameInputView activitySetUserInfoNickname,
      @NonNull LinearLayout activitySetUserInfoNicknameBg, @NonNull TextView activitySetUserInfoTips, @NonNull GPGameTitleBar titleBar,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.activitySetUserInfoBtnFinish = activitySetUserInfoBtnFinish;
    this.activitySetUserInfoChooseHead = activitySetUserInfoChooseHead;
    this.activitySetUserInfoChooseParent = activitySetUserInfoChooseParent;
    this.activitySetUserInfoChoosePhoto = activitySetUserInfoChoosePhoto;
    this.activitySetUserInfoNickname = activitySetUserInfoNickname;
    this.activitySetUserInfoNicknameBg = activitySetUserInfoNicknameBg;
    this.activitySetUserInfoTips = activitySetUserInfoTips;
    this.titleBar = titleBar;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view; attaching is then done by hand, so bind gets the layout's
    // own root either way. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that was being looked up, which is how the message
    // below names the missing view.
    int id;
    // Every break in this labelled block skips the return and lands on the throw after it.
    missingId: {
      id = R.id.activity_set_user_info_btn_finish;
      // Lookups run in a fixed order and the first null stops the search; for example, if the
      // finish button exists but choose_head does not, the exception names choose_head and the
      // later ids are never tried.
      TextView activitySetUserInfoBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoBtnFinish == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_head;
      CommonImageView activitySetUserInfoChooseHead = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoChooseHead == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_parent;
      FrameLayout activitySetUserInfoChooseParent = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoChooseParent == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_photo;
      ImageView activitySetUserInfoChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoChoosePhoto == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_nickname;
      GameInputView activitySetUserInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoNickname == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_nickname_bg;
      LinearLayout activitySetUserInfoNicknameBg = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoNicknameBg == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_tips;
      TextView activitySetUserInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (activitySetUserInfoTips == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // No lookup is needed here; the root itself is cast, which throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ActivitySetUserInfoBinding((LinearLayout) rootView, activitySetUserInfoBtnFinish, activitySetUserInfoChooseHead,
          activitySetUserInfoChooseParent, activitySetUserInfoChoosePhoto, activitySetUserInfoNickname, activitySetUserInfoNicknameBg, activitySetUserInfoTips, titleBar, rootContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field, matching the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
