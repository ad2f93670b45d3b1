/*
 * Gives typed access to the views of the activity_setting layout: a title bar, about, update and
 * feedback entries, a URL switch row with its toggle and label, and a channel row with an override
 * text field and button. The inflate overloads create the tree from that layout and hand its root
 * to bind. bind resolves ten children by id in a fixed order and builds the binding only if all of
 * them are found. Otherwise it throws with the resource name of the first missing one. getRoot
 * returns the root LinearLayout that bind casts from the view it was given.
 */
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextIndicateView moreAboutUs;

  @NonNull
  public final LinearLayout moreSwitchUrl;

  @NonNull
  public final ToggleButton moreSwitchUrlTb;

  @NonNull
  public final TextView moreSwitchUrlText;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextIndicateView moreUpdate;

  @NonNull
  public final LinearLayout settingChannelLayout;

  @NonNull
  public final TextIndicateView settingFeedbackSuggest;

  @NonNull
  public final EditText overrideChannel;

  @NonNull
  public final Button overrideChannelBtn;

  /**
   * Stores the eleven references as given, with no null check; bind is the path that guarantees
   * they are present.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextIndicateView moreAboutUs, @NonNull LinearLayout moreSwitchUrl,
      @NonNull ToggleButton moreSwitchUrlTb, @NonNull TextView moreSwitchUrlText,
      @NonNull GPGameTitleBar titleBar, @NonNull TextIndicateView moreUpdate,
      @NonNull LinearLayout settingChannelLayout, @NonNull TextIndicateView settingFeedbackSuggest,
      @NonNull EditText overrideChannel, @NonNull Button overrideChannelBtn) {
    this.rootLayout = rootLayout;
    this.moreAboutUs = moreAboutUs;
    this.moreSwitchUrl = moreSwitchUrl;
    this.moreSwitchUrlTb = moreSwitchUrlTb;
    this.moreSwitchUrlText = moreSwitchUrlText;
    this.titleBar = titleBar;
    this.moreUpdate = moreUpdate;
    this.settingChannelLayout = settingChannelLayout;
    this.settingFeedbackSuggest = settingFeedbackSuggest;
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
    // Delegates with no parent and no attach, so the root's layout_* attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the explicit addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the throw can name exactly that
    // view.
    int id;
    missingId: {
      id = R.id.more_about_us;
      // The order here decides which id is reported: if both more_update and
      // setting_feedback_suggest are absent, only more_update appears in the message.
      TextIndicateView moreAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutUs == null) {
        break missingId;
      }

      id = R.id.more_switch_url;
      LinearLayout moreSwitchUrl = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitchUrl == null) {
        break missingId;
      }

      id = R.id.more_switch_url_tb;
      ToggleButton moreSwitchUrlTb = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitchUrlTb == null) {
        break missingId;
      }

      id = R.id.more_switch_url_text;
      TextView moreSwitchUrlText = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitchUrlText == null) {
        break missingId;
      }

      id = R.id.more_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.more_update;
      TextIndicateView moreUpdate = ViewBindings.findChildViewById(rootView, id);
      if (moreUpdate == null) {
        break missingId;
      }

      id = R.id.setting_channel_layout;
      LinearLayout settingChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingChannelLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback_suggest;
      TextIndicateView settingFeedbackSuggest = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedbackSuggest == null) {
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

      // The root cast comes last and throws ClassCastException if the layout's root is not a
      // LinearLayout, even when every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, moreAboutUs, moreSwitchUrl,
          moreSwitchUrlTb, moreSwitchUrlText, titleBar, moreUpdate, settingChannelLayout, settingFeedbackSuggest,
          overrideChannel, overrideChannelBtn);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
