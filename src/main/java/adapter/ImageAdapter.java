package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import album.ImageItem;
import util.ImageLoader;
import util.ToastUtils;

/**
 * The picker's picture rows: a thumbnail, the file's name and a check mark. A tap selects or
 * deselects the picture, at most maxCount of them (no limit when maxCount is 0 or less), in the
 * order they were picked. Each thumbnail's view id is its row position and its tag the path, so
 * that the screen can find the visible ones to load after a fling.
 */
public class ImageAdapter extends BaseAdapter {

    public interface SelectListener {
        void onSelectCountChanged(int count);
    }

    private final Context context;
    private final int maxCount;
    private final SelectListener listener;
    private final Map<String, ImageItem> selected = new LinkedHashMap<>();
    private List<ImageItem> images = new ArrayList<>();
    private boolean released;

    public ImageAdapter(Context context, List<ImageItem> images, int maxCount, SelectListener listener,
                        Map<String, ImageItem> selected) {
        this.context = context;
        this.maxCount = maxCount;
        this.listener = listener;
        if (images != null) {
            this.images = images;
        }
        if (selected != null) {
            this.selected.putAll(selected);
        }
    }

    public void setData(List<ImageItem> images) {
        this.images = images == null ? new ArrayList<ImageItem>() : images;
    }

    /** The picked pictures by path, in the order they were picked. */
    public Map<String, ImageItem> getSelectedMap() {
        return selected;
    }

    /** Stops loading thumbnails and drops the cached ones; the screen is going away. */
    public void release() {
        released = true;
        ImageLoader.getInstance().clear();
    }

    /** Picks or unpicks the picture at position; false when the limit is reached. */
    public boolean toggle(int position) {
        ImageItem item = images.get(position);
        if (selected.remove(item.getPath()) == null) {
            if (maxCount > 0 && selected.size() >= maxCount) {
                ToastUtils.show(context.getString(R.string.pic_choose_max_tips, maxCount));
                return false;
            }
            selected.put(item.getPath(), item);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectCountChanged(selected.size());
        }
        return true;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.inputsystem_image_item, parent, false);
            // The thumbnail's id becomes the row position, so the row keeps its views.
            row.setTag(new View[]{row.findViewById(R.id.image_thumb), row.findViewById(R.id.image_check),
                    row.findViewById(R.id.image_name)});
        }
        View[] views = (View[]) row.getTag();
        ImageItem item = images.get(position);
        ImageView thumb = (ImageView) views[0];
        ImageView check = (ImageView) views[1];
        TextView name = (TextView) views[2];
        thumb.setId(position);
        thumb.setTag(item.getPath());
        thumb.setImageResource(R.drawable.pic_choose_placeholder);
        name.setText(new File(item.getPath()).getName());
        check.setImageResource(selected.containsKey(item.getPath())
                ? R.drawable.pic_choose_checked : R.drawable.pic_choose_unchecked);
        row.setOnClickListener(v -> toggle(position));
        if (!released) {
            final String path = item.getPath();
            ImageLoader.getInstance().loadImage(path, thumb, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onImageLoaded(Drawable loadedImage, ImageView imageView, String url) {
                    // A recycled row shows another picture by now.
                    if (loadedImage != null && path.equals(imageView.getTag())) {
                        imageView.setImageDrawable(loadedImage);
                    }
                }
            });
        }
        return row;
    }
}
