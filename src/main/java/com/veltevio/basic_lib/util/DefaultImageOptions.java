package com.veltevio.basic_lib.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.veltevio.basic_lib.R;

/**
 * The placeholder every image shows while it loads, when it fails and when it has no url: a plain
 * grey square, as a drawable resource, as a Drawable, or inside Glide options.
 */
public final class DefaultImageOptions {

    /** The colour of R.drawable.default_icon, for places that take a Drawable. */
    private static final int PLACEHOLDER_COLOR = 0xFFE3E5EA;

    private DefaultImageOptions() {
    }

    public static int defaultImage() {
        return R.drawable.default_icon;
    }

    public static Drawable getDefaultDrawable() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    /** Options showing the default image before, instead of a failed and instead of a missing image. */
    public static RequestOptions get() {
        return withPlaceholder(defaultImage());
    }

    public static RequestOptions withPlaceholder(int placeholderRes) {
        return new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
    }

    public static RequestOptions withPlaceholder(Drawable placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
    }
}
