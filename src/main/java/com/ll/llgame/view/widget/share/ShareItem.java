package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;

/**
 * One share channel: its icon over its name (shareIcon, shareText). A tapped channel stays marked
 * (dimmed) as the one chosen until reset, so the same sheet does not share twice by accident.
 */
public class ShareItem extends LinearLayout {

    public ShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShareItem);
        int size = Math.round(44 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(R.styleable.ShareItem_shareIcon));
        addView(icon, new LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setText(a.getString(R.styleable.ShareItem_shareText));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(getResources().getColor(R.color.share_item_text));
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();
    }

    @Override
    public boolean performClick() {
        if (isSelected()) {
            return true;
        }
        setSelected(true);
        setAlpha(0.5f);
        return super.performClick();
    }

    /** Makes the channel tappable again. */
    public void reset() {
        setSelected(false);
        setAlpha(1f);
    }
}
