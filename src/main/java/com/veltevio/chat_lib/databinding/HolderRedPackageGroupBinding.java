/*
 * Gives a red-package group block, a FrameLayout root, typed access to its divider, icon, expand
 * text, content ConstraintLayout, arrow, name, send button and count text. bind resolves eight
 * children by ID in a fixed order and casts the root for both rootView and container. It returns
 * all ten references in one immutable object, or throws a NullPointerException naming the first
 * child it could not find. Callers need only the inflated root and must keep the layout's IDs and
 * view types in step with the types used here.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is typed as a plain View, so any view class may carry the group_red_package_split ID.
   */
  @NonNull
  public final View groupRedPackageSplit;

  @NonNull
  public final ImageView iconGroupRedPackage;

  @NonNull
  public final TextView redPackageCollapseExpendContent;

  @NonNull
  public final ConstraintLayout redPackageContentRoot;

  @NonNull
  public final ImageView redPackageGroupArrow;

  @NonNull
  public final TextView redPackageGroupName;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView redPackageSend;

  @NonNull
  public final TextView tvRedPackageCount;

  /**
   * The arguments are positional, and several share a type. Swapping two TextViews or the two
   * ImageViews still compiles but binds the wrong views, so the order must match the field list.
   */
  public HolderRedPackageGroupBinding(@NonNull FrameLayout rootView,
      @NonNull View groupRedPackageSplit, @NonNull ImageView iconGroupRedPackage,
      @NonNull TextView redPackageCollapseExpendContent,
      @NonNull ConstraintLayout redPackageContentRoot, @NonNull ImageView redPackageGroupArrow,
      @NonNull TextView redPackageGroupName, @NonNull FrameLayout container,
      @NonNull TextView redPackageSend, @NonNull TextView tvRedPackageCount) {
    this.rootView = rootView;
    this.groupRedPackageSplit = groupRedPackageSplit;
    this.iconGroupRedPackage = iconGroupRedPackage;
    this.redPackageCollapseExpendContent = redPackageCollapseExpendContent;
    this.redPackageContentRoot = redPackageContentRoot;
    this.redPackageGroupArrow = redPackageGroupArrow;
    this.redPackageGroupName = redPackageGroupName;
    this.container = container;
    this.redPackageSend = redPackageSend;
    this.tvRedPackageCount = tvRedPackageCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout holding every ID looked up below. A child whose class does not
   * match the local variable type makes the assignment from findChildViewById throw
   * ClassCastException.
   */
  @NonNull
  public static HolderRedPackageGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so the first null result breaks out with that ID. For example, if
    // the divider, icon and expand text are found but red_package_content_root is not, the message
    // names R.id.red_package_content_root and the last four lookups never run.
    missingId: {
      id = R.id.group_red_package_split;
      View groupRedPackageSplit = ViewBindings.findChildViewById(rootView, id);
      if (groupRedPackageSplit == null) {
        break missingId;
      }

      id = R.id.icon_group_red_package;
      ImageView iconGroupRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupRedPackage == null) {
        break missingId;
      }

      id = R.id.red_package_collapse_expend_content;
      TextView redPackageCollapseExpendContent = ViewBindings.findChildViewById(rootView, id);
      if (redPackageCollapseExpendContent == null) {
        break missingId;
      }

      id = R.id.red_package_content_root;
      ConstraintLayout redPackageContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (redPackageContentRoot == null) {
        break missingId;
      }

      id = R.id.red_package_group_arrow;
      ImageView redPackageGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGroupArrow == null) {
        break missingId;
      }

      id = R.id.red_package_group_name;
      TextView redPackageGroupName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGroupName == null) {
        break missingId;
      }

      // Because the cast sits between lookups, a root that is not a FrameLayout throws
      // ClassCastException only after the first six children resolve.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.red_package_send;
      TextView redPackageSend = ViewBindings.findChildViewById(rootView, id);
      if (redPackageSend == null) {
        break missingId;
      }

      id = R.id.tv_red_package_count;
      TextView tvRedPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageCount == null) {
        break missingId;
      }

      return new HolderRedPackageGroupBinding((FrameLayout) rootView, groupRedPackageSplit,
          iconGroupRedPackage, redPackageCollapseExpendContent, redPackageContentRoot,
          redPackageGroupArrow, redPackageGroupName, container, redPackageSend, tvRedPackageCount);
    }
    // This is reached only by a break. It turns id into a resource name so the exception says
    // which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
