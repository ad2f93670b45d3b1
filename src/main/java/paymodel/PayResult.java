package paymodel;

/** Posted on the event bus when the web/H5 pay page ends: 9000 paid, 4000 not paid, 6001 left. */
public class PayResult {
    public int code;
}
