/*
 * Binds one purchase-record row: setData first cancels any countdown left from the row's previous
 * binding and hides the optional views. It then fills the time, name, server, price and remark
 * from the BuyItem and hands off to bindStatus, which picks one bind*State method by status code.
 * Only the pay state starts a CountDownTimer; when the deadline passes, that timer rebinds the row
 * as failed. Every state requests the thumbnail asynchronously, and orderStatus is read when the
 * bitmap arrives so failed orders show a grayed icon.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

import proto.BuyItem;

import util.Clock;
import util.DateUtils;
import util.DensityUtil;
import util.StringFormatter;

import imaging.AppConfig;

import rf.MoneyFormat;
import rf.TimeFormatter;

import imageloader.BitmapLoadCallback;
import imageloader.ImageLoaderProvider;

import xb.PurchaseRecordItemData;

/**
 * 购买记录列表item
 */

public class HolderPurchaseRecordItem extends BaseViewHolder<PurchaseRecordItemData> {
	public TextView orderTimeText;
	public TextView orderStateText;
	public CommonImageView iconView;
	public TextView gameNameText;
	public TextView serverNameText;
	public PriceTextView priceText;
	public TextView detailButton;
	public TextView commentButton;
	public TextView remarkText;
	public TextView countDownText;
	public TextView cancelButton;
	public TextView payButton;

	public LinearLayout extendView;
	public RelativeLayout payView;

	/**
	 * Static, so all holders share this one value and each startCountDown call overwrites it; each
	 * running timer keeps its own copy from construction.
	 */
	public static long countDownMillis;

	/**
	 * Status code of the bound item, read later by setIconBitmap when an asynchronous bitmap
	 * arrives; 3 and 4 mean a failed order.
	 */
	public int orderStatus = 0;

	/**
	 * Holds the pay-state timer so the next setData on this recycled holder can cancel it before
	 * rebinding.
	 */
	public CountDownTimer countDownTimer;

	public HolderPurchaseRecordItem(View itemView) {
		super(itemView);

		orderTimeText = (TextView) itemView.findViewById(R.id.purchase_record_item_order_time);
		orderStateText = (TextView) itemView.findViewById(R.id.purchase_record_item_order_state);
		iconView = (CommonImageView) itemView.findViewById(R.id.purchase_record_item_icon);
		gameNameText = (TextView) itemView.findViewById(R.id.purchase_record_item_game_name);
		serverNameText = (TextView) itemView.findViewById(R.id.purchase_record_item_server_name);
		priceText = (PriceTextView) itemView.findViewById(R.id.purchase_record_item_price);
		detailButton = (TextView) itemView.findViewById(R.id.purchase_record_item_btn_detail);
		commentButton = (TextView) itemView.findViewById(R.id.purchase_record_item_btn_comment);
		remarkText = (TextView) itemView.findViewById(R.id.purchase_record_item_tv_remark);
		countDownText = (TextView) itemView.findViewById(R.id.purchase_record_item_count_down_time);
		cancelButton = (TextView) itemView.findViewById(R.id.purchase_record_item_btn_cancel);
		payButton = (TextView) itemView.findViewById(R.id.purchase_record_item_btn_pay);

		extendView = (LinearLayout) itemView.findViewById(R.id.purchase_record_item_extend_view);
		payView = (RelativeLayout) itemView.findViewById(R.id.purchase_record_item_pay_view);
	}

	@Override
	public void setData(final PurchaseRecordItemData data) {
		super.setData(data);
		// Without this cancel, a timer from the row's previous item could keep ticking or rebind
		// the row as failed after it shows another order.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Each state makes visible only its own extra views, so all of them start hidden.
		hideExtendViews();
		// With no BuyItem the rest of the row is left with the previous binding's text.
		if (data.getBuyItem() == null) return;
		BuyItem gli = data.getBuyItem();

		// 订单时间
		orderTimeText.setText(TimeFormatter.format(data.getBuyItem().getOrderTime() * 1000L));

		// 游戏名称
		gameNameText.setText(gli.getItem().getSoftData().getBase().getAppName());
		// 区服名称
		serverNameText.setText(StringFormatter.format("区服：%s", gli.getItem().getServerName()));
		// 价格
		priceText.setRMBSymbolSize((int) DensityUtil.toPx(mContext.getResources(), 12));
		priceText.setTextColor(getColor(R.color.exchange_color));
		// Price is in cents and printed with two decimals, e.g. 1999 becomes 19.99.
		priceText.setText(mContext.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(gli.getItem().getPrice() / 100.0, 2)));

		// 如果有备注
		if (gli.hasRemark()) {
			remarkText.setVisibility(View.VISIBLE);
			remarkText.setText(gli.getRemark());
		} else {
			remarkText.setVisibility(View.GONE);
		}

		//默认图标使用图片
		iconView.setImageDrawable(DefaultImageOptions.getDefaultDrawable());

