/*
 * Binds the holder_gift_more layout to typed fields: its FrameLayout root and the TextView
 * bt_gift_list_more inside it. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds the child and either wraps both views or throws an exception naming the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Holds the "show all gifts" button at the foot of a collapsed gift list.
 */
public final class HolderGiftMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btGiftListMore;

  /**
   * Takes views that have already been found. bind is the usual way in, because it first checks
   * that the child exists.
   */
  public HolderGiftMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView btGiftListMore) {
    this.rootView = rootView;
    this.btGiftListMore = btGiftListMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGiftMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGiftMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root comes back, since attaching here would
    // return the parent instead. It then adds the root by hand when asked, while the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.holder_gift_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGiftMoreBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.bt_gift_list_more;
      TextView btGiftListMore = ViewBindings.findChildViewById(rootView, id);
      if (btGiftListMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HolderGiftMoreBinding((FrameLayout) rootView, btGiftListMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
