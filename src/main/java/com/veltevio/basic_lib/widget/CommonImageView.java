package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltevio.basic_lib.util.DefaultImageOptions;

import imageloader.BitmapLoadCallback;
import imageloader.ImageLoaderProvider;

/**
 * An image view that loads its picture from a url through Glide, showing a placeholder until the
 * picture arrives (and instead of it when the url is empty or the load fails), and that can clip
 * itself to an oval or to rounded corners.
 */
public class CommonImageView extends AppCompatImageView {

    private float cornerRadius;
    private boolean oval;
    /** When set, every load stretches the picture over the whole view (FIT_XY). */
    private boolean overrideScaleType = true;
    private final Path clipPath = new Path();
    private final RectF clipBounds = new RectF();

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(String url) {
        setImage(url, DefaultImageOptions.get());
    }

    public void setImage(String url, int placeholderRes) {
        setImage(url, DefaultImageOptions.withPlaceholder(placeholderRes));
    }

    public void setImage(String url, Drawable placeholder) {
        setImage(url, DefaultImageOptions.withPlaceholder(placeholder));
    }

    /** Loads url (a web address or a local path) with options; an empty url shows the options' fallback. */
    public void setImage(String url, RequestOptions options) {
        if (overrideScaleType) {
            setScaleType(ScaleType.FIT_XY);
        }
        Glide.with(this).load(TextUtils.isEmpty(url) ? null : url).apply(options).into(this);
    }

    /** Loads url like setImage, keeping the scale type the view has whatever setOverrideScaleType says. */
    public void setImageKeepScale(String url, RequestOptions options) {
        Glide.with(this).load(TextUtils.isEmpty(url) ? null : url).apply(options).into(this);
    }

    /** Loads url as a bitmap for the caller to place itself; null when it fails. */
    public void loadBitmap(String url, BitmapLoadCallback callback) {
        ImageLoaderProvider.getInstance().loadBitmap(url, callback);
    }

    /** false keeps the scale type the caller set instead of stretching each loaded picture. */
    public void setOverrideScaleType(boolean overrideScaleType) {
        this.overrideScaleType = overrideScaleType;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipBounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(clipBounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
