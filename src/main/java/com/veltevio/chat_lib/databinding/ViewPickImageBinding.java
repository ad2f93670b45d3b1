/*
 * Binds the view_pick_image layout: a RelativeLayout root, also exposed as containerLayout, with
 * nine children found by ID. The children are three TextViews, two ListViews, three FrameLayouts
 * and a LinearLayout title bar. inflate builds the tree and passes it to bind. bind resolves the
 * children in a fixed order and returns a binding holding all eleven references, or throws naming
 * the first missing ID.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewPickImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView albumTextView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Holds the same RelativeLayout as rootView, cast from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout llPickImageTitleBar;

  @NonNull
  public final ListView lvAlbum;

  @NonNull
  public final ListView picListView;

  @NonNull
  public final TextView sendPicButton;

  @NonNull
  public final TextView tvPickPictureCancel;

  @NonNull
  public final FrameLayout viewAlbum;

  @NonNull
  public final FrameLayout viewToggleAlbum;

  public ViewPickImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView albumTextView,
      @NonNull FrameLayout bottomLayout, @NonNull RelativeLayout containerLayout,
      @NonNull LinearLayout llPickImageTitleBar, @NonNull ListView lvAlbum,
      @NonNull ListView picListView, @NonNull TextView sendPicButton,
      @NonNull TextView tvPickPictureCancel, @NonNull FrameLayout viewAlbum,
      @NonNull FrameLayout viewToggleAlbum) {
    this.rootView = rootView;
    this.albumTextView = albumTextView;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.llPickImageTitleBar = llPickImageTitleBar;
    this.lvAlbum = lvAlbum;
    this.picListView = picListView;
    this.sendPicButton = sendPicButton;
    this.tvPickPictureCancel = tvPickPictureCancel;
    this.viewAlbum = viewAlbum;
    this.viewToggleAlbum = viewToggleAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false resolves the root's layout attributes while
    // attachment waits for the addView below.
    View root = inflater.inflate(R.layout.view_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // single throw below names the first missing child.
    missingId: {
      id = R.id.album_text_view;
      TextView albumTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTextView == null) {
        break missingId;
      }

      // The field bottomLayout is filled from the layout_bottom ID, so field and ID names differ
      // here.
      id = R.id.layout_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is cast between the second and third lookups, so the result for a root of another
      // class depends on order. A missing album_text_view or layout_bottom is reported by name;
      // otherwise ClassCastException comes first.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.ll_pick_image_title_bar;
      LinearLayout llPickImageTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llPickImageTitleBar == null) {
        break missingId;
      }

      id = R.id.lv_album;
      ListView lvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbum == null) {
        break missingId;
      }

      id = R.id.pic_list_view;
      ListView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      id = R.id.send_pic_button;
      TextView sendPicButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPicButton == null) {
        break missingId;
      }

      id = R.id.tv_pick_picture_cancel;
      TextView tvPickPictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickPictureCancel == null) {
        break missingId;
      }

      id = R.id.view_album;
      FrameLayout viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      id = R.id.view_toggle_album;
      FrameLayout viewToggleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewToggleAlbum == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and containerLayout end up referring to the same
      // RelativeLayout.
      return new ViewPickImageBinding((RelativeLayout) rootView, albumTextView, bottomLayout,
          containerLayout, llPickImageTitleBar, lvAlbum, picListView, sendPicButton,
          tvPickPictureCancel, viewAlbum, viewToggleAlbum);
    }
    // getResourceName converts the ID in id into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
