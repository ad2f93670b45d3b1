/*
 * Shows one of three task states by making exactly one of three child views visible, and records a
 * matching label for getStateString. Each show method checks its views for null, so switching
 * state skips any child view that was never assigned.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import entity.TaskInfo;

/**
 * 任务状态按钮
 */
public class TaskButton extends FrameLayout {

  public String stateText;
  public ImageView claimedIconView;
  public TextView notDrawnView;
  public TextView notFinishedView;

  public final void showNotFinished() {
    if (notFinishedView != null) {
      notFinishedView.setVisibility(View.VISIBLE);
    }
    if (notDrawnView != null) {
      notDrawnView.setVisibility(View.GONE);
    }
    if (claimedIconView != null) {
      claimedIconView.setVisibility(View.GONE);
    }
  }

  public final void showClaimed() {

    if (notFinishedView != null) {
      notFinishedView.setVisibility(View.GONE);
    }
    if (notDrawnView != null) {
      notDrawnView.setVisibility(View.GONE);
    }
    if (claimedIconView != null) {
      claimedIconView.setVisibility(View.VISIBLE);
    }
  }

  public final void showNotDrawn() {

    if (notFinishedView != null) {
      notFinishedView.setVisibility(View.GONE);
    }
    if (notDrawnView != null) {
      notDrawnView.setVisibility(View.VISIBLE);
    }
    if (claimedIconView != null) {
      claimedIconView.setVisibility(View.GONE);
    }
  }

  public String getStateString() {
    return stateText;
  }

  /**
   * Codes 2, 4 and 8 each select their own state, and any other code is shown and labelled the
   * same as 4. A null task changes nothing, and stateText stays null until the first call with a
   * non-null task.
   */
  public void setData(TaskInfo taskData) {
    if (taskData == null) {
      return;
    }
    long taskState = taskData.getState();
    if (taskState == 2L) { // 已领奖
      showClaimed();
      stateText = "已领奖";
    } else if (taskState == 4L) { // 未完成
      showNotFinished();
      stateText = "未完成";
    } else if (taskState == 8L) { // 未抽奖
      showNotDrawn();
      stateText = "未抽奖";
    } else {
      showNotFinished();
      stateText = "未完成";
    }
  }

  protected TaskButton(Context context) {
    super(context);
  }
}
