/*
 * Binds the view_game_detail_time layout, a ConstraintLayout root with seven TextViews, to typed
 * fields. inflate builds the tree and passes the root to bind, which finds each text view by id
 * and builds the instance, or throws naming the first id not found.
 */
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

public final class ViewGameDetailTimeBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout. bind casts the given view to it, so the layout's top element
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeHourEnd;

  /**
   * The field name differs from its id: it is bound from time_hour_mid_minute in bind.
   */
  @NonNull
  public final TextView hourMidMinute;

  @NonNull
  public final TextView timeHourStart;

  @NonNull
  public final TextView timeMinuteEnd;

  @NonNull
  public final TextView timeMinuteStart;

  /**
   * All seven children are TextViews, so the compiler cannot catch swapped arguments. The position
   * of each, such as hourMidMinute fourth, must match the call in bind.
   */
  public ViewGameDetailTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeDay,
      @NonNull TextView timeEnd, @NonNull TextView timeHourEnd, @NonNull TextView hourMidMinute,
      @NonNull TextView timeHourStart, @NonNull TextView timeMinuteEnd, @NonNull TextView timeMinuteStart) {
    this.rootView = rootView;
    this.timeDay = timeDay;
    this.timeEnd = timeEnd;
    this.timeHourEnd = timeHourEnd;
    this.hourMidMinute = hourMidMinute;
    this.timeHourStart = timeHourStart;
    this.timeMinuteEnd = timeMinuteEnd;
    this.timeMinuteStart = timeMinuteStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but unattached, then added via addView only on request.
    // A null parent with attachToParent true throws NullPointerException.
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
    // Lookups run in id-name order. If time_day and time_minute_start are both absent, only
    // time_day is reported.
    missingId: {
      id = R.id.time_day;
      TextView timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_hour_end;
      TextView timeHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeHourEnd == null) {
        break missingId;
      }

      id = R.id.time_hour_mid_minute;
      TextView hourMidMinute = ViewBindings.findChildViewById(rootView, id);
      if (hourMidMinute == null) {
        break missingId;
      }

      id = R.id.time_hour_start;
      TextView timeHourStart = ViewBindings.findChildViewById(rootView, id);
      if (timeHourStart == null) {
        break missingId;
      }

      id = R.id.time_minute_end;
      TextView timeMinuteEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteEnd == null) {
        break missingId;
      }

      id = R.id.time_minute_start;
      TextView timeMinuteStart = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteStart == null) {
        break missingId;
      }

      return new ViewGameDetailTimeBinding((ConstraintLayout) rootView, timeDay, timeEnd, timeHourEnd,
          hourMidMinute, timeHourStart, timeMinuteEnd, timeMinuteStart);
    }
    // The resource name, not the integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
