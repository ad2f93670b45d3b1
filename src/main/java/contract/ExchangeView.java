package contract;

import java.util.List;

import g.PageHost;
import proto.GoodsItem;

/** The exchange tab: the goods list, the official picks strip and the keyword box. */
public interface ExchangeView {
    PageHost getPageHost();

    void hideLoading();

    void hideOfficialRecommend();

    void setSearchKey(String key);

    void showOfficialRecommend(List<GoodsItem> goodsList);

    void scrollToTop();
}
