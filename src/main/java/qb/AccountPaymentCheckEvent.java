package qb;

/** The pay methods checked changed: state 1 something payable is checked, 2 nothing is. */
public class AccountPaymentCheckEvent {
    private final int state;

    public AccountPaymentCheckEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
