package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import hi.AppContext;

/**
 * Converts dp and sp to pixels with the display metrics of the given context (the application's
 * when none is given), and reads the screen size. The int forms round to the nearest pixel.
 */
public class DensityUtil {

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : AppContext.get()).getResources().getDisplayMetrics();
    }

    private static float dpToPxFloat(DisplayMetrics metrics, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private static float spToPxFloat(DisplayMetrics metrics, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dpToPxFloat(metrics(context), dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    /** With the application's context. */
    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Truncated rather than rounded. */
    public static int dpToPxExact(Context context, float dp) {
        return (int) dpToPxFloat(context, dp);
    }

    public static float dip2pxFloat(Context context, float dp) {
        return dpToPxFloat(context, dp);
    }

    public static float dipToPxFloat(Context context, float dp) {
        return dpToPxFloat(context, dp);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dpToPxFloat(context, dp);
    }

    /** A dp length in pixels, used for the widths of margins and paddings. */
    public static int getDisplayWidth(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The sp forms give float pixels, as text sizes take them. */
    public static float sp2px(Context context, float sp) {
        return spToPxFloat(metrics(context), sp);
    }

    public static float sp2px(Resources resources, float sp) {
        return spToPxFloat(resources.getDisplayMetrics(), sp);
    }

    public static float sp2pxF(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static float spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static float spToPx(Resources resources, float sp) {
        return sp2px(resources, sp);
    }

    /** An sp length in pixels. */
    public static float toPx(Resources resources, float sp) {
        return sp2px(resources, sp);
    }

    public static float dpToPx(Resources resources, float dp) {
        return dpToPxFloat(resources.getDisplayMetrics(), dp);
    }

    public static float getDensity() {
        return metrics(null).density;
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** The side margin of the picture clipping frame: 20dp. */
    public static int getHorizontalPadding() {
        return dp2px(null, 20f);
    }
}
