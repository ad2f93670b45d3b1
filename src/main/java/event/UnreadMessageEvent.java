package event;

/** The count of unread messages changed. */
public class UnreadMessageEvent {
    private final int count;

    public UnreadMessageEvent(int count) {
        this.count = count;
    }

    public int count() {
        return count;
    }
}
