package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import hi.AppContext;
import util.DensityUtil;

public class GPGameTitleBar extends LinearLayout {

    public TextView leftText;
    public TextView rightText;
    public TextView midTitle;
    public ImageView leftImg;
    public ImageView rightImgOne;
    public ImageView rightImgTwo;
    public LinearLayout rightLayout;
    public RelativeLayout titleBarRoot;
    public TextView redTipView;

    public int marginOffset;
    public int titleBarHeight;

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void addRightView(View v, int index) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Only LinearLayout params are kept as given. Any other or missing params are replaced by
        // wrap-content, centered, with a 15dp right margin.
        if (layoutParams == null || !(layoutParams instanceof LayoutParams)) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ((LayoutParams) layoutParams).gravity = Gravity.CENTER;
            ((LayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(AppContext.getContext(), 15F);
        }
        rightLayout.addView(v, index, layoutParams);
    }

    /**
     * All optional parts start hidden. Each setter makes its part visible on first use.
     */
    public final void initView(Context context) {
        // With a null context nothing is inflated and every view field stays null. The null checks
        // in the setters rely on this.
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.gp_game_widget_titlebar, this);
        titleBarRoot = (RelativeLayout) findViewById(R.id.gp_game_title_bar_root);
        rightLayout = findViewById(R.id.title_bar_right_layout);
        midTitle = findViewById(R.id.mid_title);
        leftText = findViewById(R.id.left_text);
        leftText.setVisibility(GONE);
        rightText = findViewById(R.id.right_text);
        rightText.setVisibility(GONE);
        leftImg = (ImageView) findViewById(R.id.left_img);
        leftImg.setVisibility(View.GONE);
        rightImgOne = (ImageView) findViewById(R.id.right_img);
        rightImgOne.setVisibility(View.GONE);
        rightImgTwo = (ImageView) findViewById(R.id.right_img2);
        rightImgTwo.setVisibility(View.GONE);
        redTipView = (TextView) findViewById(R.id.gp_game_title_bar_unread_count);
        redTipView.setVisibility(GONE);
    }

    public void hideLeftImg() {
        leftImg.setVisibility(View.GONE);
    }

    public void setLeftImg(int resId, final OnClickListener listener) {
        // A resId of 0 or below is ignored and keeps the current image. A null listener keeps any
        // earlier listener.
        if (resId > 0 && leftImg != null) {
            leftImg.setImageResource(resId);
            if (leftImg.getVisibility() == View.GONE) {
                leftImg.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                leftImg.setOnClickListener(listener);
            }
        }
    }

    public void showLeftImg() {
        leftImg.setVisibility(View.VISIBLE);
    }

    public void hideRightImgOne() {
        rightImgOne.setVisibility(View.GONE);
    }

    /**
     * Same rules as setLeftImg: a non-positive resId is ignored, and a null listener leaves the
     * old one.
     */
    public void setRightImgOne(int resId, final OnClickListener listener) {
        if (resId > 0 && rightImgOne != null) {
            rightImgOne.setImageResource(resId);
            if (rightImgOne.getVisibility() == View.GONE) {
                rightImgOne.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                rightImgOne.setOnClickListener(listener);
            }
        }
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public TextView getMidTitle() {
        return midTitle;
    }

    public ImageView getRightImgOne() {
        return rightImgOne;
    }

    public ImageView getRightImgTwo() {
        return rightImgTwo;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightImgTwo(int resId, final OnClickListener listener) {
        if (resId > 0 && rightImgTwo != null) {
            rightImgTwo.setImageResource(resId);
            if (rightImgTwo.getVisibility() == View.GONE) {
                rightImgTwo.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                rightImgTwo.setOnClickListener(listener);
            }
        }
    }

    /**
     * A non-positive resId does nothing. The text is shown once set, and a null listener keeps the
     * old one.
     */
    public void setRightTextResWithListener(int resId, final OnClickListener listener) {
        if (resId > 0 && rightText != null) {
            rightText.setText(resId);
            if (rightText.getVisibility() == View.GONE) {
                rightText.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                rightText.setOnClickListener(listener);
            }
        }
    }

    /**
     * Empty or null text is ignored, so this cannot clear the right text.
     */
    public void setRightTextWithListener(String text, final OnClickListener listener) {
        if (!TextUtils.isEmpty(text) && rightText != null) {
            rightText.setText(text);
            if (rightText.getVisibility() == View.GONE) {
                rightText.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                rightText.setOnClickListener(listener);
            }
        }
    }

    public void hideRightText() {
        rightText.setVisibility(View.GONE);
    }

    public void showRightText() {
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        marginOffset = 0;

        // The layout editor preview skips the resource lookup, leaving titleBarHeight at 0.
        if (!isInEditMode()) {
            titleBarHeight =
                    getContext().getResources().getDimensionPixelOffset(R.dimen.common_title_bar_height);
        }
    }

    /**
     * Registering a listener also makes the image visible, even if no image was set.
     */
    public void setLeftImgOnClickListener(final OnClickListener listener) {
        if (leftImg == null || listener == null) {
            return;
        }
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(listener);
    }

    public void setLeftText(int resId) {
        if (resId > 0 && leftText != null) {
            leftText.setText(resId);
            if (leftText.getVisibility() == GONE) {
                leftText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setLeftTextOnClickListener(final OnClickListener listener) {
        if (leftText == null || listener == null) {
            return;
        }
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(listener);
    }

    public void setRightImageTwoVisibility(int visibility) {
        rightImgTwo.setVisibility(visibility);
    }

    public void setRightImgOneOnClickListener(final OnClickListener listener) {
        if (rightImgOne == null || listener == null) {
            return;
        }
        rightImgOne.setVisibility(View.VISIBLE);
        rightImgOne.setOnClickListener(listener);
    }

    public void setRightImgTwoOnClickListener(final OnClickListener listener) {
        if (rightImgTwo == null || listener == null) {
            return;
        }
        rightImgTwo.setVisibility(View.VISIBLE);
        rightImgTwo.setOnClickListener(listener);
    }

    /**
     * Counts above 99 show the max-count string. Zero or negative counts hide the badge and clear
     * its text.
     */
    public void setRightRedTip(int count) {
        redTipView.setVisibility(VISIBLE);
        if (count > 99) {
            redTipView.setText(R.string.gp_game_max_count);
        } else if (count <= 0) {
            redTipView.setVisibility(GONE);
            redTipView.setText("");
        } else {
            redTipView.setText(String.valueOf(count));
        }
    }

    public void setRightText(int resId) {
        if (resId > 0 && rightText != null) {
            rightText.setText(resId);
            if (rightText.getVisibility() == View.GONE) {
                rightText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRightTextEnable(boolean enable) {
        rightText.setEnabled(enable);
    }

    public void setRightTextOnClickListener(final OnClickListener listener) {
        if (rightText == null || listener == null) {
            return;
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(listener);
    }

    public void setTitle(int resId) {
        if (resId > 0 && midTitle != null) {
            midTitle.setText(resId);
        }
    }

    public void setTitleBarBackgroundColor(int color) {
        titleBarRoot.setBackgroundColor(color);
    }

    public void setTitleBarBgAlpha(int alpha) {
        // Changes the alpha of the root's current background drawable, using 0 to 255.
        titleBarRoot.getBackground().setAlpha(alpha);
    }

    public void setTitleColor(int color) {
        if (color > 0 && midTitle != null) {
            midTitle.setTextColor(color);
        }
    }

    /**
     * Empty or null titles are ignored, so the previous title stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && midTitle != null) {
            midTitle.setText(title);
        }
    }

    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text) && leftText != null) {
            leftText.setText(text);
            if (leftText.getVisibility() == GONE) {
                leftText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text) && rightText != null) {
            rightText.setText(text);
            if (rightText.getVisibility() == View.GONE) {
                rightText.setVisibility(View.VISIBLE);
            }
        }
    }
}
