/*
 * Binds the gift detail title and description block. bind finds two content text views, a title
 * text view and a rebate container LinearLayout under a LinearLayout root, and returns them
 * together. Only binding is offered here, so the layout must be inflated elsewhere first. A lookup
 * that returns null aborts with a NullPointerException naming the missing id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderGiftDetailTitleDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftCardContent;

  @NonNull
  public final TextView giftContentTitle;

  @NonNull
  public final TextView giftNormalContent;

  @NonNull
  public final LinearLayout rebateContentContainer;

  public HolderGiftDetailTitleDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCardContent, @NonNull TextView giftContentTitle,
      @NonNull TextView giftNormalContent, @NonNull LinearLayout rebateContentContainer) {
    this.rootView = rootView;
    this.giftCardContent = giftCardContent;
    this.giftContentTitle = giftContentTitle;
    this.giftNormalContent = giftNormalContent;
    this.rebateContentContainer = rebateContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGiftDetailTitleDescBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return after the fourth lookup or by a break, after which id
    // identifies the child that was not found.
    missingId: {
      id = R.id.gift_card_content;
      TextView giftCardContent = ViewBindings.findChildViewById(rootView, id);
      if (giftCardContent == null) {
        break missingId;
      }

      id = R.id.gift_content_title;
      TextView giftContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftContentTitle == null) {
        break missingId;
      }

      id = R.id.gift_normal_content;
      TextView giftNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (giftNormalContent == null) {
        break missingId;
      }

      id = R.id.rebate_content_container;
      LinearLayout rebateContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateContentContainer == null) {
        break missingId;
      }

      // The cast is unchecked: a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new HolderGiftDetailTitleDescBinding((LinearLayout) rootView, giftCardContent,
          giftContentTitle, giftNormalContent, rebateContentContainer);
    }
    // For example, a layout lacking gift_normal_content stops at the third lookup, before
    // rebate_content_container is tried, so this message names gift_normal_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
