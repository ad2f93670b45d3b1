package xb;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import proto.GoodsItem;
import proto.PostPicture;

/**
 * The rows that show one goods item, as the goods detail, the order detail and the payment list
 * them: the account (101), its description (102, when written), its screenshots (103, when any)
 * and when it was put on sale (104).
 */
public final class GoodsDetailRows {

    private GoodsDetailRows() {
    }

    /** The account row; the second password shows only when the server sent it (to the buyer who paid, or to the seller). */
    public static AccountDetailItem information(GoodsItem goods) {
        return new AccountDetailItem()
                .setSoftData(goods.getSoftData())
                .setServiceName(goods.getServerName())
                .setConsumeAmount(goods.getAccount().getConsumeAmount())
                .setSellAccountInfo(goods.getAccount())
                .setHasSecondaryPassword(!goods.getSecondPassword().isEmpty())
                .setSecondaryPassword(goods.getSecondPassword())
                .setPrice(goods.getPrice())
                .setShowImage(goods.getPicturesCount() > 0)
                .setGameId(goods.getId());
    }

    public static List<GameItem> of(GoodsItem goods) {
        List<GameItem> rows = new ArrayList<>();
        rows.add(information(goods));
        if (!goods.getDetail().isEmpty()) {
            rows.add(new AccountIntroductionData().setTitle(goods.getTitle()).setContent(goods.getDetail()));
        }
        if (goods.getPicturesCount() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (PostPicture picture : goods.getPicturesList()) {
                urls.add(picture.getUrl());
            }
            rows.add(new AccountDetailPreviewData().setPictureUrls(urls));
        }
        rows.add(new AccountDetailDateData().setReleaseTime(goods.getCreateTime()));
        return rows;
    }
}
