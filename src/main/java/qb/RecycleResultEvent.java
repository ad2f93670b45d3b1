package qb;

/** An account was handed in for recycling, or the server refused it (message tells why). */
public class RecycleResultEvent {
    private final boolean success;
    private final String message;

    public RecycleResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
