/*
 * Binds fragment_discover_recommend, a LinearLayout root around one RecyclerView, exposed as
 * fragmentHomePage after its fragment_home_page id. inflate builds the tree and passes it to bind,
 * which throws when the list is absent, so a returned instance always holds it.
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

public final class FragmentDiscoverRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentHomePage;

  public FragmentDiscoverRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentHomePage) {
    this.rootView = rootView;
    this.fragmentHomePage = fragmentHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. If attachToParent is true, addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fragment_home_page;
      RecyclerView fragmentHomePage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePage == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentDiscoverRecommendBinding((LinearLayout) rootView, fragmentHomePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
