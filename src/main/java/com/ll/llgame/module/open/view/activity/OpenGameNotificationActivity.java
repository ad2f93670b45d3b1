/*
 * Shows the user's open-server reminders as one recycler list, driven by an OpenGamePresenter
 * built for the server type passed in the launching intent. onPrepareContent must run before
 * createRecyclerView, because the builder receives the presenter field, which is otherwise null.
 * Tapping a row opens the game's detail page. Tapping the status control on a row with status 1
 * asks for confirmation, then has the presenter cancel that reminder.
 */
package com.ll.llgame.module.open.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import be.PageProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.open.view.adapter.OpenGameAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import de.NotificationItem;

import ee.OpenGamePresenter;

import router.ActivityRouter;

import z2.EmptyViewBuilder;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

/**
 * @brief 开服提醒列表页
 */
public class OpenGameNotificationActivity extends BaseSingleRecyclerViewActivity
    implements PageProvider {

  public OpenGamePresenter presenter;
  public int serverType;

  @Override
  public void onPrepareContent() {
    Intent intent = getIntent();
    // The extra is required: a missing intent or extra throws, so the default of 1 on the next
    // line is never used.
    if (intent == null || !intent.hasExtra("INTENT_SERVER_TYPE")) {
      throw new IllegalArgumentException("server type has not found");
    }
    serverType = intent.getIntExtra("INTENT_SERVER_TYPE", 1);
    // attach links the presenter to this activity before the list is built from it.
    presenter = new OpenGamePresenter(serverType);
    presenter.attach(this);
  }

  @Override
  public CommonRecyclerView createRecyclerView() {
    // The empty view tells the user that no reminders have been set yet.
    EmptyViewBuilder emptyViewBuilder = new EmptyViewBuilder();
    emptyViewBuilder.setContext(this);
    emptyViewBuilder.setEmptyText("您还没有设置提醒哦~");
    return new CommonRecyclerView.Builder(this, presenter,
        OpenGameAdapter.class)
        .setLayoutManager(new LinearLayoutManager(this))
        .setEmptyView(emptyViewBuilder)
        .setBackgroundColor(getResources().getColor(R.color.dark_bg))
        .addItemDecoration(new CommonRecyclerViewDecoration(this))
        .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            // The cast relies on the adapter's data list holding NotificationItem instances.
            final NotificationItem item = (NotificationItem) adapter.getData().get(position);
            switch (view.getId()) {
              case R.id.tv_my_notification_status: {
                int status = item.getStatus();
                // Only status 1 opens the dialog; taps on any other status do nothing here.
                if (status == 1) {
                  DialogHelper.showConfirmDialog(getString(R.string.tips),
                      getString(R.string.open_game_cancel_content),
                      getString(R.string.confirm), getString(R.string.cancel),
                      new ConfirmDialogBuilder.DialogButtonListener() {
                        @Override
                        public void onPositiveClick(final Dialog dialog, Context context) {
                          // cancelRemind runs before the dismiss and only on the positive button;
                          // the negative button just closes the dialog.
                          presenter.cancelRemind(item);
                          dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(final Dialog dialog, Context context) {
                          dialog.dismiss();
                        }
                      });
                }
              }
              break;
            }
          }
        })
        .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter,
              View view, int position) {
            // The detail page gets the app name, package name and game id from the item's nested
            // game record.
            NotificationItem item = (NotificationItem) adapter.getData().get(position);
            // 打开详情界面
            ActivityRouter.startGameDetail(OpenGameNotificationActivity.this,
                item.getInfo().getGame().getBase().getAppName(),
                item.getInfo().getGame().getBase().getPkgName(), item.getInfo().getGame().getId());
          }
        })
        .build();
  }

  @Override
  public String getTitleText() {
    return getString(R.string.my_notification_title);
  }

  @Override
  public BaseActivity getBaseActivity() {
    return this;
  }
}
