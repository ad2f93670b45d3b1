package b7;

/**
 * What the send popup is opened with: its title (the kind of red package), how many the user may
 * send, and who hears the choice (the wallet screen). The track type names the kind in the events.
 */
public class RedPackageSendParams {

    /** Told of the popup's buttons: confirm (a wish was typed), cancel, and the send itself. */
    public interface Callback {
        void onConfirm();

        void onCancel();

        void onSend(int count, String wish);

        /** The popup's name for confirm. */
        default void onWishInput() {
            onConfirm();
        }
    }

    private String title = "";
    private int maxCount;
    private Callback callback;

    public String title() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int maxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public Callback callback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The kind, as the send events report it. */
    public String getTrackType() {
        return title;
    }
}
