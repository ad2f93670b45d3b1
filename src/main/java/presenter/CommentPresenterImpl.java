/*
 * Submits a comment on an exchange order through ExchangeApi and reports the outcome to the
 * attached CommentView; release clears the view, so later replies are dropped.
 */
package presenter;

import contract.CommentPresenter;
import contract.CommentView;
import g.HelpRequest;
import g.NetCallback;
import net.NetResult;
import proto.AccountExchangeProto;
import zb.ExchangeApi;

public class CommentPresenterImpl implements CommentPresenter {
    private CommentView view;

    @Override
    public void attachView(CommentView view) {
        this.view = view;
    }

    @Override
    public void commitComment(String orderNum, int type, String text) {
        CommentView v = view;
        if (v == null) {
            return;
        }
        NetCallback callback = new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (view == null) {
                    return;
                }
                // A delivered answer still counts as failed unless its code is 0, and the view
                // then gets the whole result.
                if (((AccountExchangeProto) result.data).getCode() == 0) {
                    view.onCommentSuccess();
                } else {
                    view.onCommentError(result);
                }
            }

            @Override
            public void onFailure(NetResult result) {
                if (view != null) {
                    // On failure, the result is passed on only when it carries an
                    // AccountExchangeProto; otherwise the view gets null.
                    view.onCommentError(result.data instanceof AccountExchangeProto ? result : null);
                }
            }
        };
        // If the call cannot be sent, the view gets null at once through the snapshot.
        if (!ExchangeApi.comment(orderNum, type, text, new HelpRequest(callback, v.getPages()))) {
            v.onCommentError(null);
        }
    }

    @Override
    public void release() {
        view = null;
    }
}
