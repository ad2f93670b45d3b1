/*
 * Builds the order payment screen from the order as the server has it now, and starts and checks
 * payment. loadPayOrderItems fetches the order detail and turns it into three rows: goods
 * information, pay methods with balance and amount, and a fixed tip. It also sets the pay button
 * from the order status. payWithChannels sends the chosen channels and hands the server's pay
 * result to the view. checkPayResult asks whether the order was paid, then either finishes or
 * shows the failure dialog. Every request carries the view's page host, so attachView must come
 * first.
 */
package yb;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import entity.GameItem;
import g.HelpRequest;
import loader.LoadDataCallback;
import proto.AccountExchangeRes;
import proto.BuyItem;
import vb.PayAccountPresenter;
import vb.PayAccountView;
import xb.GoodsDetailRows;
import xb.PayMethodData;
import xb.PaymentTipsData;
import zb.ExchangeApi;
import zb.ExchangeCallback;

/**
 * Paying for an order over the exchange calls. The rows come from the order as the server has it
 * now (with the user's balance); an order no longer awaiting payment hides the pay button. Paying
 * asks the server (payOrder), whose answer the screen hands to the payment channel; afterwards
 * checkPay tells whether the order was paid.
 */
public class PayAccountPresenterImpl implements PayAccountPresenter {
    /** The channels offered besides the balance: Alipay and WeChat by code. */
    static final List<Integer> PAY_CHANNELS = Arrays.asList(8192, 1024);

    private PayAccountView view;

    @Override
    public void attachView(PayAccountView view) {
        this.view = view;
    }

    @Override
    public void loadPayOrderItems(LoadDataCallback<GameItem> callback, BuyItem buyItem) {
        // Without an order nothing is fetched: the button hides and the loader gets the
        // no-argument error.
        if (buyItem == null) {
            view.setPayButtonVisibility(View.GONE);
            callback.onError();
            return;
        }
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                BuyItem order = res.getBuyItem();
                // Only status 2 keeps the pay button; any other status, or a refusal, hides it.
                view.setPayButtonVisibility(order.getStatus() == 2 ? View.VISIBLE : View.GONE);
                List<GameItem> rows = new ArrayList<>();
                rows.add(GoodsDetailRows.information(order.getItem()));
                // The amount is the item price divided by 100, so a price of 1999 shows as 19.99.
                // PAY_CHANNELS is copied into a new list, so the row cannot change the shared one.
                rows.add(new PayMethodData()
                        .setDeadline(order.getPayDeadline())
                        .setCreateTime(order.getOrderTime())
                        .setPayMethods(new ArrayList<>(PAY_CHANNELS))
                        .setBalance(res.getBalance())
                        .setAmount(order.getItem().getPrice() / 100.0));
                rows.add(new PaymentTipsData().setTitle("温馨提示")
                        .setContent("请在支付截止时间前完成支付，超时订单将自动取消；支付成功后可在订单详情中查看小号信息。"));
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                view.setPayButtonVisibility(View.GONE);
                callback.onError(code, message);
            }
        };
        // A false return means the request was not sent; the loader then shows its network error
        // and the button is left as it was.
        if (!ExchangeApi.orderDetail(buyItem.getOrderNumber(), new HelpRequest(answer, view.getPageHost()))) {
            callback.onNetError();
        }
    }

    @Override
    public void payWithChannels(List<Integer> channelIds, long itemId) {
        if (channelIds == null || channelIds.isEmpty()) {
            view.showPayError("请选择支付方式");
            return;
        }
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                view.onPayResult(res.getPayResult());
            }

            @Override
            public void onRefused(int code, String message) {
                // An empty refusal message falls back to a fixed retry text.
                view.showPayError(message.isEmpty() ? "支付失败，请稍后再试" : message);
            }
        };
        if (!ExchangeApi.payOrder(itemId, channelIds, new HelpRequest(answer, view.getPageHost()))) {
            view.showPayError("网络不可用，请检查网络");
        }
    }

    @Override
    public void checkPayResult(long itemId) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                if (res.getPayResult().getIsSuccess()) {
                    view.onPayFinished();
                } else {
                    view.showPayErrorDialog();
                }
            }

            @Override
            public void onRefused(int code, String message) {
                // A refusal shows its message and then the failure dialog; a request that could
                // not be sent shows only the dialog.
                view.showPayError(message);
                view.showPayErrorDialog();
            }
        };
        if (!ExchangeApi.checkPay(itemId, new HelpRequest(answer, view.getPageHost()))) {
            view.showPayErrorDialog();
        }
    }
}
