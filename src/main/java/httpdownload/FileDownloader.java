package httpdownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import log.Logger;

/**
 * Fetches a file over HTTP GET into a local file. A file that holds some bytes already is resumed
 * from there (Range: bytes=<length>-); a server that answers with the whole file restarts it.
 */
public final class FileDownloader {
    private static final int TIMEOUT_MS = 15000;

    /** Told after each piece written: bytes in the file now and the file's full size (-1: unknown). */
    public interface Progress {
        void onBytes(long done, long total);
    }

    private final String url;
    private final File file;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public FileDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    /** Runs the transfer on this thread; true when the whole file is there at the end. */
    public boolean run(Progress progress) {
        HttpURLConnection conn = null;
        try {
            long have = file.length();
            conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            if (cancelled) {
                return false;
            }
            int code = conn.getResponseCode();
            if (code == 416) {
                // Nothing left to send: the file is whole already.
                return have > 0;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                Logger.log("FileDownloader", url + " answered " + code);
                return false;
            }
            if (!append) {
                have = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[64 * 1024];
                progress.onBytes(have, total);
                for (int n; !cancelled && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    have += n;
                    progress.onBytes(have, total);
                }
            }
            return !cancelled && (total < 0 || have == total);
        } catch (IOException e) {
            if (!cancelled) {
                Logger.log("FileDownloader", url + ": " + e);
            }
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Stops the transfer; what arrived stays in the file. */
    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Fetches url into path afresh, on the calling thread; true when the whole file arrived. */
    public static boolean download(String url, String path, ProgressListener listener) {
        File file = new File(path);
        file.delete();
        return new FileDownloader(url, file).run((done, total) -> listener.onProgress((int) total, (int) done));
    }
}
