package net;

/**
 * The outcome of one server call: the code (SUCCESS when the server answered the call, another
 * code when it refused it or gave no answer) and the parsed answer message, if any.
 */
public class NetResult {
    public static final int SUCCESS = 1000;
    /** The session has expired: the user must log in again. */
    public static final int SESSION_EXPIRED = 1001;
    /** The server could not serve the request (unknown data, bad request). */
    public static final int REJECTED = 1007;
    /** No answer: the connection failed or the reply could not be read. */
    public static final int NO_ANSWER = -1;

    public int code;
    public Object data;

    public NetResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public int getStatus() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public Object getResponse() {
        return data;
    }
}
