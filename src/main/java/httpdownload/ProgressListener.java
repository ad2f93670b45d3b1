package httpdownload;

/** Told as a download's bytes arrive: the file's size in all (-1 when unknown) and how much is there. */
public interface ProgressListener {
    void onProgress(int total, int done, Object... data);
}
