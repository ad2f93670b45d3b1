/*
 * Binds a FrameLayout gift item whose required children are a LinearLayout content layout and four
 * TextViews. bind resolves all five by id in a fixed order, reuses the root as containerLayout,
 * and throws a NullPointerException naming the first child it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderGameGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final TextView leftPercent;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * rootView and containerLayout are both the FrameLayout root when the binding is built by bind.
   */
  public HolderGameGiftBinding(@NonNull FrameLayout rootView, @NonNull TextView giftContent,
      @NonNull LinearLayout contentLayout, @NonNull TextView giftLabel,
      @NonNull TextView leftPercent, @NonNull TextView giftTitle,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.giftContent = giftContent;
    this.contentLayout = contentLayout;
    this.giftLabel = giftLabel;
    this.leftPercent = leftPercent;
    this.giftTitle = giftTitle;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameGiftBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The five lookups run in this order, and the first null exits the block with id naming that
      // view. If gift_content and gift_title are both missing, the message reports gift_content.
      id = R.id.gift_content;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_label;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.gift_left_percent;
      TextView leftPercent = ViewBindings.findChildViewById(rootView, id);
      if (leftPercent == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The container is the root itself, cast only after all children are found, so a
      // non-FrameLayout root throws ClassCastException here.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new HolderGameGiftBinding((FrameLayout) rootView, giftContent, contentLayout, giftLabel,
          leftPercent, giftTitle, containerLayout);
    }
    // getResourceName gives the full name of the missing id, and the exception signals that the
    // view does not match this binding's layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
