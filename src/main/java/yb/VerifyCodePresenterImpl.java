/*
 * Sends the SMS code and submits it with either goods to publish or an account to recycle. Goods
 * that pass post a list-refresh event, open the submitted page and close this one. A recycle
 * answer, success or refusal, is posted as RecycleResultEvent. Failures other than a refused
 * recycle go through refused, which toasts and calls onFailed. Every request uses the view's host,
 * so attachView must come first.
 */
package yb;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import event.RefreshExchangeListEvent;
import g.HelpRequest;
import proto.AccountExchangeRes;
import proto.AccountGame;
import proto.ConsignmentRequestBuilder;
import proto.GoodsItem;
import qb.RecycleResultEvent;
import util.ToastUtils;
import vb.VerifyCodePresenter;
import vb.VerifyCodeView;
import zb.ExchangeApi;
import zb.ExchangeCallback;

/**
 * The SMS check: the server sends a code to the user's bound phone (sendVerifyCode) and checks it
 * with the submission. Published goods lead to the "submitted" page; a recycled account is
 * announced with RecycleResultEvent, to the recycle screens behind this one.
 */
public class VerifyCodePresenterImpl implements VerifyCodePresenter {
    /** The page shown once goods are submitted for review. */
    static final String COMMIT_SUCCESS_PAGE = "com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity";

    private VerifyCodeView view;

    @Override
    public void attachView(VerifyCodeView view) {
        this.view = view;
    }

    @Override
    public void requestVerifyCode(int codeType) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // Only a sent code reaches onCodeSent. A refusal or an unsent request only toasts,
                // and a refusal with an empty message falls back to a fixed text.
                ToastUtils.show("验证码已发送");
                view.onCodeSent();
            }

            @Override
            public void onRefused(int code, String message) {
                ToastUtils.show(message.isEmpty() ? "验证码发送失败，请稍后再试" : message);
            }
        };
        if (!ExchangeApi.sendCode(codeType, new HelpRequest(answer, view.getHost()))) {
            ToastUtils.show("网络不可用，请检查网络");
        }
    }

    @Override
    public void submitSaleItemVerifyCode(GoodsItem goods, CharSequence code) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // Loading is dismissed only on success, so failures leave it to onFailed. The
                // submitted page is started by its class name, then this activity finishes.
                view.dismissLoading();
                EventBus.getDefault().post(new RefreshExchangeListEvent());
                Activity activity = view.getActivity();
                activity.startActivity(new Intent().setClassName(activity, COMMIT_SUCCESS_PAGE));
                activity.finish();
            }

            @Override
            public void onRefused(int code, String message) {
                refused(message, "提交失败，请稍后再试");
            }
        };
        if (!ExchangeApi.publishGoods(goods, code.toString(), new HelpRequest(answer, view.getHost()))) {
            // The network text is never empty, so the fallback given here is not used.
            refused("网络不可用，请检查网络", "");
        }
    }

    @Override
    public void submitAccountGameVerifyCode(AccountGame accountGame, CharSequence code) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                view.dismissLoading();
                EventBus.getDefault().post(new RecycleResultEvent(true, ""));
                view.getActivity().finish();
            }

            @Override
            public void onRefused(int code, String message) {
                // A refused recycle posts the failure event and calls onFailed without a toast. An
                // unsent one toasts through refused and posts no event.
                EventBus.getDefault().post(new RecycleResultEvent(false, message.isEmpty() ? "回收失败，请稍后再试" : message));
                view.onFailed();
            }
        };
        // Only the game account info, area and second password of accountGame go into the request.
        ConsignmentRequestBuilder consignment = ConsignmentRequestBuilder.newBuilder()
                .setGameUinInfo(accountGame.getGameUinInfo()).setArea(accountGame.getArea())
                .setSecondPassword(accountGame.getSecondPassword()).build();
        if (!ExchangeApi.recycle(consignment, code.toString(), new HelpRequest(answer, view.getHost()))) {
            refused("网络不可用，请检查网络", "");
        }
    }

    /**
     * otherwise replaces an empty message.
     */
    private void refused(String message, String otherwise) {
        ToastUtils.show(message.isEmpty() ? otherwise : message);
        view.onFailed();
    }
}
