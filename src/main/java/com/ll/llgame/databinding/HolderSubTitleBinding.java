/*
 * Binds a FrameLayout root to its one text child; bind returns both views or throws when the child
 * id is absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderSubTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subTitle;

  public HolderSubTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSubTitleBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; id is kept to put the resource name in the message.
    int id = R.id.sub_title;
    TextView subTitle = ViewBindings.findChildViewById(rootView, id);
    if (subTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a wrong root type then throws
    // ClassCastException.
    return new HolderSubTitleBinding((FrameLayout) rootView, subTitle);
  }
}
