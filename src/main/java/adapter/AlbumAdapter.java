/*
 * Binds each album of the picker to a recycled row, showing its name, picture count, a selected
 * mark and its newest picture as cover. Covers load asynchronously through the shared ImageLoader,
 * and the path kept as the cover's tag lets a late result be checked against the row it was meant
 * for.
 */
package adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import java.util.List;

import album.AlbumInfo;
import album.ImageItem;
import util.ImageLoader;

/** The picker's album rows: the cover, the name, how many pictures, and a mark on the shown one. */
public class AlbumAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<AlbumInfo> albums;

    public AlbumAdapter(Activity activity, List<AlbumInfo> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Only a fresh row is inflated; a recycled convertView still holds the previous
            // album's texts and image until they are overwritten below.
            row = activity.getLayoutInflater().inflate(R.layout.inputsystem_album_item, parent, false);
        }
        AlbumInfo album = albums.get(position);
        ((TextView) row.findViewById(R.id.album_name)).setText(album.getName());
        ((TextView) row.findViewById(R.id.album_count))
                .setText(activity.getString(R.string.pic_choose_album_count, album.getImages().size()));
        // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not they
        // are the shown album.
        row.findViewById(R.id.album_selected).setVisibility(album.isSelected() ? View.VISIBLE : View.INVISIBLE);
        ImageView cover = row.findViewById(R.id.album_cover);
        // The placeholder goes in first so a recycled row does not keep the previous album's cover
        // while this one loads.
        cover.setImageResource(R.drawable.pic_choose_placeholder);
        ImageItem first = album.getCover();
        if (first != null) {
            final String path = first.getPath();
            cover.setTag(path);
            ImageLoader.getInstance().loadImage(path, cover, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onImageLoaded(Drawable loadedImage, ImageView imageView, String url) {
                    // A row reused for another album carries a different path in its tag by now,
                    // so the result meant for the old album is dropped.
                    if (loadedImage != null && path.equals(imageView.getTag())) {
                        imageView.setImageDrawable(loadedImage);
                    }
                }
            });
        }
        return row;
    }
}
