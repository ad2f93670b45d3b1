package util;

/**
 * The time in epoch milliseconds. The client's clock stands for the server's: no server time
 * reaches the app.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long getServerTime() {
        return now();
    }
}
