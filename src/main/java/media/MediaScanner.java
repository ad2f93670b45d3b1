package media;

import java.util.ArrayList;

import album.AlbumInfo;
import hi.AppContext;
import model.AlbumItem;

/** The device's albums for the chat's picture picker, "all pictures" first. Call off the main thread. */
public class MediaScanner {
    public static final MediaScanner instance = new MediaScanner();

    public ArrayList<AlbumItem> getAlbums() {
        ArrayList<AlbumItem> albums = new ArrayList<>();
        for (AlbumInfo info : AlbumLoader.getInstance(AppContext.getContext()).queryAlbums(true)) {
            albums.add(new AlbumItem(info));
        }
        return albums;
    }
}
