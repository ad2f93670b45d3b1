package s7;

import fb.UserInfoManager;
import g.NetCallback;
import net.NetResult;
import proto.AccountProto;
import proto.SessionRequest;
import request.NetworkExecutor;
import util.ToastUtils;

/**
 * The last step of a WeChat sign-in through the WeChat SDK: the code of its SendAuth answer goes
 * to the server, which binds that WeChat account to the signed-in user, or, with no one signed
 * in, signs in the WeChat account's user.
 */
public final class WxLoginHelper {

    private WxLoginHelper() {
    }

    public static void handleAuthCode(String code) {
        boolean bind = UserInfoManager.getUserInfo().isLogined();
        boolean sent = NetworkExecutor.execute("wechatLogin", SessionRequest.newBuilder().setWechatCode(code).build(),
                new NetCallback() {
                    @Override
                    public void onSuccess(NetResult result) {
                        AccountProto answer = (AccountProto) result.data;
                        if (answer == null || answer.getResultCode() != 0) {
                            onFailure(result);
                        } else if (bind) {
                            UserInfoManager.refreshUserInfo(null);
                        } else {
                            UserInfoManager.saveAccountInfo(answer.getAccountInfo(), answer.getAccountInfo().getUserName());
                        }
                    }

                    @Override
                    public void onFailure(NetResult result) {
                        AccountProto answer = (AccountProto) result.data;
                        ToastUtils.showToast(answer != null && !answer.getErrorMsg().isEmpty() ? answer.getErrorMsg() : "微信授权失败");
                    }
                });
        if (!sent) {
            ToastUtils.showToast("网络异常，请稍后重试");
        }
    }
}
