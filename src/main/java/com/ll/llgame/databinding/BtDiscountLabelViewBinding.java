/*
 * Binds bt_discount_label_view, a FrameLayout wrapping one TextView; bind looks up that text
 * beneath the root and throws with its resource name if it is absent.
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

public final class BtDiscountLabelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * 返利折扣
   */
  @NonNull
  public final TextView btFanliLabelMini;

  public BtDiscountLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btFanliLabelMini) {
    this.rootView = rootView;
    this.btFanliLabelMini = btFanliLabelMini;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; a true attach flag needs a non-null parent.
   */
  @NonNull
  public static BtDiscountLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bt_discount_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtDiscountLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup, so a failure here is always reported as bt_fanli_label_mini.
      id = R.id.bt_fanli_label_mini;
      TextView btFanliLabelMini = ViewBindings.findChildViewById(rootView, id);
      if (btFanliLabelMini == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception.
      return new BtDiscountLabelViewBinding((FrameLayout) rootView, btFanliLabelMini);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
