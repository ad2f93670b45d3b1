/*
 * Binds the group settings screen layout: a title bar and back icon, the group icon, name and
 * rules, an activity card with its title, value text and question icon, a conversion entry, the
 * settings view and the exit text. Both inflate overloads inflate the layout, optionally add it to
 * the parent, and pass the root to bind. bind fetches each of the twelve children by id and builds
 * the binding, or throws NullPointerException naming the first id not found.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.setting.view.GroupSettingView;

/**
 * 群聊设置界面
 */
public final class ChatGroupSettingActivityBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view passed to bind, so it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activeConvertEntrance;

  @NonNull
  public final ImageView chatGroupSettingBack;

  @NonNull
  public final FrameLayout groupActiveCard;

  @NonNull
  public final TextView groupChatExit;

  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupRules;

  @NonNull
  public final GroupSettingView groupSetting;

  @NonNull
  public final LinearLayout groupSettingTitleBar;

  @NonNull
  public final ImageView myActiveQuestion;

  @NonNull
  public final TextView myActiveTitle;

  @NonNull
  public final TextView myActiveValueText;

  public ChatGroupSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeConvertEntrance, @NonNull ImageView chatGroupSettingBack,
      @NonNull FrameLayout groupActiveCard, @NonNull TextView groupChatExit,
      @NonNull CommonImageView groupIcon, @NonNull TextView groupName,
      @NonNull TextView groupRules, @NonNull GroupSettingView groupSetting,
      @NonNull LinearLayout groupSettingTitleBar, @NonNull ImageView myActiveQuestion,
      @NonNull TextView myActiveTitle, @NonNull TextView myActiveValueText) {
    this.rootView = rootView;
    this.activeConvertEntrance = activeConvertEntrance;
    this.chatGroupSettingBack = chatGroupSettingBack;
    this.groupActiveCard = groupActiveCard;
    this.groupChatExit = groupChatExit;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.groupRules = groupRules;
    this.groupSetting = groupSetting;
    this.groupSettingTitleBar = groupSettingTitleBar;
    this.myActiveQuestion = myActiveQuestion;
    this.myActiveTitle = myActiveTitle;
    this.myActiveValueText = myActiveValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate yields the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.chat_group_setting_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in field order. id holds the current one so that after a break the
    // code below can name it.
    missingId: {
      id = R.id.active_convert_entrance;
      TextView activeConvertEntrance = ViewBindings.findChildViewById(rootView, id);
      if (activeConvertEntrance == null) {
        break missingId;
      }

      id = R.id.chat_group_setting_back;
      ImageView chatGroupSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupSettingBack == null) {
        break missingId;
      }

      id = R.id.group_active_card;
      FrameLayout groupActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (groupActiveCard == null) {
        break missingId;
      }

      id = R.id.group_chat_exit;
      TextView groupChatExit = ViewBindings.findChildViewById(rootView, id);
      if (groupChatExit == null) {
        break missingId;
      }

      id = R.id.group_icon;
      CommonImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_rules;
      TextView groupRules = ViewBindings.findChildViewById(rootView, id);
      if (groupRules == null) {
        break missingId;
      }

      id = R.id.group_setting;
      // findChildViewById is generic, so the result is assigned as a GroupSettingView without an
      // explicit cast. A view of another type under this id fails at this assignment with
      // ClassCastException.
      GroupSettingView groupSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupSetting == null) {
        break missingId;
      }

      id = R.id.group_setting_title_bar;
      LinearLayout groupSettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingTitleBar == null) {
        break missingId;
      }

      id = R.id.my_active_question;
      ImageView myActiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (myActiveQuestion == null) {
        break missingId;
      }

      id = R.id.my_active_title;
      TextView myActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (myActiveTitle == null) {
        break missingId;
      }

      id = R.id.my_active_value_text;
      TextView myActiveValueText = ViewBindings.findChildViewById(rootView, id);
      if (myActiveValueText == null) {
        break missingId;
      }

      // The thirteen arguments, several of the same type, must match the constructor's order
      // exactly; a swap would compile but bind the wrong views.
      return new ChatGroupSettingActivityBinding((LinearLayout) rootView, activeConvertEntrance,
          chatGroupSettingBack, groupActiveCard, groupChatExit, groupIcon, groupName, groupRules,
          groupSetting, groupSettingTitleBar, myActiveQuestion, myActiveTitle, myActiveValueText);
    }
    // Reached only by a break, when id holds the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
