/*
 * Maps the recycle result dialog layout onto typed fields: two image views, three text views and a
 * title frame, all under a ConstraintLayout root. inflate builds the tree from
 * R.layout.recycle_result_dialog and passes its root to bind. bind resolves each child by id in
 * order and calls the constructor once all six are found. The first missing id ends the search and
 * is reported through a NullPointerException that carries its resource name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class RecycleResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final ImageView serviceQq;

  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView recycleSuccessWeChatNotice;

  /**
   * The parameters follow bind's lookup order. Because three are TextView and two are ImageView, a
   * positional caller could swap same-typed views without any compile error.
   */
  public RecycleResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView backButton, @NonNull TextView resultContent,
      @NonNull ImageView serviceQq, @NonNull FrameLayout title, @NonNull TextView recycleSuccessWeChatNotice) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.resultContent = resultContent;
    this.serviceQq = serviceQq;
    this.title = title;
    this.recycleSuccessWeChatNotice = recycleSuccessWeChatNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but inflation itself never attaches the view; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.recycle_result_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleResultDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names. With both the back arrow and the title
      // missing, the message names recycle_success_back_arrow.
      id = R.id.recycle_success_back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.recycle_success_back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycle_success_result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.recycle_success_service_qq;
      ImageView serviceQq = ViewBindings.findChildViewById(rootView, id);
      if (serviceQq == null) {
        break missingId;
      }

      id = R.id.recycle_success_title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycle_success_we_chat_notice;
      TextView recycleSuccessWeChatNotice = ViewBindings.findChildViewById(rootView, id);
      if (recycleSuccessWeChatNotice == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new RecycleResultDialogBinding((ConstraintLayout) rootView, backArrow, backButton,
          resultContent, serviceQq, title, recycleSuccessWeChatNotice);
    }
    // id still holds the failed lookup, since only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
