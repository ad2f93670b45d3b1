package album;

/** A picture on the device: its file path, the folder (album) it is in and when it was taken. */
public class ImageItem {
    private final String path;
    private final String albumName;
    private final long dateTaken;

    public ImageItem(String path, String albumName, long dateTaken) {
        this.path = path;
        this.albumName = albumName;
        this.dateTaken = dateTaken;
    }

    public String getPath() {
        return path;
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getDateTaken() {
        return dateTaken;
    }
}
