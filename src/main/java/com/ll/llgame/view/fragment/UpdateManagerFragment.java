/*
 * Shows the games that have updates as a list and lets the user start all of them at once.
 * reloadDownloadList rebuilds the parallel downloadInfos and viewHolderItems lists from
 * DownloadManager's update data. It pairs each entry with a DownloadCenter task when one exists,
 * then hands the items to a paging callback or pushes them straight into the adapter. Download
 * events and update-list events both trigger that rebuild while the view exists, because the
 * fragment registers itself in onViewCreated and unregisters in onDestroyView. The update-all
 * button goes through a confirm dialog, an optional mobile-network dialog and restoreTasks, which
 * enqueues tasks and writes their ids back into downloadInfos.
 */
package com.ll.llgame.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.adapter.DownloadViewHolder;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import proto.SoftData;

import download.DownloadManager;
import core.UpdateList;

import hi.AppContext;
import util.NetworkUtils;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import listener.DownloadListener;
import download.DownloadListenerRegistry;

import entity.GameItem;

import com.google.protobuf.InvalidProtocolBufferException;

import download.DownloadCenter;
import download.DownloadItem;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

import loader.LoadDataCallback;
import loader.OnLoadDataListener;

import z2.EmptyViewBuilder;

import download.DownloadEvent;

import download.DownloadTask;

public class UpdateManagerFragment extends Fragment implements DownloadListener, DownloadManager.UpdateListener {
    public View rootView;
    public RecyclerView recyclerView;
    public TextView updateAllButton;

    /**
     * Rebuilt with viewHolderItems on each reload, one entry per update in the same order.
     * restoreTasks writes new task ids into these entries, and hasPendingTasks and
     * refreshUpdateAllButton read them.
     */
    public ArrayList<DownloadInfo> downloadInfos;
    public List<GameItem> viewHolderItems;
    public UpdateAdapter adapter;

