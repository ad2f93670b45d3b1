/*
 * A view must be attached for either call: loadInfo and withdraw do nothing before attachView or
 * after detachView. Each answer checks the view again, since detachView may run while a request is
 * out. loadInfo wraps each option in a WithdrawData and hands the balance, upgrade tips and
 * options to the page as one WithdrawInfo. Any failure hands the page null.
 */
package impl;

import java.util.ArrayList;
import java.util.List;

import contract.WithdrawPresenter;
import contract.WithdrawView;
import g.HelpRequest;
import model.WithdrawInfo;
import pf.BillApi;
import pf.PayProtoCallback;
import proto.PayProto;
import proto.WithdrawOptionData;
import util.ToastUtils;
import wd.WithdrawData;

/**
 * Loads the withdraw page from withdrawInfo and withdraws to the bound WeChat; a refusal for a
 * missing phone or WeChat binding asks the page to prompt for it.
 */
public class WithdrawPresenterImpl implements WithdrawPresenter {
    private WithdrawView view;

    @Override
    public void attachView(WithdrawView view) {
        this.view = view;
    }

    @Override
    public void loadInfo() {
        if (view == null) {
            return;
        }
        if (!BillApi.withdrawInfo(new HelpRequest(new PayProtoCallback() {
            @Override
            public void onDone(PayProto res) {
                List<WithdrawData> list = new ArrayList<>();
                for (WithdrawOptionData o : res.getOptionsList()) {
                    list.add(new WithdrawData(o));
                }
                if (view != null) {
                    view.showWithdrawInfo(new WithdrawInfo(res.getBalance(), res.getUpgradeTips(), list));
                }
            }

            @Override
            public void onRefused(int code, String message) {
                if (view != null) {
                    view.showWithdrawInfo(null);
                }
            }
        }, view.getPageHost()))) {
            // A request BillApi did not accept is shown the same way as a refused load.
            view.showWithdrawInfo(null);
        }
    }

    @Override
    public void withdraw(long fen) {
        if (view == null) {
            return;
        }
        if (!BillApi.withdraw(fen, new HelpRequest(new PayProtoCallback() {
            @Override
            public void onDone(PayProto res) {
                if (view != null) {
                    view.showWithdrawSuccess(res.getWechatNickname());
                }
            }

            @Override
            public void onRefused(int code, String message) {
                if (view == null) {
                    return;
                }
                // The refusal code picks the response. 2001 and 2002 open the binding dialogs, and
                // 1001 shows a notice that the login has expired. Any other code toasts the
                // server's message, or a generic failure line when that message is empty.
                if (code == NEED_PHONE) {
                    view.showBindPhoneDialog();
                } else if (code == NEED_WECHAT) {
                    view.showBindWechatDialog();
                } else if (code == 1001) {
                    ToastUtils.show("登录已失效，请重新登录");
                } else {
                    ToastUtils.show(message.isEmpty() ? "提现失败，请稍后重试" : message);
                }
            }
        }, view.getPageHost()))) {
            // When the withdrawal is not sent, only a network toast appears and the page itself is
            // not told.
            ToastUtils.show("网络异常，请检查网络");
        }
    }

    /** The server's refusals of a withdrawal that need a binding first. */
    public static final int NEED_PHONE = 2001;
    public static final int NEED_WECHAT = 2002;

    @Override
    public void detachView() {
        // With the view cleared, answers still in flight drop their results.
        view = null;
    }
}
