/*
 * Binds a LinearLayout root to its single text child; bind returns both or throws when the child
 * id is missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderSearchNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchNoDataText;

  public HolderSearchNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView searchNoDataText) {
    this.rootView = rootView;
    this.searchNoDataText = searchNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchNoDataBinding bind(@NonNull View rootView) {
    // With one lookup no labeled block is needed, and id is kept only to name the missing view in
    // the message.
    int id = R.id.search_no_data_text;
    TextView searchNoDataText = ViewBindings.findChildViewById(rootView, id);
    if (searchNoDataText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast follows the lookup, so a non-LinearLayout root that has the child throws
    // ClassCastException.
    return new HolderSearchNoDataBinding((LinearLayout) rootView, searchNoDataText);
  }
}
