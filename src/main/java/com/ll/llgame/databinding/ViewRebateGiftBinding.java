/*
 * Binds a gift row whose LinearLayout root holds giftName, giftDesc and giftRemain text views. It
 * has two inflate entry points: inflate creates the layout without a parent, and inflateAttached
 * takes a parent and an attach flag. Both end in bind, which checks the three children below the
 * root in order and throws a NullPointerException naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewRebateGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftRemain;

  public ViewRebateGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView giftDesc,
      @NonNull TextView giftName, @NonNull TextView giftRemain) {
    this.rootView = rootView;
    this.giftDesc = giftDesc;
    this.giftName = giftName;
    this.giftRemain = giftRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRebateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout params from.
    // attach is false, so addView is never reached.
    return inflateAttached(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static ViewRebateGiftBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.view_rebate_gift, parent, false);
    // attach true requires a non-null parent, since addView is called on it directly.
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebateGiftBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_remain;
      TextView giftRemain = ViewBindings.findChildViewById(rootView, id);
      if (giftRemain == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root other than a LinearLayout
      // then fails with ClassCastException.
      return new ViewRebateGiftBinding((LinearLayout) rootView, giftDesc, giftName, giftRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
