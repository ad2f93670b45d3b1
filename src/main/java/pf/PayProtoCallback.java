package pf;

import g.NetCallback;
import net.NetResult;
import proto.PayProto;

/**
 * A bill call's answer: done with a result 0, else refused with the code (1001 when the session
 * expired, the result otherwise, or the transport's code) and the server's reason.
 */
public abstract class PayProtoCallback implements NetCallback {
    public abstract void onDone(PayProto res);

    public abstract void onRefused(int code, String message);

    @Override
    public void onResponse(NetResult result) {
        PayProto res = result.data instanceof PayProto ? (PayProto) result.data : null;
        if (result.code == NetResult.SUCCESS && res != null && res.getResult() == 0) {
            onDone(res);
        } else if (res != null && result.code == NetResult.SUCCESS) {
            onRefused(res.getResult(), res.getMsg());
        } else {
            onRefused(result.code, res == null ? "" : res.getMsg());
        }
    }
}
