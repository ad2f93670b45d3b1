package g;

/** A screen or page that network answers are delivered to: none arrives once it is gone. */
public interface PageHost {
    boolean isAlive();
}
