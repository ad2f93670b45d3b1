package event;

import model.IncomeDetail;

/** An income row was tapped: the overlay shows its detail. */
public class IncomeDetailEvent {
    private IncomeDetail detail;

    public IncomeDetail getDetail() {
        return detail;
    }

    public void setDetail(IncomeDetail detail) {
        this.detail = detail;
    }
}
