package common;

/** The outcome of a shell command: its code (0 success, -1 failure) and its output. */
public class ShellResult {
    private int code;
    private String message = "";

    public int getCode() {
        return code;
    }

    public ShellResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ShellResult setMessage(String message) {
        this.message = message;
        return this;
    }
}
