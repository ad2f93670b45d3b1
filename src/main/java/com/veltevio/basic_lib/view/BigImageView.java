package com.veltevio.basic_lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture too large to draw in one piece (a side of 4096 pixels or more) at a given
 * width, scrolling vertically: the picture is cut into horizontal strips, each small enough to
 * draw, stacked top to bottom.
 */
public class BigImageView extends ScrollView {

    public interface ImageLoadListener {
        void onLoaded();
    }

    /** The tallest strip drawn, in screen pixels. */
    private static final int MAX_STRIP_HEIGHT = 2048;

    private final LinearLayout strips;
    private final List<Bitmap> stripBitmaps = new ArrayList<>();
    private OnClickListener imageClickListener;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strips = new LinearLayout(context);
        strips.setOrientation(LinearLayout.VERTICAL);
        addView(strips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows bitmap scaled to width, keeping its proportions, then tells listener. */
    public void setImage(Bitmap bitmap, int width, ImageLoadListener listener) {
        release();
        float scale = width / (float) bitmap.getWidth();
        int sourceStrip = Math.max(1, (int) (MAX_STRIP_HEIGHT / scale));
        for (int top = 0; top < bitmap.getHeight(); top += sourceStrip) {
            int height = Math.min(sourceStrip, bitmap.getHeight() - top);
            Bitmap piece = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
            Bitmap strip = Bitmap.createScaledBitmap(piece, width, Math.max(1, Math.round(height * scale)), true);
            if (piece != strip && piece != bitmap) {
                piece.recycle();
            }
            if (strip != bitmap) {
                stripBitmaps.add(strip);
            }
            ImageView view = new ImageView(getContext());
            view.setImageBitmap(strip);
            view.setOnClickListener(imageClickListener);
            strips.addView(view, new LinearLayout.LayoutParams(width, strip.getHeight()));
        }
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void setImageViewClickListener(OnClickListener listener) {
        imageClickListener = listener;
        for (int i = 0; i < strips.getChildCount(); i++) {
            strips.getChildAt(i).setOnClickListener(listener);
        }
    }

    /** Drops the strips and frees their memory. */
    public void release() {
        strips.removeAllViews();
        for (Bitmap strip : stripBitmaps) {
            strip.recycle();
        }
        stripBitmaps.clear();
    }
}
