package attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.veltevio.chat_lib.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import uikit.NimUIKit;

/** A picture sent in the chat: where the server keeps it, its size, and the sender's own file. */
public class CustomPictureAttachment extends CustomAttachment {
    private String url = "";
    private String path = "";
    private int width;
    private int height;

    public CustomPictureAttachment() {
        super(TYPE_PICTURE);
    }

    public CustomPictureAttachment(String url, String path, int width, int height) {
        this();
        this.url = url == null ? "" : url;
        this.path = path == null ? "" : path;
        this.width = width;
        this.height = height;
    }

    public String url() {
        return url;
    }

    /** What the big-image viewer opens: the picture on the server. */
    public String uri() {
        return url;
    }

    /** The sender's own copy; empty on the other members' devices. */
    public String path() {
        return path;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** The picture from the local file when there is one, else the placeholder. */
    public Drawable drawable() {
        if (!path.isEmpty() && new File(path).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                return new BitmapDrawable(NimUIKit.getContext().getResources(), bitmap);
            }
        }
        return NimUIKit.getContext().getResources().getDrawable(R.drawable.chat_default_image, null);
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("url", url).put("width", width).put("height", height);
    }

    @Override
    protected void parseData(JSONObject data) {
        url = data.optString("url");
        width = data.optInt("width");
        height = data.optInt("height");
    }
}
