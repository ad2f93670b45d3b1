package share;

/**
 * What a share sends: the page's address, its title, an icon (an address; may be null), a line of
 * text, and who hears how the share ended. The game detail and the comment screen know it as
 * share.AccountInfo (imported under that name).
 */
public class ShareInfo {
    private final String url;
    private final String title;
    private final String iconUrl;
    private final String content;
    private final ShareCallback callback;

    private ShareInfo(String url, String title, String iconUrl, String content, ShareCallback callback) {
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        this.iconUrl = iconUrl;
        this.content = content == null ? "" : content;
        this.callback = callback;
    }

    public static ShareInfo create(String url, String title, String iconUrl, String content,
                                   ShareCallback callback) {
        return new ShareInfo(url, title, iconUrl, content, callback);
    }

    /** The same, for a caller that hears only how the share ended. */
    public static ShareInfo createWebShare(String url, String title, String iconUrl, String content,
                                           ResultListener listener) {
        return create(url, title, iconUrl, content, new ShareCallback() {
            @Override
            public void onShareEvent(ShareEvent event) {
                listener.onResult(event);
            }
        });
    }

    /** Hears how a share ended. */
    public interface ResultListener {
        void onResult(ShareEvent event);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public ShareCallback getCallback() {
        return callback;
    }

    /** Tells the callback, if any, how the share to the channel ended. */
    public void notify(ShareEvent event) {
        if (callback != null) {
            callback.onShareEvent(event);
        }
    }
}
