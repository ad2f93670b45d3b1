/*
 * Binds an inflated no-data view, whose root must be a LinearLayout, to fields for its icon, its
 * message text and a text view used as a button. bind finds the three children in turn and either
 * builds the binding from them or throws, naming the first absent one.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderMineGameSubTabNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mineGameNoDataIcon;

  @NonNull
  public final TextView mineGameNoDataText;

  @NonNull
  public final TextView mingGameNodataButton;

  public HolderMineGameSubTabNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mineGameNoDataIcon, @NonNull TextView mineGameNoDataText,
      @NonNull TextView mingGameNodataButton) {
    this.rootView = rootView;
    this.mineGameNoDataIcon = mineGameNoDataIcon;
    this.mineGameNoDataText = mineGameNoDataText;
    this.mingGameNodataButton = mingGameNodataButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameSubTabNoDataBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order is icon, text, then button, so if both the text and the button are missing,
    // only mine_game_no_data_text is reported.
    missingId: {
      id = R.id.mine_game_no_data_icon;
      ImageView mineGameNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineGameNoDataIcon == null) {
        break missingId;
      }

      id = R.id.mine_game_no_data_text;
      TextView mineGameNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (mineGameNoDataText == null) {
        break missingId;
      }

      id = R.id.ming_game_nodata_button;
      TextView mingGameNodataButton = ViewBindings.findChildViewById(rootView, id);
      if (mingGameNodataButton == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all three children are found, so a missing
      // child is reported before a wrong root type is.
      return new HolderMineGameSubTabNoDataBinding((LinearLayout) rootView, mineGameNoDataIcon,
          mineGameNoDataText, mingGameNodataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
