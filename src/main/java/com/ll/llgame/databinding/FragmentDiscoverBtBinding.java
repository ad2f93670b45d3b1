/*
 * Binds the fragment_discover_bt layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree and passes it to bind, which finds the list among the root's descendants and
 * throws if it is absent. As a result, fragmentBtPage is never null in a returned instance.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class FragmentDiscoverBtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentBtPage;

  public FragmentDiscoverBtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentBtPage) {
    this.rootView = rootView;
    this.fragmentBtPage = fragmentBtPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, the view is added
    // to parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_discover_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fragment_bt_page;
      RecyclerView fragmentBtPage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBtPage == null) {
        break missingId;
      }

      return new FragmentDiscoverBtBinding((LinearLayout) rootView, fragmentBtPage);
    }
    // Reached only when the list lookup fails; the message takes its name from getResourceName and
    // ends in id/fragment_bt_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
