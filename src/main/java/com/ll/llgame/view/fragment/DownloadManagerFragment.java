/*
 * Lists DownloadCenter's tasks in a recycler, with a header button that starts or pauses every
 * listed task, and keeps the list and header in step with download events. onViewCreated creates
 * the lists and adapter first. initViews then finds the header and recycler views before
 * setupRecycler uses them, and the fragment is registered for download events until onDestroyView.
 * downloadInfos and adapterItems are filled together by loadDownloads, but in opposite orders, so
 * they are matched by task ID rather than by index. updateHeader counts tasks by state to set the
 * header text and to decide whether the button starts or pauses all.
 */
package com.ll.llgame.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.service.DownloadService;
import com.ll.llgame.view.adapter.DownloadViewHolder;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import proto.SoftData;

import hi.AppContext;
import util.NetworkUtils;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import loader.LoadDataCallback;
import loader.OnLoadDataListener;

import listener.DownloadListener;
import download.DownloadListenerRegistry;

import entity.GameItem;

import com.google.protobuf.InvalidProtocolBufferException;

import download.DownloadCenter;
import download.DownloadItem;
import download.DownloadTask;

import fileutil.FileUtils;
import task.TaskInfo;

import analytics.Analytics;

import download.DownloadEvent;

import z2.EmptyViewBuilder;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

public class DownloadManagerFragment extends Fragment implements DownloadListener {

  /**
   * Built by prepending, so its order is the reverse of DownloadCenter's task order, while
   * adapterItems keeps that order.
   */
  public List<DownloadInfo> downloadInfos;
  public List<GameItem> adapterItems;
  public DownloadAdapter adapter;
  public RecyclerView recyclerView;
  public View rootView;
  public TextView processingText;
  public TextView startStopAllButton;
  /**
   * True when the header button should start all tasks rather than pause them. It is set only by
   * updateHeader.
   */
  public boolean startAllMode = false;
  /**
   * Makes a call that arrives while a load is already running return immediately. Loading runs
   * synchronously, so this only stops re-entrant calls.
   */
  public boolean loading = false;

