package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Holds seven TextViews of layout view_game_detail_time under a ConstraintLayout root, all
 * required.
 */
public final class ViewGameDetailTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the time_ prefix of their ids; for example, id time_day binds to field day.
   * Renaming an id changes the field name by that same rule.
   */
  @NonNull
  public final TextView day;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView hourEnd;

  @NonNull
  public final TextView hourMidMinute;

  @NonNull
  public final TextView hourStart;

  @NonNull
  public final TextView minuteEnd;

  @NonNull
  public final TextView minuteStart;

  public ViewGameDetailTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView end, @NonNull TextView hourEnd, @NonNull TextView hourMidMinute,
      @NonNull TextView hourStart, @NonNull TextView minuteEnd, @NonNull TextView minuteStart) {
    this.rootView = rootView;
    this.day = day;
    this.end = end;
    this.hourEnd = hourEnd;
    this.hourMidMinute = hourMidMinute;
    this.hourStart = hourStart;
    this.minuteEnd = minuteEnd;
    this.minuteStart = minuteStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always give a parent and an attach flag. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewGameDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_game_detail_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The first null lookup breaks out with id naming that view, so lookup order decides which
    // missing view is reported.
    missingId: {
      id = R.id.time_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.time_hour_end;
      TextView hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.time_hour_mid_minute;
      TextView hourMidMinute = ViewBindings.findChildViewById(rootView, id);
      if (hourMidMinute == null) {
        break missingId;
      }

      id = R.id.time_hour_start;
      TextView hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.time_minute_end;
      TextView minuteEnd = ViewBindings.findChildViewById(rootView, id);
      if (minuteEnd == null) {
        break missingId;
      }

      id = R.id.time_minute_start;
      TextView minuteStart = ViewBindings.findChildViewById(rootView, id);
      if (minuteStart == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root here must be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ViewGameDetailTimeBinding((ConstraintLayout) rootView, day, end, hourEnd,
          hourMidMinute, hourStart, minuteEnd, minuteStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
