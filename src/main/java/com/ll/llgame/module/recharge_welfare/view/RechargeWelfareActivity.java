/*
 * Screen that lists recharge offers for one game in a single recycler view. launch packs the
 * game's SoftData as protobuf bytes into the intent; onPrepareContent unpacks it, along with an
 * optional game id, and createRecyclerView feeds both into a RechargeListRequest. onCreate blocks
 * screenshots, adds a title-bar link to the user's vouchers, subscribes to EventBus and starts the
 * first load, and every DataChangeEvent reloads the list. SpaceItemDecoration spaces the rows
 * according to their view type.
 */
package com.ll.llgame.module.recharge_welfare.view;

import a4.BackgroundDrawable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.recharge_welfare.adapter.RechargeAdapter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;

import proto.SoftData;

import router.ActivityRouter;
import fb.UserInfoManager;

import util.DensityUtil;

import org.greenrobot.eventbus.ThreadMode;

import qb.DataChangeEvent;

import se.RechargeListRequest;

import analytics.Analytics;

import com.google.protobuf.InvalidProtocolBufferException;

/*
  充值优惠界面
 */
public class RechargeWelfareActivity extends BaseSingleRecyclerViewActivity {

  /**
   * Null when no SoftData extra was given or its bytes failed to parse; the voucher link reports
   * analytics only when this is set.
   */
  @Nullable
  public SoftData softData;
  /**
   * Makes the rounded background a one-time step: once it is applied after a non-empty load, later
   * loads leave it alone.
   */
  public boolean backgroundApplied;
  /**
   * Stays 0 unless the intent carries INTENT_GAME_ID, which launch never adds.
   */
  public long gameId;

  public static void launch(Context context, SoftData data){
    Intent intent = new Intent(context, RechargeWelfareActivity.class);
    intent.putExtra("INTENT_SOFT_DATA", data.toByteArray());
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }


  @Override
  public void onPrepareContent() {
    super.onPrepareContent();
    Intent intent = getIntent();
    if (intent != null) {
      try {
        if (intent.hasExtra("INTENT_SOFT_DATA")) {
          byte[] softByte = intent.getByteArrayExtra("INTENT_SOFT_DATA");
          // If parsing fails, the exception is caught below and only logged, which leaves softData
          // null and also skips the game id read that follows.
          softData = SoftData.parseFrom(softByte);
        }
        if(intent.hasExtra("INTENT_GAME_ID")){
          gameId = intent.getLongExtra("INTENT_GAME_ID", 0);
        }
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public CommonRecyclerView createRecyclerView() {
    CommonRecyclerView.Builder builder = new CommonRecyclerView.Builder(this,
        new RechargeListRequest(softData, gameId),
        RechargeAdapter.class);

    return builder.setEmptyText(getResources().getString(R.string.no_charge_welfare_tips))
        .setDataLoadedListener(new CommonRecyclerView.OnDataLoadedListener() {
          @Override
          public void onDataLoaded(BaseQuickAdapter adapter) {
            super.onDataLoaded(adapter);
            if (backgroundApplied) {
              return;
            }
            // An empty result keeps the default background, so a later non-empty refresh can still
            // apply it.
            if (adapter.getData().size() > 0) {
              backgroundApplied = true;
              recyclerView.getView().setBackground(new BackgroundDrawable.ImageBuilder()
                  .setShadowOffset(-30)
                  .setBackgroundColor(getResources().getColor(R.color.common_gray_bg))
                  .setShadowColor(Color.parseColor("#DFDFDF"))
                  .setCornerRadius((int) DensityUtil.toPx(getResources(), 12))
                  .setTag(UserInfoManager.getUserInfo().getUin() + "")
                  .build());
            }
          }
        })
        .setRefreshEnabled(false)
        .setLoadMoreEnabled(false)
        .setLayoutManager(new LinearLayoutManager(this))
        .addItemDecoration(new SpaceItemDecoration())
        .build();
  }

  @Override
  public String getTitleText() {
    return "优惠计划";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    titleBar.setRightTextWithListener(getString(R.string.my_voucher, getString(R.string.voucher_name)),
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ActivityRouter.jumpToMyVoucher();
            if (softData != null) {
              Analytics.getInstance().newEvent().put("appName", softData.getBase().getAppName())
                  .put("pkgName", softData.getBase().getPkgName()).report(1761);
            }
          }
        });

    // Registering here pairs with the unregister in onDestroy, so the destroyed activity stops
    // receiving events.
    EventBus.getDefault().register(this);
    recyclerView.refresh();
  }

  /**
   * Delivered on the main thread because refresh touches views; any DataChangeEvent reloads the
   * whole list, whatever the event carries.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notifyDataChange(DataChangeEvent info) {
    recyclerView.refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int pos = parent.getChildAdapterPosition(view);
      int topMargin = 0;
      int bottomMargin = 0;
      // A negative position means the view is not bound to an adapter position, as during removal
      // animations, and such views get no offsets.
      if (pos < 0) {
        return;
      }
      BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
      // -1 marks that the first row has no predecessor, so a type-4 first row gets the 10dp
      // default.
      int preViewType = -1;
      if (pos != 0) {
        preViewType = adapter.getItemViewType(pos - 1);
      }
      int viewType = adapter.getItemViewType(pos);
      // top spacing in dp per view type; unknown types get none
      switch (viewType) {
        case 5:
          topMargin = 15;
          break;
        case 6:
          topMargin = 20;
          break;
        case 2:
        case 7:
          topMargin = 10;
          break;
        case 3:
          topMargin = 25;
          break;
        case 4:
          // Type 4, the type RechargeVoucherData reports, sits 15dp below a type-3 row and 10dp
          // below any other row.
          if (preViewType != 3) {
            topMargin = 10;
          } else {
            topMargin = 15;
          }
          break;
      }
      // Only the row at the last data index gets 15dp of bottom space; this value is converted to
      // pixels here, while topMargin is converted in the set call below.
      if (pos == adapter.getData().size() - 1) {
        bottomMargin = DensityUtil.dp2px(RechargeWelfareActivity.this, 15);
      }
      // Left and right offsets stay 0; for example, a type-6 row that is not last gets 20dp on top
      // and nothing below.
      outRect.set(0, DensityUtil.dp2px(RechargeWelfareActivity.this, topMargin), 0,
          bottomMargin);
    }
  }
}
