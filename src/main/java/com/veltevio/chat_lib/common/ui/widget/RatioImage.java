/*
 * Image view that, after the normal measure pass, derives one side from the other using a
 * width:height ratio read from XML. Mode 0 keeps the measured width and computes the height. Mode
 * 1 keeps the height and computes the width. Any other mode leaves both sides as measured.
 */
package com.veltevio.chat_lib.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.veltevio.chat_lib.R;

public class RatioImage extends AppCompatImageView {

    public float ratioWidth;
    public float ratioHeight;
    public int standardMode;

    public RatioImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Absent attributes default to a 1:1 ratio and mode 0, so an unconfigured view ends up
        // square, sized by its width.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImage, defStyle, 0);
        if (ta != null) {
            ratioWidth = ta.getFloat(R.styleable.RatioImage_ri_ratio_width, 1);
            ratioHeight = ta.getFloat(R.styleable.RatioImage_ri_ratio_height, 1);
            standardMode = ta.getInt(R.styleable.RatioImage_ri_standard, 0);
            ta.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if(standardMode == 0) {
            // Example: width 300 at ratio 4:3 gives 300 / 4 * 3 = 225; the int cast drops any
            // fraction.
            height = (int) (width / ratioWidth * ratioHeight);
        } else if(standardMode == 1) {
            width = (int) (height / ratioHeight * ratioWidth);
        }

        setMeasuredDimension(width, height);
    }
}