  /**
   * Inflates the download item layout for every row and wraps it in a DownloadViewHolder.
   */
  public class DownloadAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      View view = getItemView(R.layout.gp_game_download_man_item, parent);
      return new DownloadViewHolder(view);
    }
  }

  public final boolean isWifiConnected() {
    if (NetworkUtils.isWifi(AppContext.getAppContext())) {
      return true;
    }
    return false;
  }

  /**
   * Linear search by task ID. Returns -1 when no entry matches.
   */
  public int indexOfTask(String taskId) {
    for (int i = 0; i < downloadInfos.size(); ++i) {
      if (downloadInfos.get(i).mTaskId.equals(taskId)) {
        return i;
      }
    }
    return -1;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.gp_game_activity_download_manager, container, false);
  }

  /**
   * Unchecked cast to whatever type the caller assigns. rootView must already be set by
   * onViewCreated, or the call throws a NullPointerException.
   */
  public final <T> T findView(int id) {
    return (T) rootView.findViewById(id);
  }

  public final void hideTitleBar() {
    GPGameTitleBar gpGameTitleBar = findView(R.id.gp_game_download_man_title_bar);
    gpGameTitleBar.setVisibility(View.GONE);
  }

  public final void refreshDownloads() {
    loadDownloads(null);
  }

  /**
   * Rebuilds both lists from DownloadCenter's tasks, reading each task's saved soft data by its
   * task ID. Entries whose stored data yields no task ID are dropped and their soft-data file is
   * deleted. With a callback, the items are handed to the adapter's loader; with null, they are
   * set on the adapter directly.
   */
  public final void loadDownloads(LoadDataCallback<GameItem> callback) {
    if (loading) {
      return;
    }

    loading = true;

    downloadInfos.clear();
    adapterItems.clear();

    for (DownloadTask task : DownloadCenter.getInstance().getTasks()) {
      DownloadInfo downloadInfo = DownloadInfo
          .initSoftDataFromFile(task.getTaskInfo().getTaskId());

      if (!TextUtils.isEmpty(downloadInfo.mTaskId)) {
        downloadInfos.add(0, downloadInfo);
        adapterItems.add(new DownloadViewHolder.DownloadItem(downloadInfo, false));
      } else {
        // 没有任务ID, 删除对应的下载信息
        FileUtils.deleteFile(task.getTaskInfo().getSoftDataPath());
      }
    }

    if (callback != null) {
      callback.onSuccess(adapterItems);
    } else {
      adapter.setNewData(adapterItems);
      adapter.notifyDataSetChanged();
    }

    recyclerView.setItemAnimator(null);

    loading = false;
  }

  public final void reloadDownloads(LoadDataCallback<GameItem> callback) {
    loadDownloads(callback);
  }

  /**
   * Must run before setupRecycler, which uses recyclerView and the header views found here through
   * updateHeader.
   */
  public final void initViews() {
    processingText = findView(R.id.gp_game_download_manager_processing);

    startStopAllButton = findView(R.id.gp_game_download_manager_start_or_stop_all);
    if (startStopAllButton != null) {
      startStopAllButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showToast(R.string.gp_game_no_net);
            return;
          }

          // startAllMode reflects the last updateHeader. On a non-Wi-Fi connection, a confirmation
          // dialog comes before starting; either way event 1306 is reported at once.
          if (startAllMode) {
            if (!isWifiConnected()) {
              showNoWifiDialog();
            } else {
              startAllTasks();
            }
            Analytics.getInstance().getTracker().report(1306);
          } else {
            stopAllTasks();
            Analytics.getInstance().getTracker().report(1305);
          }
        }
      });
    }

    recyclerView = findView(R.id.download_recycler_view);
  }

  public final void setupRecycler() {
    hideTitleBar();

    // 设置分割线
    recyclerView.addItemDecoration(new LinearDecoration.Builder(getContext())
        .setDirection(0)
        .setSpace(10.0F)
        .build());

    // A one-column grid lays the items out as a vertical list.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    recyclerView.setAdapter(adapter);

    updateHeader();
  }

  /**
   * Not cancelable, so the user has to pick a button. Only the positive button starts the tasks.
   */
  public final void showNoWifiDialog() {
    ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
    builder.cancelable = false;
    builder.message = getString(R.string.gp_game_download_download_no_wifi_confirm);
    builder.positiveText = getString(R.string.continuation);
    builder.negativeText = getString(R.string.cancel);
    builder.listener =
        new ConfirmDialogBuilder.DialogButtonListener() {
          @Override
          public void onPositiveClick(Dialog dialog, Context context) {
            startAllTasks();
            if (dialog != null) {
              dialog.dismiss();
            }
          }

          @Override
          public void onNegativeClick(Dialog dialog, Context context) {
            if (dialog != null) {
              dialog.dismiss();
            }
          }
        };
    DialogHelper.show(getActivity(), builder);
  }

  /**
   * Rebuilds a TaskInfo from each entry's stored SoftData and starts it. It skips entries with no
   * package name and tasks whose current state is 6. Each started entry's task ID is replaced with
   * the rebuilt one. A parse failure ends the loop at that entry, and the loading dialog is
   * dismissed in every case.
   */
  public final void startAllTasks() {
    Dialog loadingDialog = DialogHelper.showLoadingDialog(getActivity());

    try {
      for (int i = 0; i < downloadInfos.size(); ++i) {
        SoftData softData = SoftData
            .parseFrom(downloadInfos.get(i).mSoftData);
        if (TextUtils.isEmpty(softData.getBase().getPkgName())) {
          continue;
        }
        TaskInfo taskInfo = new TaskInfo.Builder(softData).build();
        String taskId = taskInfo.getTaskId();
        DownloadItem task = DownloadCenter.getInstance().getTask(taskId);
        if (task != null) {
          if (task.getState() == 6) {
            continue;
          }
        }
        DownloadCenter.getInstance().start(taskInfo);
        downloadInfos.get(i).mTaskId = taskId;
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Pauses each entry by the task ID rebuilt from its SoftData, skipping tasks in state 6. Unlike
   * startAllTasks, it does not skip entries with an empty package name.
   */
  public final void stopAllTasks() {
    Dialog loadingDialog = DialogHelper.showLoadingDialog(getActivity());

    try {
      for (int i = 0; i < downloadInfos.size(); ++i) {
        SoftData softData = SoftData
            .parseFrom(downloadInfos.get(i).mSoftData);
        String taskId = new TaskInfo.Builder(softData).build().getTaskId();
        DownloadItem task = DownloadCenter.getInstance().getTask(taskId);
        if (task != null) {
          if (task.getState() == 6) {
            continue;
          }
        }
        DownloadCenter.getInstance().pause(taskId, true);
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }

    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }


  /**
   * Only states 2 and 4 count as running and only state 1 as stopped; other states are ignored.
   * Example: two tasks in state 2 and one in state 1 give count 3 and show stop all, because
   * running tasks take priority. The processing text is hidden only when nothing is counted and
   * the list is empty.
   */
  public final void updateHeader() {
    int startCount = 0;
    int stopCount = 0;
    int count = 0;

    for (DownloadTask downloadTask : DownloadCenter.getInstance().getTasks()) {
      if (downloadTask == null) {
        continue;
      }

      switch (downloadTask.getState()) {
        case 2:
        case 4:
          startCount++;
          count++;
          break;
        case 1:
          stopCount++;
          count++;
          break;
        default:
          break;
      }
    }

    // 设置排队任务正在下载的任务个数
    if (processingText != null) {
      if (count <= 0 && adapterItems.size() <= 0) {
        processingText.setVisibility(View.GONE);
      } else {
        processingText.setVisibility(View.VISIBLE);
        processingText.setText(getResources().getString(R.string.gp_game_download_processing, count));
      }
    }

    // 设置开始所有|暂停所有按钮显示状态
    if (startStopAllButton != null) {
      if (count > 0) {
        startStopAllButton.setVisibility(View.VISIBLE);
        if (startCount > 0) {
          startAllMode = false;
          startStopAllButton.setText(R.string.gp_game_download_stop_all);
        } else if (stopCount > 0) {
          startAllMode = true;
          startStopAllButton.setText(R.string.gp_game_download_start_all);
        }
      } else {
        startStopAllButton.setVisibility(View.GONE);
      }
    }
    RelativeLayout subTitleLayout = findView(R.id.gp_game_download_man_sub_title_bar);
    // The sub-title bar is hidden only when both of its children are hidden.
    if (startStopAllButton.getVisibility() == View.GONE && processingText.getVisibility() == View.GONE) {
      subTitleLayout.setVisibility(View.GONE);
    } else {
      subTitleLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Order matters here. The lists and adapter must exist before initViews, setupRecycler and
   * listener registration, because updateHeader and event handling read them.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.rootView = view;
    downloadInfos = new ArrayList<>();
    adapterItems = new ArrayList<>();
    adapter = new DownloadAdapter();
    EmptyViewBuilder builder = new EmptyViewBuilder();
    builder.setContext(getContext());
    builder.setEmptyText(R.string.gp_game_download_manager_no_download_tips);
    adapter.setLoadMoreEnabled(false);
    adapter.setEmptyViewBuilder(builder);
    adapter.setOnLoadDataListener(new OnLoadDataListener<GameItem>() {
      @Override
      public void onLoadData(int offset, int size, LoadDataCallback<GameItem> callback) {
        reloadDownloads(callback);
      }
    });

    initViews();
    setupRecycler();
    // Paired with the removal in onDestroyView, so events stop arriving once the view is gone.
    DownloadListenerRegistry.getInstance().addListener(this);

    // With no tasks left, the download service's notification is stopped.
    if (DownloadCenter.getInstance().getTaskCount() <= 0) {
      DownloadService.stopNotification(AppContext.getAppContext());
    }

    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    DownloadListenerRegistry.getInstance().removeListener(this);
  }

  /**
   * Type 3 removes the finished task's entry from both lists. Type 6 rebuilds only adapterItems
   * from the current tasks, and only when any exist. The header is recomputed after every event.
   */
  @Override
  public void onDownloadEvent(DownloadEvent event) {
    if (event.getType() == 3) {
      int i = indexOfTask(event.getDownloadTask().getTaskId());

      if (i >= 0) {
        DownloadInfo info = downloadInfos.remove(i);
        // Matched by task ID because the two lists are held in opposite orders.
        for (int m = 0; m < adapterItems.size(); ++m) {
          if (info.mTaskId
              .equals(((DownloadViewHolder.DownloadItem) adapterItems.get(m)).getDownloadInfo().mTaskId)) {
            adapterItems.remove(m);
          }
        }
        adapter.setNewData(adapterItems);
        adapter.notifyDataSetChanged();
      }
    } else if (event.getType() == 6) {
      ArrayList<DownloadTask> itemArrayList = new ArrayList<>(
          DownloadCenter.getInstance().getTasks());
      if (itemArrayList.size() > 0) {
        adapterItems.clear();
        for (int i = 0; i < itemArrayList.size(); i++) {
          DownloadInfo downloadInfo = DownloadInfo
              .initSoftDataFromFile(itemArrayList.get(i).getTaskInfo().getTaskId());
          if (!TextUtils.isEmpty(downloadInfo.mTaskId)) {
            adapterItems.add(new DownloadViewHolder.DownloadItem(downloadInfo, false));
          } else {
            // 没有任务ID, 删除对应的下载信息
            FileUtils.deleteFile(itemArrayList.get(i).getTaskInfo().getSoftDataPath());
          }
        }
        adapter.setNewData(adapterItems);
        adapter.notifyDataSetChanged();
      }
    }

    // Example: downloadInfos holds 3 entries and the event reports 4 items, so refreshDownloads
    // rebuilds everything. It returns at once if a load is already running.
    if (event.getItems().size() > downloadInfos.size()) {
      // 如果是新增的任务, 则刷新列表
      refreshDownloads();
    }

    updateHeader();
  }
}
