/*
 * Shows the user's submitted reports as a paged list with load-more but no pull-to-refresh. The
 * adapter asks loadReports for each page, and requestReports calls ReportApi, converts each
 * ReportItem into a MyReportItem with a formatted time, sorts them newest first and hands the page
 * to the adapter's callback. The topTip view is toggled from the network callback through
 * runOnUiThread.
 */
package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityMyReportBinding;
import com.ll.llgame.module.common.view.widget.MyReportAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import f.ReportItem;
import f.ReportList;
import f.ReportResponse;

import g.HelpRequest;
import g.NetCallback;
import net.NetResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pf.ReportApi;

import xe.MyReportItem;

import z2.EmptyViewBuilder;

import loader.LoadDataCallback;

import dialog.DialogHelper;

import log.Logger;

import rf.TimeFormatter;

/** 我的举报页面 */
public class MyReportActivity extends BaseActivity {

  public ActivityMyReportBinding binding;
  /**
   * Reused buffer holding one page of converted reports; it is cleared at the start of each
   * successful response.
   */
  public List<MyReportItem> reports;
  public MyReportAdapter adapter;
  public EmptyViewBuilder emptyView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityMyReportBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    reports = new ArrayList<>();

    initView();
  }

  public final void initView() {
    binding.titleBar.setTitle("我的举报");
    binding.titleBar.setLeftImgOnClickListener(this::onBackClick);

    // topTip starts hidden until the first page arrives.
    postHideEmptyView();

    binding.dataList.setLayoutManager(new LinearLayoutManager(this));
    binding.dataList.addItemDecoration(new CommonRecyclerViewDecoration(this));

    adapter = new MyReportAdapter();
    // 空数据界面
    emptyView = new EmptyViewBuilder();
    emptyView.setContext(this);
    emptyView.setEmptyText(R.string.my_report_not_data_tip);
    adapter.setEmptyViewBuilder(emptyView);
    // 设置加载数据回调
    adapter.setOnLoadDataListener((page, pageSize, callback) -> loadReports(page, pageSize, callback));
    // 不支持下拉刷新
    adapter.setLoadMoreEnabled(true);
    adapter.setRefreshEnabled(false);

    binding.dataList.setAdapter(adapter);
  }

  private void onBackClick(View ignoredView) {
    finish();
  }

  private void loadReports(final int page, final int pageSize, final LoadDataCallback callback) {
    // The list is always queried with appId 0.
    requestReports(0, page, pageSize, callback);
  }

  public final void requestReports(final int appId, final int page, final int pageSize,
      final LoadDataCallback callback) {
    boolean ret = ReportApi.getReportList(appId, page, pageSize, new HelpRequest(new NetCallback() {
      @Override
      public void onSuccess(@NonNull NetResult netResult) {
        reports.clear();
        ReportResponse response = (ReportResponse) netResult.data;
        if (response != null && response.getErrorCode() == 0) {
          ReportList list = response.getData();
          if (list == null) {
            // A response without a data payload reports status 2 to the adapter instead of an item
            // list.
            callback.onStatus(2);
            return;
          }
          for (ReportItem it : list.getReportsList()) {
            MyReportItem item = new MyReportItem();
            item.setReport(it);
            item.setTime(it.getTime());
            // Report times are multiplied by 1000 before formatting, e.g. 60 becomes 60000.
            item.setTimeText(TimeFormatter.formatTime(it.getTime() * 1000L));
            reports.add(item);
          }
          // Sorts by descending time, so larger timestamps come first.
          Collections.sort(reports, new Comparator<MyReportItem>() {
            @Override
            public int compare(MyReportItem o1, MyReportItem o2) {
              return (int) (o2.getTime() - o1.getTime());
            }
          });
          callback.onSuccess(reports);
          // topTip is hidden only when page 0 comes back with no reports; a non-empty first page
          // or any later page shows it.
          if (page == 0 && list.getReportsList().size() <= 0) {
            postHideEmptyView();
          } else {
            postShowEmptyView();
          }
          Logger.info("MyReportActivity", "success to download the report list");
        } else {
          callback.onError();
        }
      }

      @Override
      public void onError(@NonNull NetResult netResult) {
        // Code 1001 opens the login dialog and leaves the adapter callback unnotified.
        if (netResult.getCode() == 1001) {
          DialogHelper.showLoginDialog(MyReportActivity.this);
        } else {
          callback.onError();
        }
      }

      @Override
      public void onProgress(int current, int total) {

      }
    }, this));

    // A false return means the request did not start, so the adapter is told of an error at once.
    if (!ret) {
      callback.onError();
    }
  }

  public final void postHideEmptyView() {
    // Posting through runOnUiThread lets these be called from the network callback.
    runOnUiThread(this::hideEmptyView);
  }

  private void hideEmptyView() {
    binding.topTip.setVisibility(View.GONE);
  }

  public final void postShowEmptyView() {
    runOnUiThread(this::showEmptyView);
  }

  private void showEmptyView() {
    binding.topTip.setVisibility(View.VISIBLE);
  }
}
