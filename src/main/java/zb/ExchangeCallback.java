package zb;

import g.NetCallback;
import net.NetResult;
import proto.AccountExchangeProto;
import proto.AccountExchangeRes;

/**
 * The answer to an exchange call, read: onDone with the result when the server did it (code 0),
 * else onRefused with the code (the call's own, 1001 when the session is gone, or the transport's
 * when there was no answer) and the server's reason, empty when it gave none.
 */
public abstract class ExchangeCallback implements NetCallback {

    public abstract void onDone(AccountExchangeRes res);

    public abstract void onRefused(int code, String message);

    @Override
    public void onSuccess(NetResult result) {
        if (!(result.data instanceof AccountExchangeProto)) {
            onRefused(result.code, "");
            return;
        }
        AccountExchangeProto proto = (AccountExchangeProto) result.data;
        if (proto.getCode() == 0) {
            onDone(proto.getRes());
        } else {
            onRefused(proto.getCode(), proto.getErrMsg());
        }
    }

    @Override
    public void onFailure(NetResult result) {
        if (result.data instanceof AccountExchangeProto) {
            AccountExchangeProto proto = (AccountExchangeProto) result.data;
            onRefused(proto.getCode() != 0 ? proto.getCode() : result.code, proto.getErrMsg());
        } else {
            onRefused(result.code, "");
        }
    }
}