		// The default drawable shows until the state method's image load calls back.
		bindStatus(gli);
	}

	public final void hideExtendViews() {
		extendView.setVisibility(View.GONE);
		payView.setVisibility(View.GONE);
		detailButton.setVisibility(View.GONE);
		commentButton.setVisibility(View.GONE);
	}

	/**
	 * Unknown status codes end here; the state label is filled but hidden.
	 */
	public final void bindNoneState(BuyItem cartItem) {
		orderStateText.setText(getString(R.string.buy_item_state_none));
		orderStateText.setVisibility(View.GONE);
		loadImage(cartItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
	}

	/**
	 * Completed order: shows the detail and comment buttons and registers both for adapter clicks.
	 */
	public final void bindFinishState(BuyItem cartItem) {
		orderStateText.setText(getString(R.string.buy_item_state_finish));
		extendView.setVisibility(View.VISIBLE);
		detailButton.setVisibility(View.VISIBLE);
		commentButton.setVisibility(View.VISIBLE);

		// 评价状态
		if (cartItem.getCommentState() == 1) {
			// A comment state of 1 marks an order that already has feedback.
			commentButton.setText("已评价");
		} else {
			commentButton.setText("评价反馈");
		}

		orderStateText.setTextColor(getColor(R.color.exchange_color));
		priceText.setTextColor(getColor(R.color.exchange_color));
		gameNameText.setTextColor(getColor(R.color.font_gray_666));
		loadImage(cartItem.getItem().getSoftData().getBase().getThumbnail().getUrl());

		addOnClickListener(detailButton.getId());
		addOnClickListener(commentButton.getId());
	}

	/**
	 * Awaiting payment: shows the pay panel, starts the deadline countdown and registers the pay
	 * and cancel buttons.
	 */
	public final void bindPayState(BuyItem cartItem) {
		orderStateText.setText(getString(R.string.buy_item_state_pay));
		extendView.setVisibility(View.VISIBLE);
		payView.setVisibility(View.VISIBLE);

		orderStateText.setTextColor(getColor(R.color.exchange_color));
		priceText.setTextColor(getColor(R.color.exchange_color));
		gameNameText.setTextColor(getColor(R.color.common_black));
		// The image is requested before the countdown starts; if the deadline has already passed,
		// bindFailState sets orderStatus to 3 and requests it again, so the icon comes back gray.
		loadImage(cartItem.getItem().getSoftData().getBase().getThumbnail().getUrl());

		startCountDown(cartItem);
		// 支付、取消订单
		addOnClickListener(payButton.getId());
		addOnClickListener(cancelButton.getId());
	}

	public final void startCountDown(final BuyItem cartItem) {
		// The deadline is in seconds; e.g. a deadline 90 s after the clock's current time gives
		// 90000 ms, and the timer then ticks once per second.
		countDownMillis = cartItem.getPayDeadline() * 1000L - Clock.currentTimeMillis();
		if (countDownMillis > 0) {
			countDownTimer = new CountDownTimer(countDownMillis, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// If the countdown view is missing, the timer cancels itself rather than keep
					// ticking.
					if (getCountDownTextView(HolderPurchaseRecordItem.this) != null) {
						getCountDownTextView(HolderPurchaseRecordItem.this).setText(StringFormatter.toStyledText(getHostContext(HolderPurchaseRecordItem.this).getString(R.string.buy_list_time_format, DateUtils.formatCountDown(millisUntilFinished))));
					} else {
						cancel();
					}
				}

				@Override
				public void onFinish() {
					// On expiry the row is rebound in place as a failed order.
					onOrderExpired(HolderPurchaseRecordItem.this, cartItem);
				}
			}.start();
		} else {
			// A deadline at or before now skips the timer and shows the failed state at once.
			bindFailState(cartItem);
		}
	}

	public static TextView getCountDownTextView(HolderPurchaseRecordItem holderPurchaseRecordItem) {
		return holderPurchaseRecordItem.countDownText;
	}

	public static Context getHostContext(HolderPurchaseRecordItem holderPurchaseRecordItem) {
		return holderPurchaseRecordItem.mContext;
	}


	/**
	 * Also reached from a live row when its timer ends, so it hides the pay panel shown earlier
	 * and grays the labels.
	 */
	public final void bindFailState(final BuyItem cartItem) {
		hideExtendViews();
		// Keeps 4 if already set, otherwise forces 3, so setIconBitmap grays the icon in either
		// case.
		if (orderStatus != 3 && orderStatus != 4) {
			orderStatus = 3;
		}
		orderStateText.setText(getString(R.string.buy_item_state_fail));
		orderStateText.setTextColor(getColor(R.color.font_gray_999));
		priceText.setTextColor(getColor(R.color.font_gray_999));
		gameNameText.setTextColor(getColor(R.color.font_gray_666));
		loadImage(cartItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
	}

	public final void bindStatus(final BuyItem cartItem) {
		orderStatus = cartItem.getStatus();
		orderStateText.setVisibility(View.VISIBLE);

		// Codes 1 completed, 2 awaiting payment, 3 and 4 failed; any other value uses the none
		// state.
		switch (cartItem.getStatus()) {
			case 1:
				bindFinishState(cartItem);
				break;
			case 2:
				bindPayState(cartItem);
				break;
			case 3:
				bindFailState(cartItem);
				break;
			case 4:
				bindFailState(cartItem);
				break;
			default:
				bindNoneState(cartItem);
				break;
		}
	}

	public static void onOrderExpired(HolderPurchaseRecordItem holderPurchaseRecordItem, BuyItem cartItem) {
		holderPurchaseRecordItem.bindFailState(cartItem);
	}

	/**
	 * The callback may arrive after the holder was rebound; the bitmap is then shaped by the
	 * orderStatus current at that time.
	 */
	public final void loadImage(String url) {
		ImageLoaderProvider.getInstance().loadBitmap(url, new BitmapLoadCallback() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				updateIcon(HolderPurchaseRecordItem.this, bitmap);
			}
		});
	}

	public static void updateIcon(HolderPurchaseRecordItem holderPurchaseRecordItem, Bitmap b) {
		holderPurchaseRecordItem.setIconBitmap(b);
	}

	public final void setIconBitmap(Bitmap b) {
	  // A failed load leaves the default drawable in place.
	  if (b == null) return;
		// 处理灰度相关
		if (orderStatus == 3 || orderStatus == 4) {
			// Failed orders get a gray copy at 0.8 alpha.
			b = AppConfig.toGray(b);
			iconView.setAlpha(0.8f);
		}
		iconView.setImageBitmap(b);
	}

}
