package vb;

import proto.AccountGame;
import proto.GoodsItem;

/** Sends the SMS code and submits what it confirms. */
public interface VerifyCodePresenter {
    void attachView(VerifyCodeView view);

    void requestVerifyCode(int codeType);

    /** Publishes the goods with the code. */
    void submitSaleItemVerifyCode(GoodsItem goods, CharSequence code);

    /** Hands in the account for recycling with the code. */
    void submitAccountGameVerifyCode(AccountGame accountGame, CharSequence code);
}
