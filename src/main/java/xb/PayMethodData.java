package xb;

import entity.GameItem;
import java.util.ArrayList;
import java.util.List;

/** The pay-method row of the payment (view type 201): the order's deadline and creation (Unix seconds), the payment channels offered, the user's balance and the amount due, in yuan. */
public class PayMethodData extends GameItem {
    public static final int VIEW_TYPE = 201;

    private long deadline;
    private long createTime;
    private List<Integer> payMethods = new ArrayList<>();
    private double balance;
    private double amount;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public long getDeadline() {
        return deadline;
    }

    public PayMethodData setDeadline(long deadline) {
        this.deadline = deadline;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public PayMethodData setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public List<Integer> getPayMethods() {
        return payMethods;
    }

    public PayMethodData setPayMethods(List<Integer> payMethods) {
        this.payMethods = payMethods;
        return this;
    }

    public double getBalance() {
        return balance;
    }

    public PayMethodData setBalance(double balance) {
        this.balance = balance;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public PayMethodData setAmount(double amount) {
        this.amount = amount;
        return this;
    }
}
