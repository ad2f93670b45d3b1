/*
 * Binds a label layout with a FrameLayout root whose views are two vip text views, a single label
 * image and a vip label LinearLayout. inflate builds R.layout.view_mine_label and passes the root
 * to bind, which checks the four children below the root in order. A complete set yields a binding
 * with every field set. The first missing id stops bind with a NullPointerException naming it, and
 * no binding is returned.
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

import com.ll.jiaoyi.R;

public final class ViewMineLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView vipGroupValue;

  @NonNull
  public final TextView vipRank;

  @NonNull
  public final ImageView singleLabel;

  @NonNull
  public final LinearLayout vipLabel;

  public ViewMineLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView vipGroupValue,
      @NonNull TextView vipRank, @NonNull ImageView singleLabel, @NonNull LinearLayout vipLabel) {
    this.rootView = rootView;
    this.vipGroupValue = vipGroupValue;
    this.vipRank = vipRank;
    this.singleLabel = singleLabel;
    this.vipLabel = vipLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent applies the parent's layout params
    // while leaving the adding to the check below. That check needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mine_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineLabelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mine_vip_group_value;
      TextView vipGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (vipGroupValue == null) {
        break missingId;
      }

      id = R.id.mine_vip_rank;
      TextView vipRank = ViewBindings.findChildViewById(rootView, id);
      if (vipRank == null) {
        break missingId;
      }

      id = R.id.single_label;
      ImageView singleLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleLabel == null) {
        break missingId;
      }

      id = R.id.vip_label;
      LinearLayout vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. If mine_vip_rank and vip_label
      // were both absent, the error would name mine_vip_rank, the earlier check.
      return new ViewMineLabelBinding((FrameLayout) rootView, vipGroupValue, vipRank, singleLabel,
          vipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
