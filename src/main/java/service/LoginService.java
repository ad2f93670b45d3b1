package service;

import g.NetCallback;
import proto.LoginRequest;
import request.NetworkExecutor;

/** The login service's calls that are not a login themselves. */
public final class LoginService {

    private LoginService() {
    }

    /**
     * Withdraws the pending deregistration of the account (a user name or a phone), so that it can
     * log in again (the server refuses its login with 1035 until then). Answers a proto.AccountProto;
     * false when the request was not sent.
     */
    public static boolean requestLogin(String account, NetCallback callback) {
        return NetworkExecutor.execute("cancelDeregister",
                LoginRequest.newBuilder().setUserName(account == null ? "" : account).build(), callback);
    }
}
