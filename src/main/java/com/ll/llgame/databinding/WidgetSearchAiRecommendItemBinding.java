/*
 * Holds typed references to the three views of a recommendation item whose root is a LinearLayout:
 * a discount label, an icon and a name. There is no inflate method here, so callers inflate the
 * layout themselves and pass its root to bind. bind looks up each child by id and builds the
 * holder only when all three are found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class WidgetSearchAiRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscountLabelView gameDiscount;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  public WidgetSearchAiRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountLabelView gameDiscount, @NonNull CommonImageView gameIcon,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameDiscount = gameDiscount;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchAiRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path after it. Because id
    // always holds the id tried last, the exception names the first view that was absent, in the
    // order discount, icon, name.
    missingId: {
      id = R.id.game_discount;
      DiscountLabelView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_icon;
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new WidgetSearchAiRecommendItemBinding((LinearLayout) rootView, gameDiscount,
          gameIcon, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
