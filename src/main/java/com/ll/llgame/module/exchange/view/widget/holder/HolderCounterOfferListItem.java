/*
 * Renders one counter-offer row: game name, offer time and price, all read from the offer inside
 * the data item.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import hi.AppContext;
import util.StringFormatter;

import rf.TimeFormatter;
import rf.MoneyFormat;

import xb.CounterOfferData;

public class HolderCounterOfferListItem extends BaseViewHolder<CounterOfferData> {

  public TextView nameView;
  public TextView timeView;
  public TextView priceView;

  public HolderCounterOfferListItem(@NonNull View itemView) {
    super(itemView);

    nameView = itemView.findViewById(R.id.counter_offer_list_item_name);
    timeView = itemView.findViewById(R.id.counter_offer_list_item_time);
    priceView = itemView.findViewById(R.id.counter_offer_list_item_price);
  }

  @Override
  public void setData(CounterOfferData data) {
    super.setData(data);

    nameView.setText(data.getOffer().getGameName());
    // The timestamp is multiplied by 1000, so it is stored in seconds.
    timeView.setText(TimeFormatter.formatDateTime(data.getOffer().getTimestamp() * 1000L));
    // The price is divided by 100.0 before formatting, so 1999 is shown as 19.99. The result goes
    // through StringFormatter.formatText after the string resource is filled in. It uses the
    // application context rather than the holder's context.
    priceView.setText(StringFormatter.formatText(AppContext.getAppContext().
        getString(R.string.counter_offer_list_price, MoneyFormat.format(data.getOffer().getPrice() / 100.0, 2))));
  }
}
