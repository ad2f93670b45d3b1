/*
 * Binds an inflated layout whose root is a LinearLayout holding one required TextView. bind
 * resolves the child by id once, so callers keep a direct reference instead of repeating lookups.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderFuzzySearchNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holderFuzzySearchName;

  public HolderFuzzySearchNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holderFuzzySearchName) {
    this.rootView = rootView;
    this.holderFuzzySearchName = holderFuzzySearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFuzzySearchNameBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.holder_fuzzy_search_name;
      // If no view with this id is found, bind throws a NullPointerException naming the resource
      // rather than returning a binding with a null field.
      TextView holderFuzzySearchName = ViewBindings.findChildViewById(rootView, id);
      if (holderFuzzySearchName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and any other root type fails here with a
      // ClassCastException.
      return new HolderFuzzySearchNameBinding((LinearLayout) rootView, holderFuzzySearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
