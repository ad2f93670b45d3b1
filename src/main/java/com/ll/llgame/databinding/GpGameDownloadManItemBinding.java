/*
 * Holds typed references to the views of one download-manager list row whose root is a
 * LinearLayout, so callers can reach each child without repeated lookups. bind takes a row that is
 * already inflated and finds nine children by resource id in a fixed order. It then passes them,
 * with the root, to the constructor, which stores them in public final fields. A child that cannot
 * be found stops the search at once and raises a NullPointerException naming its id. getRoot hands
 * back the row itself for adapters or parent layouts.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * Every field is final and assigned once in the constructor, so an instance keeps the same views
 * for its whole life.
 */
public final class GpGameDownloadManItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView downloadManItemBottomDesc;

  @NonNull
  public final ImageView gpGameDownloadMainItemClose;

  @NonNull
  public final DownloadProgressBar gpGameDownloadMainItemDownloadPb;

  @NonNull
  public final RelativeLayout gpGameDownloadManItem;

  @NonNull
  public final TextView gpGameDownloadManItemDesc;

  @NonNull
  public final TextView gpGameDownloadManItemFinishSize;

  @NonNull
  public final CommonImageView gpGameDownloadManItemIcon;

  @NonNull
  public final TextView gpGameDownloadManItemName;

  @NonNull
  public final ProgressBar gpGameDownloadManItemProgress;

  /**
   * Holds the same object as rootView, because bind casts the root to LinearLayout a second time
   * for it, so either field reaches the row's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public GpGameDownloadManItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadManItemBottomDesc, @NonNull ImageView gpGameDownloadMainItemClose,
      @NonNull DownloadProgressBar gpGameDownloadMainItemDownloadPb,
      @NonNull RelativeLayout gpGameDownloadManItem,
      @NonNull TextView gpGameDownloadManItemDesc,
      @NonNull TextView gpGameDownloadManItemFinishSize,
      @NonNull CommonImageView gpGameDownloadManItemIcon,
      @NonNull TextView gpGameDownloadManItemName,
      @NonNull ProgressBar gpGameDownloadManItemProgress, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.downloadManItemBottomDesc = downloadManItemBottomDesc;
    this.gpGameDownloadMainItemClose = gpGameDownloadMainItemClose;
    this.gpGameDownloadMainItemDownloadPb = gpGameDownloadMainItemDownloadPb;
    this.gpGameDownloadManItem = gpGameDownloadManItem;
    this.gpGameDownloadManItemDesc = gpGameDownloadManItemDesc;
    this.gpGameDownloadManItemFinishSize = gpGameDownloadManItemFinishSize;
    this.gpGameDownloadManItemIcon = gpGameDownloadManItemIcon;
    this.gpGameDownloadManItemName = gpGameDownloadManItemName;
    this.gpGameDownloadManItemProgress = gpGameDownloadManItemProgress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Views are looked up one at a time in the order below. The first null leaves the labeled block
   * with id still holding that view's resource id, so only the first missing view is reported even
   * if later ones are absent too.
   */
  @NonNull
  public static GpGameDownloadManItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_man_item_bottom_desc;
      TextView downloadManItemBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadManItemBottomDesc == null) {
        break missingId;
      }

      // Example: if the row has the bottom description but no close icon, id equals
      // R.id.gp_game_download_main_item_close when the break runs, and the exception message ends
      // with that view's full resource name.
      id = R.id.gp_game_download_main_item_close;
      ImageView gpGameDownloadMainItemClose = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadMainItemClose == null) {
        break missingId;
      }

      id = R.id.gp_game_download_main_item_download_pb;
      DownloadProgressBar gpGameDownloadMainItemDownloadPb = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadMainItemDownloadPb == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item;
      RelativeLayout gpGameDownloadManItem = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItem == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_desc;
      TextView gpGameDownloadManItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItemDesc == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_finish_size;
      TextView gpGameDownloadManItemFinishSize = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItemFinishSize == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_icon;
      CommonImageView gpGameDownloadManItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItemIcon == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_name;
      TextView gpGameDownloadManItemName = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItemName == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_progress;
      ProgressBar gpGameDownloadManItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (gpGameDownloadManItemProgress == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, this cast throws ClassCastException rather
      // than the NullPointerException below; it happens only after all nine children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new GpGameDownloadManItemBinding((LinearLayout) rootView, downloadManItemBottomDesc,
          gpGameDownloadMainItemClose, gpGameDownloadMainItemDownloadPb, gpGameDownloadManItem,
          gpGameDownloadManItemDesc, gpGameDownloadManItemFinishSize, gpGameDownloadManItemIcon,
          gpGameDownloadManItemName, gpGameDownloadManItemProgress, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
