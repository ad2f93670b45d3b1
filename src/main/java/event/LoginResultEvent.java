package event;

/** The answer to a login attempt (password, phone code): success, or the server's result code. */
public class LoginResultEvent {
    private final boolean success;
    private final int errorCode;

    public LoginResultEvent(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
