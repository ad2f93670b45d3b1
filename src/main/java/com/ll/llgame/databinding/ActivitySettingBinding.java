package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

/**
 * Holds the views of the settings layout. bind either fills every field or throws, so no field is
 * ever null on a built instance.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextIndicateView moreAboutUs;

  @NonNull
  public final LinearLayout switchUrlLayout;

  @NonNull
  public final ToggleButton switchUrlToggle;

  @NonNull
  public final TextView switchUrlText;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextIndicateView updateItem;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextIndicateView feedbackSuggest;

  @NonNull
  public final EditText overrideChannel;

  @NonNull
  public final Button overrideChannelBtn;

  public ActivitySettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextIndicateView moreAboutUs, @NonNull LinearLayout switchUrlLayout,
      @NonNull ToggleButton switchUrlToggle, @NonNull TextView switchUrlText,
      @NonNull GPGameTitleBar titleBar, @NonNull TextIndicateView updateItem,
      @NonNull LinearLayout channelLayout, @NonNull TextIndicateView feedbackSuggest,
      @NonNull EditText overrideChannel, @NonNull Button overrideChannelBtn) {
    this.rootLayout = rootLayout;
    this.moreAboutUs = moreAboutUs;
    this.switchUrlLayout = switchUrlLayout;
    this.switchUrlToggle = switchUrlToggle;
    this.switchUrlText = switchUrlText;
    this.titleBar = titleBar;
    this.updateItem = updateItem;
    this.channelLayout = channelLayout;
    this.feedbackSuggest = feedbackSuggest;
    this.overrideChannel = overrideChannel;
    this.overrideChannelBtn = overrideChannelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload: layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, not parent, so bind receives the right view.
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Carries the id currently being looked up, so the exception below can name it.
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, only the first one checked is
      // reported.
      id = R.id.more_about_us;
      TextIndicateView moreAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutUs == null) {
        break missingId;
      }

      id = R.id.more_switch_url;
      LinearLayout switchUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchUrlLayout == null) {
        break missingId;
      }

      id = R.id.more_switch_url_tb;
      ToggleButton switchUrlToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchUrlToggle == null) {
        break missingId;
      }

      id = R.id.more_switch_url_text;
      TextView switchUrlText = ViewBindings.findChildViewById(rootView, id);
      if (switchUrlText == null) {
        break missingId;
      }

      id = R.id.more_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.more_update;
      TextIndicateView updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      id = R.id.setting_channel_layout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback_suggest;
      TextIndicateView feedbackSuggest = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuggest == null) {
        break missingId;
      }

      id = R.id.setting_override_channel;
      EditText overrideChannel = ViewBindings.findChildViewById(rootView, id);
      if (overrideChannel == null) {
        break missingId;
      }

      id = R.id.setting_override_channel_btn;
      Button overrideChannelBtn = ViewBindings.findChildViewById(rootView, id);
      if (overrideChannelBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, moreAboutUs, switchUrlLayout,
          switchUrlToggle, switchUrlText, titleBar, updateItem, channelLayout, feedbackSuggest,
          overrideChannel, overrideChannelBtn);
    }
    // Turns the numeric id into its resource name for the message. An id unknown to these
    // resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
