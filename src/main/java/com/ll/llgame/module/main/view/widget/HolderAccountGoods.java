/*
 * Binds one goods entry of a list to its item view: icon, title, app name, account description,
 * price, an optional favorite button and margins. setData stores the goods id in a field and puts
 * the goods object on the item view as its tag. The item click reads that tag to open the goods
 * detail screen and report analytics, and the favorite button uses the stored id. Because holders
 * are reused, setData sets every view and margin it touches on each call.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.FavoriteManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

import proto.GoodsItem;

import router.ActivityRouter;

import util.DateUtils;
import util.StringFormatter;

import data.GoodsViewData;

import rf.MoneyFormat;

import analytics.Analytics;

public class HolderAccountGoods extends BaseViewHolder<GoodsViewData> implements View.OnClickListener {

  /**
   * Id of the goods bound by the latest setData; the favorite button's click handler reads it.
   */
  private long goodsId;
  private CommonImageView icon;
  private TextView titleText;
  private TextView appNameText;
  private TextView descText;
  private PriceTextView priceText;
  private TextView favoriteButton;

  public HolderAccountGoods(View itemView) {
    super(itemView);

    icon = itemView.findViewById(R.id.goods_icon);
    titleText = itemView.findViewById(R.id.goods_title);
    appNameText = itemView.findViewById(R.id.goods_app_name);
    descText = itemView.findViewById(R.id.goods_desc);
    priceText = itemView.findViewById(R.id.goods_price);

    favoriteButton = itemView.findViewById(R.id.goods_favorite);
    favoriteButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Sends the bound id with the value 2 to the favorite manager, then reports event 2177
            // with the app name from mData.
            FavoriteManager.Companion.getInstance().updateFavorite(goodsId, 2);

            Analytics.getInstance().createEvent()
                .put("appName", mData.getGoods().getSoftData().getBase().getAppName())
                .report(2177);
          }
        }
    );
  }

  /**
   * Reads the goods from the tag set in setData; a view without a tag does nothing.
   */
  @Override
  public void onClick(View view) {
    GoodsItem goodsItem = (GoodsItem) view.getTag();
    if (goodsItem != null) {
      ActivityRouter.startGoodsDetailActivity(goodsItem.getId());

      Analytics.getInstance().createEvent().put("appName", goodsItem.getSoftData().getBase().getAppName())
          .put("pkgName", goodsItem.getSoftData().getBase().getPkgName())
          .put("page", mData.getPageName())
          .report(2908);
    }
  }

  @Override
  public void setData(GoodsViewData goodsData) {
    super.setData(goodsData);

    goodsId = goodsData.getGoods().getId();

    // 设置图标
    icon.setImage(goodsData.getGoods().getSoftData().getBase().getThumbnail().getUrl(),
        DefaultImageOptions.get());

    // The favorite button shows only for show type 2 and is hidden for every other type, so a
    // reused holder keeps no visibility from its previous item.
    if (goodsData.getShowType() == 2) {
      favoriteButton.setVisibility(View.VISIBLE);
    } else {
      favoriteButton.setVisibility(View.GONE);
    }

    // 设置名称
    titleText.setText(goodsData.getGoods().getTitle());

    // 设置应用
    appNameText.setText(
        mContext.getString(R.string.goods_app_name,
            goodsData.getGoods().getSoftData().getBase().getAppName())
    );

    // 设置账号描述
    int timeInterval =
        DateUtils.daysBetween(goodsData.getGoods().getAccount().getCreateTime() * 1000L,
            System.currentTimeMillis());
    // The creation time is multiplied by 1000L, turning seconds into milliseconds with long
    // arithmetic. A difference of 0 days becomes 1, so an account created today reads as 1 day.
    if (timeInterval == 0) {
      timeInterval = 1;
    }
    descText.setText(
        StringFormatter.formatText(
            mContext.getString(R.string.goods_desc,
                timeInterval,
                MoneyFormat.format(goodsData.getGoods().getAccount().getConsumeAmount(), 2)
            )
        )
    );

    // 设置价格
    priceText.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12));
    // The price field counts hundredths: 12345 divided by 100.0 gives 123.45, which is passed with
    // 2 to MoneyFormat.format and put into the price string.
    priceText.setText(
        mContext.getString(R.string.price_with_rmb_symbol,
            MoneyFormat.format(goodsData.getGoods().getPrice() / 100.0, 2)
        )
    );

    // The cast needs the item view's layout params to be RecyclerView.LayoutParams, and they are
    // edited in place. Each margin takes the data's value when positive and otherwise resets to 0,
    // so a recycled view drops margins left from its previous item.
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    if (goodsData.getLeftMargin() > 0) {
      layoutParams.leftMargin = goodsData.getLeftMargin();
    } else {
      layoutParams.leftMargin = 0;
    }

    if (goodsData.getRightMargin() > 0) {
      layoutParams.rightMargin = goodsData.getRightMargin();
    } else {
      layoutParams.rightMargin = 0;
    }

    if (goodsData.getTopMargin() > 0) {
      layoutParams.topMargin = goodsData.getTopMargin();
    } else {
      layoutParams.topMargin = 0;
    }

    if (goodsData.getBottomMargin() > 0) {
      layoutParams.bottomMargin = goodsData.getBottomMargin();
    } else {
      layoutParams.bottomMargin = 0;
    }

    // The tag links the view to its goods for onClick, and this holder handles the tap.
    itemView.setTag(goodsData.getGoods());
    itemView.setOnClickListener(this);
  }
}
