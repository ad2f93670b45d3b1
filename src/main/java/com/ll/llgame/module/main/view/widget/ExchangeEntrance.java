/*
 * Shows three entry buttons on an exchange page and turns each tap into a screen launch plus an
 * analytics report. The constructor inflates the layout into this view, looks up the buttons, and
 * then sets this view as their shared click listener, so the buttons must be bound before the
 * listeners are set.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;

import router.ActivityRouter;

import hi.AppContext;

import config.AppConstants;

import analytics.Analytics;

public class ExchangeEntrance extends FrameLayout implements View.OnClickListener {

  private Context context;

  private TextView saleButton;
  private TextView descButton;
  private TextView recordButton;

  public ExchangeEntrance(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  private void init() {
    bindViews();
    setClickListeners();
  }

  private void bindViews() {
    LayoutInflater.from(context).inflate(R.layout.holder_exchange_entrance, this);
    saleButton = findViewById(R.id.entrance_of_sale);
    descButton = findViewById(R.id.entrance_of_desc);
    recordButton = findViewById(R.id.entrance_of_record);
  }

  private void setClickListeners() {
    saleButton.setOnClickListener(this);
    descButton.setOnClickListener(this);
    recordButton.setOnClickListener(this);
  }

  /**
   * Chooses by the tapped view's id. Sale opens the sell goods screen, desc opens the exchange
   * description web page with the application context, and record opens the trade record screen.
   * Each tap then reports its own event id.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.entrance_of_sale) {
      ActivityRouter.startSellGoodsActivity();
      Analytics.getInstance().createEvent().report(2900);
    } else if (id == R.id.entrance_of_desc) {
      ActivityRouter.startWebViewActivity(AppContext.get(), "", AppConstants.EXCHANGE_DESC_URL);
      Analytics.getInstance().createEvent().report(2902);
    } else if (id == R.id.entrance_of_record) {
      ActivityRouter.startTradeRecordActivity(0);
      Analytics.getInstance().createEvent().report(2903);
    }
  }

}
