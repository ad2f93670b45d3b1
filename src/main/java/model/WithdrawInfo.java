package model;

import java.util.List;

import wd.WithdrawData;

/** The withdraw page: the withdrawable balance (yuan), the upgrade tips (empty: none), the presets. */
public class WithdrawInfo {
    private final double balance;
    private final String tips;
    private final List<WithdrawData> list;

    public WithdrawInfo(double balance, String tips, List<WithdrawData> list) {
        this.balance = balance;
        this.tips = tips;
        this.list = list;
    }

    public double getBalance() {
        return balance;
    }

    public String getTips() {
        return tips;
    }

    public List<WithdrawData> getList() {
        return list;
    }
}
