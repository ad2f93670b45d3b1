package helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import color.ColorUtils;
import model.GameListItemData;
import proto.Tag;
import util.DensityUtil;

/**
 * Fills a one-line row of a game's tags (or labels) under its name, as many as fit in the width
 * the name has: tags are added in order and the first that does not fit ends the row.
 */
public class TextWidthHelper {

    private static final int SPACING_DP = 5;
    private static final int HEIGHT_DP = 15;

    /** The game's tags; earlier tags of the row are removed first. */
    public static void fillTags(ViewGroup row, GameListItemData data, int width) {
        showTags(row, data.getSoftData().getTagsList(), width, true);
    }

    /** The tags in their own colours; clear: the row's earlier tags are removed first. */
    public static void showTags(ViewGroup row, List<Tag> tags, int width, boolean clear) {
        if (row == null || tags == null) {
            return;
        }
        if (clear) {
            row.removeAllViews();
        }
        int used = 0;
        for (Tag tag : tags) {
            used = add(row, createTag(row.getContext(), tag.getName(), tag.getTextColor(), tag.getBackgroundColor()),
                    used, width);
            if (used < 0) {
                return;
            }
        }
    }

    /** Labels in the default tag colours, in place of the row's earlier ones. */
    public static void showLabels(ViewGroup row, List<String> labels, int width) {
        row.removeAllViews();
        int used = 0;
        for (String label : labels) {
            used = add(row, createTag(row.getContext(), label, null, null), used, width);
            if (used < 0) {
                return;
            }
        }
    }

    /** Gives the row's tags the layout params and hides those from the first that does not fit. */
    public static void adjustChildren(ViewGroup row, ViewGroup.LayoutParams params, int width) {
        int used = 0;
        boolean full = false;
        for (int i = 0; i < row.getChildCount(); i++) {
            View tag = row.getChildAt(i);
            tag.setLayoutParams(params);
            if (!full) {
                used += measure(tag) + spacing(row.getContext());
                full = used >= width;
            }
            tag.setVisibility(full ? View.GONE : View.VISIBLE);
        }
    }

    /** Adds the tag when it fits: the width used then, else -1. */
    private static int add(ViewGroup row, TextView tag, int used, int width) {
        used += measure(tag) + spacing(row.getContext());
        if (used >= width) {
            return -1;
        }
        row.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dpToPx(row.getContext(), HEIGHT_DP)));
        return used;
    }

    private static TextView createTag(Context context, String text, String textColor, String background) {
        TextView tag = new TextView(context);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine();
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPxFloat(context, 10));
        int padding = DensityUtil.dpToPx(context, 3);
        tag.setPadding(padding, 0, padding, 0);
        tag.setTextColor(ColorUtils.parse(textColor, Color.parseColor("#979CA5")));
        tag.setText(text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.parse(background, Color.parseColor("#F2F5F8")));
        drawable.setCornerRadius(DensityUtil.dpToPxFloat(context, 1));
        tag.setBackground(drawable);
        return tag;
    }

    private static int measure(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    private static int spacing(Context context) {
        return DensityUtil.dpToPx(context, SPACING_DP);
    }
}
