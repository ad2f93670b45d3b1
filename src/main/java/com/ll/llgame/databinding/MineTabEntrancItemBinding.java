/*
 * Binds a ConstraintLayout entry holding two ImageViews and a TextView, each kept in a final
 * field. inflate builds the tree from its layout resource and passes the root to bind. bind looks
 * every child up once, then either returns the binding or throws naming the first absent id.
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

public final class MineTabEntrancItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineTabEntranceIcon;

  @NonNull
  public final ImageView mineTabEntranceRedDot;

  @NonNull
  public final TextView mineTabEntranceText;

  /**
   * Stores the four views without checks; only bind ties the three children to lookups under
   * rootView.
   */
  public MineTabEntrancItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineTabEntranceIcon, @NonNull ImageView mineTabEntranceRedDot,
      @NonNull TextView mineTabEntranceText) {
    this.rootView = rootView;
    this.mineTabEntranceIcon = mineTabEntranceIcon;
    this.mineTabEntranceRedDot = mineTabEntranceRedDot;
    this.mineTabEntranceText = mineTabEntranceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching happens afterwards when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MineTabEntrancItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_tab_entranc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabEntrancItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Checks icon, red dot, then text. If mine_tab_entrance_red_dot is missing, the exception
    // names it and mine_tab_entrance_text is never looked up.
    missingId: {
      id = R.id.mine_tab_entrance_icon;
      ImageView mineTabEntranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceIcon == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_red_dot;
      ImageView mineTabEntranceRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceRedDot == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_text;
      TextView mineTabEntranceText = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MineTabEntrancItemBinding((ConstraintLayout) rootView, mineTabEntranceIcon,
          mineTabEntranceRedDot, mineTabEntranceText);
    }
    // Reached only through a break. id still holds the failed resource, which getResourceName
    // renders as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
