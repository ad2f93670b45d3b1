/*
 * Binds a search result block that stacks a sort title above a RecyclerView inside a LinearLayout
 * root. inflate builds the tree from R.layout.search_exchange_account_result_item and passes it to
 * bind. bind finds both children by id, then casts the root and constructs the binding. If either
 * child is absent, a NullPointerException names the first missing id.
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
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

public final class SearchExchangeAccountResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final ExchangeSortTitle fragmentExchangeSortTitle;

  /**
   * The constructor takes the sort title before the list, which is the reverse of the field order.
   * Their types differ, so swapping them fails to compile rather than binding the wrong view.
   */
  public SearchExchangeAccountResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExchangeSortTitle fragmentExchangeSortTitle, @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.searchResultList = searchResultList;
    this.fragmentExchangeSortTitle = fragmentExchangeSortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchExchangeAccountResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_exchange_account_result_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchExchangeAccountResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // The sort title is checked first, so with both children missing, the message names
      // fragment_exchange_sort_title.
      id = R.id.fragment_exchange_sort_title;
      ExchangeSortTitle fragmentExchangeSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeSortTitle == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new SearchExchangeAccountResultItemBinding((LinearLayout) rootView, fragmentExchangeSortTitle,
          searchResultList);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
