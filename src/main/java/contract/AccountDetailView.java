package contract;

import org.json.JSONObject;

import g.PageHost;
import model.ShareGroupChatParams;
import proto.BuyItem;
import proto.GoodsItem;

/** The goods detail screen: the goods, its VIP rebate tips, the order placed and the share channel picked. */
public interface AccountDetailView extends PageHost {
    void onItemLoaded(GoodsItem item);

    /** The goods could not be had: the server's reason and code (1012/1013: off shelf or locked). */
    void onLoadError(String errMsg, int errCode);

    void setBottomLayoutVisibility(int visibility);

    void onVipTipsLoaded(JSONObject vipTips);

    void onVipTipsEmpty();

    /** The order placed for the goods, unpaid. */
    void onBuyItem(BuyItem buyItem);

    void onShareChannel(int channel);

    void onGroupChatSelected(ShareGroupChatParams params);
}
