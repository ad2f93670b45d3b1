package model;

import java.util.List;

import entity.GameItem;
import proto.RecycleVoucher;
import proto.SoftData;

/**
 * The universal vouchers of a recycle detail (view type 2002): their title, the vouchers, the
 * valid-time text (with its link to the games they don't serve) and the games they serve.
 */
public class RecycleCommonVoucherData extends GameItem {
    public static final int VIEW_TYPE = 2002;

    private CharSequence voucherTitle;
    private List<RecycleVoucher> vouchers;
    private CharSequence validTime;
    private List<SoftData> supportGames;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public CharSequence getVoucherTitle() {
        return voucherTitle;
    }

    public void setTitle(CharSequence title) {
        this.voucherTitle = title;
    }

    public List<RecycleVoucher> getVouchers() {
        return vouchers;
    }

    public void setVoucherList(List<RecycleVoucher> vouchers) {
        this.vouchers = vouchers;
    }

    public CharSequence getValidTime() {
        return validTime;
    }

    public void setValidTimeText(CharSequence validTime) {
        this.validTime = validTime;
    }

    public List<SoftData> getSupportGames() {
        return supportGames;
    }

    public void setSupportGames(List<SoftData> supportGames) {
        this.supportGames = supportGames;
    }
}
