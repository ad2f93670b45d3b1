package f;

import java.util.List;

/** The URLs the server serves uploaded pictures at, in the order sent. */
public final class UploadResult {
    private final List<String> urls;

    public UploadResult(List<String> urls) {
        this.urls = urls;
    }

    public int getCount() {
        return urls.size();
    }

    public List<String> getUrls() {
        return urls;
    }

    /** The URLs, as the account info screen reads them. */
    public List<String> getPicUrlsList() {
        return urls;
    }
}
