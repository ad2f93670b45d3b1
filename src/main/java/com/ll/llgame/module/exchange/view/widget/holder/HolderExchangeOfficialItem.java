/*
 * Binds one recommended goods card, made up of a thumbnail, title, app name and price, and routes
 * a tap on the card to the goods detail screen by the item's id. It extends the plain
 * RecyclerView.ViewHolder and exposes bindData, so the caller must call bindData itself.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

import router.ActivityRouter;

import util.DensityUtil;

import rf.MoneyFormat;

import xb.ExchangeOfficialItem;

public class HolderExchangeOfficialItem extends RecyclerView.ViewHolder {

  public CommonImageView iconView;
  public TextView titleView;
  public TextView gameNameView;
  public PriceTextView priceView;

  public HolderExchangeOfficialItem(@NonNull View itemView) {
    super(itemView);

    iconView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_icon);
    titleView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_title);
    gameNameView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_game_name);
    priceView = itemView.findViewById(R.id.holder_exchange_official_recommend_item_price);
  }

  public  void bindData(ExchangeOfficialItem item) {
    // When the item or its game item is null nothing is set, so the views and click listener from
    // a previous bind stay in place.
    if (item != null && item.getGameItem() != null) {
      iconView.setImage(item.getGameItem().getSoftData().getBase().getThumbnail()
          .getUrl(), DefaultImageOptions.get());
      titleView.setText(item.getGameItem().getTitle());
      gameNameView.setText(itemView.getContext().getString(R.string.goods_app_name,
          item.getGameItem().getSoftData().getBase().getAppName()));
      // The currency-symbol size is fixed at 10dp before the text is set.
      priceView.setRMBSymbolSize(DensityUtil.dpToPx(priceView.getContext(), 10));
      // The stored price is divided by 100.0, so 4500 is shown as 45.00 inside the currency-symbol
      // string.
      priceView.setText(itemView.getContext().getString(R.string.price_with_rmb_symbol, MoneyFormat
          .format(
              item.getGameItem().getPrice() / 100.0, 2)));

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The lambda captures the parameter item, so the id is read when the card is tapped,
          // from the item bound at that time.
          ActivityRouter.jumpToGoodsDetail(item.getGameItem().getId());
        }
      });
    }
  }
}
