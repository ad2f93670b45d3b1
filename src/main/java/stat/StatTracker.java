/*
 * Loads the use records of one guobi card through the "voucherRecords" call and turns them into
 * rows for its record page. The first row holds the card's remaining money. It is followed by one
 * row per record, each built from its money, time and title. page and pageSize are ignored, so the
 * whole history comes in one load.
 */
package stat;

import java.util.ArrayList;
import java.util.List;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import g.PageHost;
import loader.LoadDataCallback;
import loader.OnLoadDataListener;
import net.NetResult;
import proto.VoucherRecord;
import proto.VoucherRecordResponse;
import proto.VoucherRequest;
import record.AppConfig;
import record.TimeFormat;
import request.NetworkExecutor;
import z2.EmptyViewBuilder;

/**
 * The use records of a guobi card (call "voucherRecords"), for its record page: what is left of
 * it, then each payment made with it. One page holds them all.
 */
public class StatTracker implements OnLoadDataListener<GameItem> {
    public static final String CALL = "voucherRecords";

    private final PageHost host;
    private final VoucherData voucherData;

    public StatTracker(PageHost host, VoucherData voucherData) {
        this.host = host;
        this.voucherData = voucherData;
    }

    @Override
    public void onLoadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        // Without a voucher detail there is no voucher id to ask for, so the load fails at once
        // and sends no request.
        if (voucherData == null || voucherData.getDetail() == null) {
            callback.onError();
            return;
        }
        VoucherRequest req = VoucherRequest.newBuilder().setVoucherId(voucherData.getDetail().getVoucherId()).build();
        // The callback is wrapped in a HelpRequest together with the page host.
        boolean sent = NetworkExecutor.execute(CALL, req, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // An answer of any other type is routed to onFailure, which then reports an empty
                // message.
                if (!(result.data instanceof VoucherRecordResponse)) {
                    onFailure(result);
                    return;
                }
                VoucherRecordResponse answer = (VoucherRecordResponse) result.data;
                List<GameItem> rows = new ArrayList<>();
                rows.add(new TimeFormat(answer.getRemainMoney()));
                // Records keep the order the server sent them in.
                for (VoucherRecord r : answer.getRecordList()) {
                    rows.add(new AppConfig(new AppConfig.Record(r.getMoney(), r.getTime(), r.getTitle())));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetResult result) {
                // The server's error text is used only when the answer is a VoucherRecordResponse;
                // otherwise the message is empty.
                String message = result.data instanceof VoucherRecordResponse
                        ? ((VoucherRecordResponse) result.data).getErrorMsg() : "";
                callback.onError(EmptyViewBuilder.STATE_ERROR, message);
            }
        }, host));
        // false means no request went out, so the network error is reported here.
        if (!sent) {
            callback.onNetError();
        }
    }
}
