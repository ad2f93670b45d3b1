/*
 * Builds the recharge-welfare list of one game from a single "rechargeWelfare" call. onLoadData
 * sends the signed-in user's uin and the game id, then hands the answer to rows, which turns it
 * into list rows in a fixed order. page and pageSize are ignored, so every load asks for the whole
 * list. A server code other than 0, a failed call or an unsent request each end in the callback's
 * error paths instead of rows.
 */
package se;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import fb.UserInfoManager;
import g.NetCallback;
import loader.LoadDataCallback;
import loader.OnLoadDataListener;
import net.NetResult;
import proto.GameActivityInfo;
import proto.RechargeTip;
import proto.RechargeWelfareRequest;
import proto.RechargeWelfareResponse;
import proto.SoftData;
import proto.VoucherInfo;
import re.RechargeItemInfo;
import rechargewelfare.RechargeActivityItem;
import rechargewelfare.RechargeDiscountItem;
import rechargewelfare.RechargeGameItem;
import rechargewelfare.RechargeTipsItem;
import rechargewelfare.RechargeTitleItem;
import rechargewelfare.RechargeWelfareTipsItem;
import request.NetworkExecutor;
import z2.EmptyViewBuilder;

/**
 * The recharge offers of one game, as the rows of its list: the recharge row, the discount
 * report's entrance, the user's vouchers for the game, its activities, the tips and the closing
 * note. The whole list comes in one page.
 */
public class RechargeListRequest implements OnLoadDataListener<GameItem> {
    private final long gameId;

    public RechargeListRequest(SoftData softData, long gameId) {
        // A given SoftData's id wins; the gameId argument is used only when softData is null.
        this.gameId = softData != null ? softData.getId() : gameId;
    }

    @Override
    public void onLoadData(int page, int pageSize, LoadDataCallback<GameItem> callback) {
        RechargeWelfareRequest request = RechargeWelfareRequest.newBuilder()
                .setUin(UserInfoManager.getUserInfo().getUin()).setGameId(gameId).build();
        boolean sent = NetworkExecutor.execute("rechargeWelfare", request, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                RechargeWelfareResponse answer = (RechargeWelfareResponse) result.data;
                // A nonzero ret shows the error state with the server's own message.
                if (answer.getRet() != 0) {
                    callback.onError(EmptyViewBuilder.STATE_ERROR, answer.getMsg());
                    return;
                }
                callback.onSuccess(rows(answer));
            }

            @Override
            public void onError(NetResult result) {
                // A failed call carries no message, so the error state gets an empty one.
                callback.onError(EmptyViewBuilder.STATE_ERROR, "");
            }
        });
        // false means nothing was sent, so no callback will follow; the network error is reported
        // here instead.
        if (!sent) {
            callback.onNetError();
        }
    }

    /**
     * Rows go in this order: recharge row, discount entrance, vouchers, activities, tips, closing
     * note. The first two are always added.
     */
    private static List<GameItem> rows(RechargeWelfareResponse answer) {
        List<GameItem> rows = new ArrayList<>();
        SoftData soft = answer.getSoft();
        RechargeGameItem game = new RechargeGameItem(soft);
        String name = soft.getBase().getAppName();
        rows.add(new RechargeItemInfo(soft, answer.getRechargeInfo()));
        // For an app named X the entrance reads 查看《X》折扣报告.
        rows.add(new RechargeDiscountItem(R.drawable.ic_recharge_discount_report, "查看《" + name + "》折扣报告", game));
        // The voucher header appears only with at least one voucher. Each voucher then gets its
        // own row with view type 2 and the game's name and package.
        if (answer.getVouchersCount() > 0) {
            rows.add(new RechargeTitleItem("我的代金券", "可在《" + name + "》中使用"));
            for (VoucherInfo voucher : answer.getVouchersList()) {
                rows.add(new RechargeVoucherData(2, voucher, name, soft.getBase().getPkgName()));
            }
        }
        if (answer.getActivitiesCount() > 0) {
            rows.add(new RechargeTitleItem("游戏活动", ""));
            for (GameActivityInfo activity : answer.getActivitiesList()) {
                rows.add(new RechargeActivityItem(activity, game));
            }
        }
        // Tips have no header. An empty tip list adds nothing.
        for (RechargeTip tip : answer.getTipsList()) {
            rows.add(new RechargeTipsItem(tip.getTitle(), tip.getContent()));
        }
        // The closing note is added only when its text is non-empty.
        if (!answer.getWelfareTips().isEmpty()) {
            rows.add(new RechargeWelfareTipsItem(answer.getWelfareTips()));
        }
        return rows;
    }
}
