/*
 * Shows the paged list of try-play tasks. onCreate builds the view binding, attaches a
 * TaskPresenterImpl with this activity as its TaskView, and sets up the title bar, empty view and
 * adapter. The adapter's load callback asks the presenter for each page, first claiming the task
 * named in the launching intent when the intent asks for that. Loading overlays follow
 * TaskLoadingEvent posts on the EventBus, registered in onCreate and unregistered in onDestroy.
 * The presenter reaches back through the TaskView methods for margins, the current list and the
 * host page.
 */
package com.ll.llgame.module.task.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityTryPlayTaskBinding;
import com.ll.llgame.module.task.adapter.TryPlayTaskAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import proto.TaskOperationType;
import proto.TaskType;

import router.ActivityRouter;

import util.DensityUtil;

import java.util.List;

import contract.TaskPresenter;
import contract.TaskView;

import presenter.TaskPresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

import event.TaskLoadingEvent;

import config.AppConstants;

import analytics.Analytics;

import loader.LoadDataCallback;
import loader.OnLoadDataListener;

import entity.GameItem;

import z2.EmptyViewBuilder;

import org.greenrobot.eventbus.EventBus;

import g.PageHost;

public class TryPlayTaskActivity extends BaseActivity implements TaskView {

  public ActivityTryPlayTaskBinding binding;
  public TryPlayTaskAdapter adapter;
  public TaskPresenter presenter;
  /**
   * Read from the intent extras on each load and passed to requestTaskList; it stays 0 when the
   * intent has no extras.
   */
  public long taskId;
  public ViewGroup.MarginLayoutParams marginParams;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityTryPlayTaskBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Registering here lets showLoadingView receive TaskLoadingEvent; onDestroy undoes the
    // registration, so a destroyed activity gets no events.
    EventBus.getDefault().register(this);
    // The presenter exists before initViews installs the load callback that calls it.
    presenter = new TaskPresenterImpl();
    presenter.attachView(this);
    initViews();
    Analytics.getInstance().getTracker().report(2188);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (presenter != null) {
      presenter.detachView();
    }
  }

  /**
   * Runs on the main thread for each posted event and shows or hides the loading view by the
   * event's flag.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showLoadingView(TaskLoadingEvent event) {
    if (event.isLoading()) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  public final void initViews() {
    binding.titleBar.setTitle(R.string.try_play_task_list_title);
    binding.titleBar.setLeftImg(
        R.drawable.icon_black_back,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBackPressed();
          }
        });
    binding.titleBar.setRightImgOne(
        R.drawable.ic_service_mic,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // 埋点
            Analytics.getInstance()
                .getTracker()
                .report(2143);
            // 跳转
            ActivityRouter.openCustomerService(TryPlayTaskActivity.this, "\u4e0b\u8f7d\u8bd5\u73a9");
          }
        });
    binding.titleBar.setRightImgTwo(
        R.drawable.icon_question,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // 埋点
            Analytics.getInstance()
                .getTracker()
                .report(2144);
            // 跳转web
            ActivityRouter.openWebPage(
                TryPlayTaskActivity.this,
                "",
                AppConstants.TRY_PLAY_TASK_HELP_WEBSITE);
          }
        });

    // The adapter is tied to the scroll view that holds the list, looked up by id in the inflated
    // layout.
    adapter =
        new TryPlayTaskAdapter((NestedScrollView) findViewById(R.id.try_play_task_scroll_view));
    // 设置空视图配置
    EmptyViewBuilder builder = new EmptyViewBuilder();
    builder.setContext(this);
    builder.setEmptyText(getString(R.string.try_play_task_list_no_data));
    builder.setEmptyImage(R.drawable.icon_try_play_task_no_item);
    builder.setMarginLeft(-1);
    builder.setMarginTop(-1);
    builder.setMarginRight(-1);
    builder.setMarginBottom(-1);
    adapter.setEmptyViewBuilder(builder);

    // 加载任务列表，需要自动领取任务时先领取再加载
    adapter.setOnLoadDataListener(
        new OnLoadDataListener<GameItem>() {
          @Override
          public void onLoadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
            // Bundle.getLong and getBoolean return 0 and false for missing keys, so without these
            // extras no claim is made and taskId stays 0.
            if (getIntent() != null && getIntent().getExtras() != null) {
              taskId = getIntent().getExtras().getLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID");
            }
            if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK")
                && taskId > 0) {
              TaskType taskType = TaskType.LiuLiuXTaskTaskType_TryPlay;
              TaskOperationType operationType =
                  TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask;
              // Each of the four outcomes of the claim loads the same page, so a failed or
              // rejected claim still shows the list. For example, a network error calls
              // onNetError, which calls requestTaskList with the same page and pageSize. The claim
              // runs on every load, page 2 or a refresh included, for as long as the intent keeps
              // its extras.
              presenter.operateTask(
                  taskId,
                  operationType,
                  taskType,
                  new LoadDataCallback() {
                    @Override
                    public void onStatus(int result) {
                      presenter.requestTaskList(page, pageSize, taskId, callback);
                    }

                    @Override
                    public void onError(int code, String msg) {
                      presenter.requestTaskList(page, pageSize, taskId, callback);
                    }

                    @Override
                    public void onSuccess(List list) {
                      presenter.requestTaskList(page, pageSize, taskId, callback);
                    }

                    @Override
                    public void onNetError() {
                      presenter.requestTaskList(page, pageSize, taskId, callback);
                    }
                  });
            } else {
              presenter.requestTaskList(page, pageSize, taskId, callback);
            }
          }
        });

    adapter.setLoadMoreEnabled(true);
    adapter.setRefreshEnabled(true);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    binding.recyclerView.setLayoutManager(layoutManager);
    // Rows are separated by 10 units of space drawn in the fully transparent colour 0x00000000, so
    // the gap shows the background.
    binding.recyclerView.addItemDecoration(
        new LinearDecoration.Builder(this).setSpace(10.0f).setColor(0x00000000).build());
    binding.recyclerView.setAdapter(adapter);
    // The list does not scroll on its own; the enclosing NestedScrollView does the scrolling.
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView.setFocusable(false);
  }

  /**
   * Edits the list's own layout params in place, with 15dp sides and a -35dp top that pulls the
   * list up by 35dp. requestLayout is needed for the change to take effect.
   */
  @Override
  public void adjustTopMargin() {
    marginParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
    marginParams.setMargins(
        DensityUtil.dp2px(this, 15.0f),
        -DensityUtil.dp2px(this, 35.0f),
        DensityUtil.dp2px(this, 15.0f),
        0);
    binding.recyclerView.requestLayout();
  }

  /**
   * Uses the same margins as adjustTopMargin plus 50dp at the bottom, leaving room under the last
   * row.
   */
  @Override
  public void adjustListMargin() {
    marginParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
    marginParams.setMargins(
        DensityUtil.dp2px(this, 15.0f),
        -DensityUtil.dp2px(this, 35.0f),
        DensityUtil.dp2px(this, 15.0f),
        DensityUtil.dp2px(this, 50.0f));
    binding.recyclerView.requestLayout();
  }

  @Override
  public PageHost getPageView() {
    return this;
  }

  /**
   * Returns whatever list the adapter holds, read at call time.
   */
  @Override
  public List getData() {
    return adapter.getData();
  }

  @Override
  public BaseActivity getActivity() {
    return this;
  }

}
