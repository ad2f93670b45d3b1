/*
 * Binds the activity_recycle_record layout to its LinearLayout top view and two required
 * descendants. inflate builds the tree and delegates to bind, which finds each descendant by ID
 * and throws a NullPointerException naming the first ID it cannot find.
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
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRecycleRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleRecordContent;

  @NonNull
  public final GPGameTitleBar recycleRecordTitle;

  public ActivityRecycleRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleRecordContent, @NonNull GPGameTitleBar recycleRecordTitle) {
    this.rootView = rootView;
    this.recycleRecordContent = recycleRecordContent;
    this.recycleRecordTitle = recycleRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied to the top view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attachment is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_recycle_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported below.
    int id;
    // A break from this block carries the unfound ID in id to the throw after it.
    missingId: {
      id = R.id.recycle_record_content;
      RecyclerView recycleRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordContent == null) {
        break missingId;
      }

      id = R.id.recycle_record_title;
      GPGameTitleBar recycleRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecordTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityRecycleRecordBinding((LinearLayout) rootView, recycleRecordContent,
          recycleRecordTitle);
    }
    // For example, a layout lacking recycle_record_title yields a message ending in
    // id/recycle_record_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
