package model;

import java.util.List;

import entity.GameItem;

/** The transfer vouchers of a recycle detail (view type 2003): the notice over them and each game's vouchers. */
public class RecycleVoucherSoftData extends GameItem {
    public static final int VIEW_TYPE = 2003;

    private CharSequence title;
    private List<proto.RecycleVoucherSoftData> softDataVouchers;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public List<proto.RecycleVoucherSoftData> getSoftDataVouchers() {
        return softDataVouchers;
    }

    public void setVoucherList(List<proto.RecycleVoucherSoftData> softDataVouchers) {
        this.softDataVouchers = softDataVouchers;
    }
}