    /**
     * Every tap sends analytics event 1315, then stops with a toast when there is no network. With
     * a network, a confirm dialog appears only while some entry has no task or a task in state 1;
     * otherwise the button is just hidden.
     */
    public View.OnClickListener updateAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.getInstance().newEvent().send(1315);
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                ToastUtils.show(R.string.gp_game_no_net);
            } else {
                if (needsUpdateAllConfirm(UpdateManagerFragment.this)) {
                    ConfirmDialogBuilder helper = new ConfirmDialogBuilder();
                    Context context = AppContext.getContext();
                    helper.cancelable = false;
                    helper.message = context.getString(R.string.gp_game_download_update_all_confirm);
                    helper.positiveText = context.getString(R.string.ok);
                    helper.negativeText = context.getString(R.string.cancel);
                    helper.listener = new ConfirmDialogBuilder.DialogButtonListener() {
                        @Override
                        public void onPositiveClick(Dialog pDialog, Context pContext) {
                            // checkWifi is true when NetworkUtils reports a mobile network, which
                            // hands the choice to the second dialog. Otherwise tasks are enqueued
                            // at once and the button state is recomputed from the new task ids.
                            if (checkWifi(UpdateManagerFragment.this)) {
                                promptNoWifiDownload(UpdateManagerFragment.this);
                            } else {
                                restoreTasksOf(UpdateManagerFragment.this);
                                refreshButtonOf(UpdateManagerFragment.this);
                            }
                            pDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(Dialog pDialog, Context pContext) {
                            pDialog.dismiss();
                        }
                    };
                    DialogHelper.show(getContext(), helper);
                } else {
                    getUpdateAllButton(UpdateManagerFragment.this).setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * These static forwarders let the anonymous listeners reach the fragment's methods through an
     * explicit instance.
     */
    public static boolean needsUpdateAllConfirm(UpdateManagerFragment pFragment) {
        return pFragment.hasPendingTasks();
    }

    public static boolean checkWifi(UpdateManagerFragment pFragment) {
        return pFragment.isWifiAvailable();
    }

    public static void promptNoWifiDownload(UpdateManagerFragment pFragment) {
        pFragment.showNoWifiDownloadDialog();
    }

    public static void restoreTasksOf(UpdateManagerFragment pFragment) {
        pFragment.restoreTasks();
    }

    public static void refreshButtonOf(UpdateManagerFragment pFragment) {
        pFragment.refreshUpdateAllButton();
    }

    public static void reloadWithCallback(UpdateManagerFragment pFragment,
                                          LoadDataCallback pCallback) {
        pFragment.reloadDownloadList(pCallback);
    }

    /**
     * Only view type 1 yields a DownloadViewHolder inflated from the download item layout; any
     * other type gets null.
     */
    public class UpdateAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new DownloadViewHolder(getItemView(
                            R.layout.gp_game_download_man_item, parent));
                default:
                    return null;
            }
        }
    }

    public static TextView getUpdateAllButton(UpdateManagerFragment pFragment) {
        return pFragment.updateAllButton;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gp_game_activity_update_manager, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be set before initViews, because findViewById resolves views against it.
        this.rootView = view;
        downloadInfos = new ArrayList<>();
        viewHolderItems = new ArrayList<>();
        adapter = new UpdateAdapter();
        // Paging requests go to reloadDownloadList with the callback, and page and pageSize are
        // ignored, so the whole list comes back as one page.
        adapter.setOnLoadDataListener(new OnLoadDataListener<GameItem>() {
            @Override
            public void onLoadData(int page, int pageSize, LoadDataCallback<GameItem> pCallback) {
                reloadWithCallback(UpdateManagerFragment.this, pCallback);
            }
        });
        EmptyViewBuilder eb = new EmptyViewBuilder();
        eb.setContext(getContext());
        eb.setEmptyText(R.string.gp_game_update_manager_no_update_tips);
        adapter.setEmptyViewBuilder(eb);
        initViews();
        // Registering here and removing in onDestroyView keeps events from reaching a fragment
        // whose views are gone. Both listeners call reloadDownloadList, which touches
        // updateAllButton and the adapter.
        DownloadListenerRegistry.getInstance().addListener(this);
        DownloadManager.getInstance().addUpdateListener(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadListenerRegistry.getInstance().removeListener(this);
        DownloadManager.getInstance().removeUpdateListener(this);
    }

    /**
     * Both lists are cleared first, so repeated events never duplicate rows. A package with no
     * DownloadCenter task gets a temporary info built from its SoftData; one with a task gets info
     * read back by package name. With no updates the button is hidden and refreshUpdateAllButton
     * is skipped.
     */
    public final void reloadDownloadList(LoadDataCallback pCallback) {
        downloadInfos.clear();
        viewHolderItems.clear();

        ArrayList<SoftData> softDatas = new ArrayList<>(DownloadManager.getInstance().getUpdateData().getSoftDataList());

        if (softDatas.size() == 0) {
            updateAllButton.setVisibility(View.GONE);
        } else {
            for (SoftData softData : softDatas) {
                if (DownloadCenter.getInstance().getTask(DownloadManager.getPackageName(softData)) == null) {
                    this.downloadInfos.add(DownloadInfo.buildTempSoftInfo(softData));
                    this.viewHolderItems.add(new DownloadViewHolder.DownloadItem(
                            DownloadInfo.buildTempSoftInfo(softData), true));
                } else {
                    this.downloadInfos.add(DownloadInfo
                            .initSoftDataFromFile(DownloadManager.getPackageName(softData)));
                    this.viewHolderItems.add(new DownloadViewHolder.DownloadItem(
                            DownloadInfo.initSoftDataFromFile(DownloadManager.getPackageName(softData)),
                            true));
                }
            }
            updateAllButton.setVisibility(View.VISIBLE);
            refreshUpdateAllButton();
        }

        // A non-null callback means the adapter's paging asked for data, so the items go back
        // through onSuccess. From the event handlers the callback is null, and the adapter is
        // given the list directly.
        if (pCallback != null) {
            pCallback.onSuccess(viewHolderItems);
        } else {
            adapter.setNewData(viewHolderItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as one entry has no task or a task in state 1; an empty list returns
     * false. Example: entries whose tasks are in states 2, 1 and 4 return true at the second
     * entry.
     */
    public final boolean hasPendingTasks() {
        for (int i = 0; i < downloadInfos.size(); i++) {
            DownloadItem task = DownloadCenter.getInstance().getTask(downloadInfos
                    .get(i).mTaskId);
            if (task == null)
                return true;
            else {
                if (task.getState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unchecked cast to whatever type the caller assigns. A wrong target type fails with
     * ClassCastException at the assignment, and a call before onViewCreated sets rootView throws
     * NullPointerException.
     */
    public final <T> T findViewById(int pId) {
        return (T) rootView.findViewById(pId);
    }

    /**
     * Returns NetworkUtils.isMobileNetwork for the application context; checkWifi uses this result
     * to decide whether the mobile-network dialog is shown.
     */
    public final boolean isWifiAvailable() {
        return NetworkUtils.isMobileNetwork(AppContext.getContext());
    }

    /**
     * Both buttons cast the dialog's context to an Activity and finish it, so this dialog closes
     * the hosting screen either way; only the positive button enqueues the downloads first. The
     * context passed to the listener must be an Activity, or the cast throws.
     */
    public final void showNoWifiDownloadDialog() {
        ConfirmDialogBuilder helper = new ConfirmDialogBuilder();
        Context context = AppContext.getContext();
        helper.cancelable = false;
        helper.message = context.getString(R.string.gp_game_download_download_no_wifi_confirm);
        helper.positiveText = context.getString(R.string.continuation);
        helper.negativeText = context.getString(R.string.cancel);
        helper.listener = new ConfirmDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog pDialog, Context pContext) {
                restoreTasksOf(UpdateManagerFragment.this);
                Activity activity = (Activity) pContext;
                activity.finish();
            }

            @Override
            public void onNegativeClick(Dialog pDialog, Context pContext) {
                Activity activity = (Activity) pContext;
                activity.finish();
            }
        };
        DialogHelper.show(helper);
    }

    public final void initViews() {
        // Rows are laid out in a vertical linear list, with a decoration of spacing 10.0 and color
        // 0 on all edges.
        recyclerView = findViewById(R.id.gp_game_update_man_recycler_view);
        LinearDecoration linearDecoration = new LinearDecoration.Builder(getContext())
                .setColor(0)
                .setEdges(LinearDecoration.Edges.ALL)
                .setSpace(10.0f)
                .build();
        recyclerView.addItemDecoration(linearDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        updateAllButton = findViewById(R.id.update_fragment_update_all);
        updateAllButton.setOnClickListener(updateAllClickListener);

    }

    /**
     * Nothing changes when the list is null or empty. Otherwise entries whose task is in state 2
     * or 4 are counted, and the button is disabled only when that count covers every entry.
     * Example: of three entries, two tasks in state 2 and one with no task give 2 of 3, so the
     * button stays enabled.
     */
    public final void refreshUpdateAllButton() {
        if (downloadInfos != null && downloadInfos.size() > 0) {
            int downCount = 0;
            for (DownloadInfo info : downloadInfos) {
                DownloadItem task = DownloadCenter.getInstance().getTask(info.mTaskId);
                if (task != null) {
                    if (task.getState() == 2 ||
                            task.getState() == 4) {
                        downCount++;
                    }
                }
            }
            if (downCount == downloadInfos.size()) {
                updateAllButton.setEnabled(false);
                updateAllButton.setClickable(false);
            } else {
                updateAllButton.setEnabled(true);
                updateAllButton.setClickable(true);
            }
        }
    }

    /**
     * An entry whose stored SoftData bytes fail to parse is printed and skipped, as is an entry
     * with an empty package URL. Each other entry gets a new task enqueued, its mTaskId replaced
     * by that task's id, and analytics event 1005 with app name, package name and game id.
     */
    public final void restoreTasks() {
        for (int i = 0; i < downloadInfos.size(); i++) {
            try {
                SoftData softData = SoftData.parseFrom(downloadInfos.get(i).mSoftData);
                if (!TextUtils.isEmpty(softData.getBase().getPackageFile().getUrl())) {
                    DownloadTask task = new DownloadTask
                            .Builder(softData)
                            .build();
                    DownloadManager.enqueue(task);
                    downloadInfos.get(i).mTaskId = task.getTaskId();
                    Analytics.getInstance().newEvent().put("appName", softData.getBase().getAppName())
                            .put("pkgName", softData.getBase().getPkgName())
                            .put("gameID", String.valueOf(softData.getId()))
                            .send(1005);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdateListLoaded(UpdateList pEvent) {
        // Rebuilds only when the new list's size differs from the adapter's item count, so a list
        // of the same size leaves the rows as they are.
        if (pEvent.getSoftDataList().size() != adapter.getItemCount()) {
            downloadInfos.clear();
            reloadDownloadList(null);
        }
    }

    @Override
    public void onDownloadEvent(DownloadEvent pEvent) {
        // Every download event rebuilds the whole list, which also recomputes the update-all
        // button state.
        reloadDownloadList(null);
    }
}
