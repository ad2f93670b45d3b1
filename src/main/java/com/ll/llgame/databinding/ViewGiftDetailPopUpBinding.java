/*
 * Binds the gift detail pop-up, whose RCRelativeLayout root holds a RecyclerView list, a
 * DownloadProgressBar, a FrameLayout and two text views. inflate builds
 * R.layout.view_gift_detail_pop_up without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind looks up the five children in order and constructs the binding
 * only when all of them exist. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

public final class ViewGiftDetailPopUpBinding implements ViewBinding {
  @NonNull
  public final RCRelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final DownloadProgressBar downloadButton;

  @NonNull
  public final RecyclerView giftDetailList;

  @NonNull
  public final TextView flowButtonTip;

  @NonNull
  public final TextView goToExchange;

  public ViewGiftDetailPopUpBinding(@NonNull RCRelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull DownloadProgressBar downloadButton,
      @NonNull RecyclerView giftDetailList, @NonNull TextView flowButtonTip,
      @NonNull TextView goToExchange) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadButton = downloadButton;
    this.giftDetailList = giftDetailList;
    this.flowButtonTip = flowButtonTip;
    this.goToExchange = goToExchange;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.view_gift_detail_pop_up, parent, false);
    // Attaching requires a non-null parent; with a null parent and attachToParent true, the
    // addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gift_detail_download;
      // The download button is assigned as a DownloadProgressBar. A view of another type under
      // this id would fail with ClassCastException at this assignment, not with the missing-id
      // error.
      DownloadProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.rv_gift_detail_list;
      RecyclerView giftDetailList = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailList == null) {
        break missingId;
      }

      id = R.id.tv_flow_button_tip;
      TextView flowButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonTip == null) {
        break missingId;
      }

      id = R.id.tv_go_to_exchange;
      TextView goToExchange = ViewBindings.findChildViewById(rootView, id);
      if (goToExchange == null) {
        break missingId;
      }

      // All five lookups have passed when the root is cast, so a wrong root type is reported only
      // after every child is found.
      return new ViewGiftDetailPopUpBinding((RCRelativeLayout) rootView, bottomLayout,
          downloadButton, giftDetailList, flowButtonTip, goToExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
