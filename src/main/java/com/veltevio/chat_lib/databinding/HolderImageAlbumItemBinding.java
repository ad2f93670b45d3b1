/*
 * Binds the album list item, a ConstraintLayout root holding an album image, a selection icon, and
 * count and name texts. Besides bind, it can inflate R.layout.holder_image_album_item itself. Both
 * inflate overloads end in bind, which resolves the four children and throws a
 * NullPointerException naming the first missing id.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderImageAlbumItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView yesIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  public HolderImageAlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView album,
      @NonNull ImageView yesIcon, @NonNull TextView count, @NonNull TextView name) {
    this.rootView = rootView;
    this.album = album;
    this.yesIcon = yesIcon;
    this.count = count;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImageAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent is available to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderImageAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing parent lets the inflater build layout params for
    // the root, and any requested attachment happens in the next step through addView.
    View root = inflater.inflate(R.layout.holder_image_album_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the returned binding always
    // wraps the inflated view.
    return bind(root);
  }

  @NonNull
  public static HolderImageAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView yesIcon = ViewBindings.findChildViewById(rootView, id);
      if (yesIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new HolderImageAlbumItemBinding((ConstraintLayout) rootView, album, yesIcon, count,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
