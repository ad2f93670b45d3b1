/*
 * Binds a ConstraintLayout item holding an ImageView, a PriceTextView and a TextView. inflate
 * builds it from its layout resource and passes the root to bind. bind looks each child up once,
 * then either returns a binding holding all three or throws naming the first absent id.
 */
package com.ll.llgame.databinding;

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

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

public final class MineInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineInfoIcon;

  @NonNull
  public final PriceTextView mineInfoNum;

  @NonNull
  public final TextView mineInfoTitle;

  public MineInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mineInfoIcon,
      @NonNull PriceTextView mineInfoNum, @NonNull TextView mineInfoTitle) {
    this.rootView = rootView;
    this.mineInfoIcon = mineInfoIcon;
    this.mineInfoNum = mineInfoNum;
    this.mineInfoTitle = mineInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only provides layout parameters, then attaches
   * explicitly when asked. A true attachToParent with a null parent throws from addView, and a
   * layout missing a child throws from bind.
   */
  @NonNull
  public static MineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Order is icon, num, title. If mine_info_num is absent the message names it, and
    // mine_info_title is never looked up.
    missingId: {
      id = R.id.mine_info_icon;
      ImageView mineInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoIcon == null) {
        break missingId;
      }

      // The declared PriceTextView type is enforced by a cast at this assignment, so a plain view
      // under this id throws ClassCastException rather than returning null.
      id = R.id.mine_info_num;
      PriceTextView mineInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoNum == null) {
        break missingId;
      }

      id = R.id.mine_info_title;
      TextView mineInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MineInfoItemBinding((ConstraintLayout) rootView, mineInfoIcon, mineInfoNum,
          mineInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
