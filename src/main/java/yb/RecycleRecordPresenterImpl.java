/*
 * Lists the user's recycle records and runs the redeem steps for one record. loadData pages the
 * records into rows. redeem sends the first request and passes the answer's type and explanation
 * to the view. queryRecycleResult confirms the redeem and then reads the record back to tell
 * success from failure. Requests carry a page host built from the attached view. detachView clears
 * the view, so hosts made earlier report the page as gone.
 */
package yb;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import g.HelpRequest;
import g.PageHost;
import loader.LoadDataCallback;
import model.UserManager;
import proto.AccountExchangeRes;
import proto.RecycleLogItem;
import vb.RecycleRecordPresenter;
import vb.RecycleRecordView;
import zb.ExchangeApi;
import zb.ExchangeCallback;

/**
 * Recycle records over the exchange calls. Redeeming is asked first (the server tells the price,
 * or that the balance is short), then confirmed; the record is read back afterwards, and is
 * redeemed when its state is 4 or 5.
 */
public class RecycleRecordPresenterImpl implements RecycleRecordPresenter {
    private RecycleRecordView view;

    @Override
    public void attachView(RecycleRecordView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The host captures the view attached now. It reports the page alive only while that same view
     * is still attached and its pages are alive; after detachView or a new attachView it reports
     * false.
     */
    private PageHost host() {
        RecycleRecordView attached = view;
        return () -> attached != null && view == attached && attached.getPages().isAlive();
    }

    @Override
    public void loadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                List<GameItem> rows = new ArrayList<>();
                for (RecycleLogItem log : res.getRecycleLogsList()) {
                    // Each row gets its own callback from the view.
                    rows.add(new UserManager().setRecycleLogItem(log).setCallback(view.createRecycleCallback()));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onRefused(int code, String message) {
                callback.onError(code, message);
            }
        };
        if (!ExchangeApi.recycleRecords(page * pageSize, pageSize, new HelpRequest(answer, host()))) {
            callback.onNetError();
        }
    }

    @Override
    public void redeem(long recordId) {
        ExchangeCallback answer = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                view.onRedeemResult(recordId, res.getRedeemType(), res.getExplanation());
            }

            @Override
            public void onRefused(int code, String message) {
                view.onRedeemError(message);
                view.onRedeemFinished();
            }
        };
        // Sent with false here and with true in queryRecycleResult. A success leaves
        // onRedeemFinished to the view, while a refusal or an unsent request reports the error and
        // finishes.
        if (!ExchangeApi.redeem(recordId, false, new HelpRequest(answer, host()))) {
            view.onRedeemError("网络不可用，请检查网络");
            view.onRedeemFinished();
        }
    }

    @Override
    public void queryRecycleResult(long recordId) {
        ExchangeCallback read = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // With no record in the answer, the state counts as 0 and the view gets an empty
                // error message.
                int state = res.getRecycleLogsCount() > 0 ? res.getRecycleLogs(0).getState() : 0;
                if (state == 4 || state == 5) {
                    view.onRedeemSuccess();
                } else {
                    view.onRedeemError("");
                }
                view.onRedeemFinished();
            }

            @Override
            public void onRefused(int code, String message) {
                view.onRedeemError(message);
                view.onRedeemFinished();
            }
        };
        ExchangeCallback confirm = new ExchangeCallback() {
            @Override
            public void onDone(AccountExchangeRes res) {
                // The read starts only after the confirm succeeds. An unsent read or confirm goes
                // through the matching onRefused with code 0, so every path ends with exactly one
                // onRedeemFinished.
                if (!ExchangeApi.recycleResult(recordId, new HelpRequest(read, host()))) {
                    read.onRefused(0, "网络不可用，请检查网络");
                }
            }

            @Override
            public void onRefused(int code, String message) {
                view.onRedeemError(message);
                view.onRedeemFinished();
            }
        };
        if (!ExchangeApi.redeem(recordId, true, new HelpRequest(confirm, host()))) {
            confirm.onRefused(0, "网络不可用，请检查网络");
        }
    }
}
