/*
 * Binds the views of the bottom_dialog_harmony_tip layout, whose root is a ConstraintLayout
 * holding a title, content text, a guide block, a no-more check box with its own layout, and two
 * buttons. inflate creates the tree and passes its root to bind, which finds each view by id
 * beneath the root and builds the binding, or throws naming the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class BottomDialogHarmonyTipBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout only after all seven lookups
   * have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final TextView gotoSettingButton;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * noMoreCheckBox and noMoreLayout are two separate views, bound from harmony_tips_no_more and
   * harmony_tips_no_more_layout.
   */
  @NonNull
  public final CheckBox noMoreCheckBox;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final TextView title;

  public BottomDialogHarmonyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView gotItButton,
      @NonNull TextView gotoSettingButton, @NonNull LinearLayout guideLayout,
      @NonNull CheckBox noMoreCheckBox, @NonNull LinearLayout noMoreLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.gotItButton = gotItButton;
    this.gotoSettingButton = gotoSettingButton;
    this.guideLayout = guideLayout;
    this.noMoreCheckBox = noMoreCheckBox;
    this.noMoreLayout = noMoreLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from that parent
    // without being added by the inflater.
    View root = inflater.inflate(R.layout.bottom_dialog_harmony_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing only the first in this sequence
    // is named; for example a missing title is reported only if the six before it exist.
    missingId: {
      id = R.id.harmony_tips_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.harmony_tips_got_it;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.harmony_tips_goto_setting;
      TextView gotoSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettingButton == null) {
        break missingId;
      }

      id = R.id.harmony_tips_guide;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.harmony_tips_no_more;
      CheckBox noMoreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noMoreCheckBox == null) {
        break missingId;
      }

      id = R.id.harmony_tips_no_more_layout;
      LinearLayout noMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLayout == null) {
        break missingId;
      }

      id = R.id.harmony_tips_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomDialogHarmonyTipBinding((ConstraintLayout) rootView, content, gotItButton,
          gotoSettingButton, guideLayout, noMoreCheckBox, noMoreLayout, title);
    }
    // The id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
