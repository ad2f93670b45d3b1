/*
 * Binds buyers_notice, a LinearLayout holding the notice text, agree and cancel buttons and a
 * no-more check box. inflate builds the tree and passes its root to bind, which resolves the four
 * children by id and constructs the binding, or throws naming the first id not found beneath the
 * root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class BuyersNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from buyer_notice while its siblings use the buyers_notice_ prefix, so the ids do not
   * share one pattern.
   */
  @NonNull
  public final TextView buyerNotice;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox buyersNoticeNoMoreCheckBox;

  public BuyersNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView buyerNotice,
      @NonNull TextView agreeButton, @NonNull TextView cancelButton,
      @NonNull CheckBox buyersNoticeNoMoreCheckBox) {
    this.rootView = rootView;
    this.buyerNotice = buyerNotice;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.buyersNoticeNoMoreCheckBox = buyersNoticeNoMoreCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyersNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyersNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.buyers_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyersNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run notice, agree, cancel, check box; the first null ends the block and its id is
      // the one reported.
      id = R.id.buyer_notice;
      TextView buyerNotice = ViewBindings.findChildViewById(rootView, id);
      if (buyerNotice == null) {
        break missingId;
      }

      id = R.id.buyers_notice_agree;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.buyers_notice_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.buyers_notice_no_more_check_box;
      CheckBox buyersNoticeNoMoreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (buyersNoticeNoMoreCheckBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed.
      return new BuyersNoticeBinding((LinearLayout) rootView, buyerNotice, agreeButton,
          cancelButton, buyersNoticeNoMoreCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning a partial binding, so no returned binding has an unfound view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
