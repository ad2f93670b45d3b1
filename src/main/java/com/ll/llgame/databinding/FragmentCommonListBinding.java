/*
 * Binds the fragment_common_list layout, whose FrameLayout root holds a RecyclerView. bind needs
 * only that one child and throws when it is absent. The root itself is exposed twice, as rootView
 * and as frame.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView fragmentCommonList;

  public FragmentCommonListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView fragmentCommonList) {
    this.rootView = rootView;
    this.frame = frame;
    this.fragmentCommonList = fragmentCommonList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // frame needs no lookup because it is the root. This cast runs before id is first assigned,
      // so a root of the wrong type surfaces as a ClassCastException rather than as the
      // missing-view message.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.fragment_common_list;
      RecyclerView fragmentCommonList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommonList == null) {
        break missingId;
      }

      return new FragmentCommonListBinding((FrameLayout) rootView, frame, fragmentCommonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
