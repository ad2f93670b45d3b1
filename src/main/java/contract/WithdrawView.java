package contract;

import g.PageHost;
import model.WithdrawInfo;

public interface WithdrawView {
    PageHost getPageHost();

    /** null: the info could not be had. */
    void showWithdrawInfo(WithdrawInfo info);

    void showWithdrawSuccess(String wechatNickname);

    void showBindPhoneDialog();

    void showBindWechatDialog();
}
