/*
 * Stacks a zoomable image view and a border overlay, both filling a white layout, and returns the
 * cropped bitmap from the zoom view. The border view is added second, so it draws on top.
 */
package com.ll.llgame.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ll.jiaoyi.R;

import util.DensityUtil;

@SuppressLint("ResourceAsColor")
public class ClipImageLayout extends RelativeLayout {

    public ClipZoomImageView zoomImageView;
    public ClipImageBorderView borderView;


    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);
        this.setBackgroundColor(getResources().getColor(android.R.color.white));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(zoomImageView, lp);
        addView(borderView, lp);
    }



    /**
     * 获取裁剪后的图片
     */
    public Bitmap getClippedBitmap() {
        // zoomImageView is assigned in the constructor, so the launcher-icon fallback runs only if
        // the field is later set to null. The fallback casts that drawable to BitmapDrawable.
        if (zoomImageView != null) {
            return zoomImageView.clip();
        }

        Drawable d = getResources().getDrawable(R.mipmap.ic_launcher);
        if (d == null) {
            return null;
        }
        return ((BitmapDrawable) d).getBitmap();
    }

    public void adjustHorizontalPadding(int imageWidth, int imageHeight) {
        // 判断宽高
        int width = DensityUtil.getScreenWidth();

        // Example: screen width 1080 and image width 600 give 240 < 540, so both views lose their
        // horizontal padding; otherwise the padding is left as it is.
        if (((width - imageWidth) / 2) < (width / 2)) {
            zoomImageView.setHorizontalPadding(0);
            borderView.setHorizontalPadding(0);
        }
    }

    public void setZoomImageViewSrc(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }
}
