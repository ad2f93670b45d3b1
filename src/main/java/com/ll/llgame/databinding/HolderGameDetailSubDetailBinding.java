/*
 * Binds a LinearLayout section with a title TextView and an ExpandableTextView. inflate builds it
 * from its layout resource and passes the root to bind, which resolves both children and throws
 * when either id is absent.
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

import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;

public final class HolderGameDetailSubDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExpandableTextView welfareDetail;

  public HolderGameDetailSubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull ExpandableTextView welfareDetail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.welfareDetail = welfareDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but attachment is deferred, so the view handed to
    // bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.holder_game_detail_sub_detail, parent, false);
    // With attachToParent true the parent must be non-null, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailSubDetailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if tv_title was found, so the error can name welfare_detail only when the
      // title exists.
      id = R.id.welfare_detail;
      ExpandableTextView welfareDetail = ViewBindings.findChildViewById(rootView, id);
      if (welfareDetail == null) {
        break missingId;
      }

      return new HolderGameDetailSubDetailBinding((LinearLayout) rootView, tvTitle,
          welfareDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
