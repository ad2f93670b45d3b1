package paychannel;

/** Posted on the event bus when the pay web page ends: 9000 paid, 4000 not paid, 6001 left, 1001/1004 failed. */
public class StatTracker {
    public int code;
    public String message;
}
