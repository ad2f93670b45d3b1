/*
 * Gives typed access to the views of a bottom tip dialog: a title, a content text, a confirm text
 * view, and a check box with its own LinearLayout row. Either inflate overload builds the tree
 * from R.layout.dialog_download_bottom_tip and passes the root to bind. bind looks up the five
 * child IDs in order and either builds the binding or throws, naming the first absent ID. The root
 * must be a ConstraintLayout, and every field is fixed once construction ends.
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

public final class DialogDownloadBottomTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadBottomConfirmBt;

  /**
   * Bound by its own ID, separately from downloadTipsNoMoreLayout. bind does not check that the
   * row contains the check box; each only has to exist somewhere under the root.
   */
  @NonNull
  public final CheckBox downloadBottomNoMoreCheckBox;

  @NonNull
  public final TextView downloadBottomTipContent;

  @NonNull
  public final TextView downloadBottomTitle;

  @NonNull
  public final LinearLayout downloadTipsNoMoreLayout;

  public DialogDownloadBottomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadBottomConfirmBt,
      @NonNull CheckBox downloadBottomNoMoreCheckBox, @NonNull TextView downloadBottomTipContent,
      @NonNull TextView downloadBottomTitle, @NonNull LinearLayout downloadTipsNoMoreLayout) {
    this.rootView = rootView;
    this.downloadBottomConfirmBt = downloadBottomConfirmBt;
    this.downloadBottomNoMoreCheckBox = downloadBottomNoMoreCheckBox;
    this.downloadBottomTipContent = downloadBottomTipContent;
    this.downloadBottomTitle = downloadBottomTitle;
    this.downloadTipsNoMoreLayout = downloadTipsNoMoreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root is inflated without parent-derived layout params and
   * stays detached.
   */
  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   * Inflation itself always passes false, so bind receives the layout's own root and never the
   * parent.
   */
  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBottomTipBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in the order confirm button, check box, content, title, then the no-more row. If
    // the title and the check box are both absent, the check box ID is the one reported, because
    // id still holds it when the break happens.
    missingId: {
      id = R.id.download_bottom_confirm_bt;
      TextView downloadBottomConfirmBt = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottomConfirmBt == null) {
        break missingId;
      }

      id = R.id.download_bottom_no_more_check_box;
      CheckBox downloadBottomNoMoreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottomNoMoreCheckBox == null) {
        break missingId;
      }

      id = R.id.download_bottom_tip_content;
      TextView downloadBottomTipContent = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottomTipContent == null) {
        break missingId;
      }

      id = R.id.download_bottom_title;
      TextView downloadBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottomTitle == null) {
        break missingId;
      }

      id = R.id.download_tips_no_more_layout;
      LinearLayout downloadTipsNoMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsNoMoreLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child lookup has passed. A wrong
      // root type surfaces as ClassCastException rather than through the missing-ID path.
      return new DialogDownloadBottomTipBinding((ConstraintLayout) rootView,
          downloadBottomConfirmBt, downloadBottomNoMoreCheckBox, downloadBottomTipContent,
          downloadBottomTitle, downloadTipsNoMoreLayout);
    }
    // Converts the stored numeric ID into its package-qualified resource name, so the thrown
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
