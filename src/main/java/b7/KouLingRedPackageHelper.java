package b7;

import android.widget.TextView;

/**
 * What a red package popup or view is opened with: the package, and who hears that it was opened
 * and which quick reply was tapped (the message row that showed it).
 */
public class KouLingRedPackageHelper<T> {

    /** Told once the package was opened, and of a quick reply to send into the chat. */
    public interface OpenSuccessListener {
        void onOpenSuccess();

        void onReply(TextView textView);
    }

    private T attachment;
    private OpenSuccessListener listener;

    public T getAttachment() {
        return attachment;
    }

    public void setAttachment(T attachment) {
        this.attachment = attachment;
    }

    public OpenSuccessListener getListener() {
        return listener;
    }

    public void setListener(OpenSuccessListener listener) {
        this.listener = listener;
    }

    /** The listener, under the name the message rows set it by. */
    public OpenSuccessListener getOpenSuccessListener() {
        return listener;
    }

    public void setOpenSuccessListener(OpenSuccessListener listener) {
        this.listener = listener;
    }

    // The package and the listener, under the names the popups and views read them by.

    public T attachment() {
        return attachment;
    }

    public T get() {
        return attachment;
    }

    public void setRedPackage(T attachment) {
        this.attachment = attachment;
    }

    public OpenSuccessListener openSuccessListener() {
        return listener;
    }

    public OpenSuccessListener successListener() {
        return listener;
    }

    /** Told which quick reply was tapped: the same listener. */
    public OpenSuccessListener getReplyListener() {
        return listener;
    }
}
