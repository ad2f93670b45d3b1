package model;

import proto.IncomeDetailData;
import proto.IncomeRecord;

/** A row of the income records (view type 8801); detailData is null when it has no order. */
public class IncomeRecordItem extends MoneyRecordItem {
    private final IncomeDetailData detailData;

    public IncomeRecordItem(IncomeRecord r) {
        super(r.getIcon(), r.getTitle(), r.getTime(), r.getMoney(), 8801);
        this.detailData = r.hasDetail() ? r.getDetail() : null;
    }

    public IncomeDetailData getDetailData() {
        return detailData;
    }
}
