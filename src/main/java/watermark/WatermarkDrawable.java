/*
 * Draws a rounded gradient background, then tiles the watermark text in rows across a canvas that
 * is clipped to the bounds and rotated. ImageBuilder gathers the colours, corner radius, angle and
 * text and builds through the private constructor, which supplies a fixed text colour, step factor
 * and row gap; subclasses can pass their own values to the protected constructor. setAlpha and
 * setColorFilter reach both paints.
 */
package watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded background in a vertical gradient with a text (the user's id) repeated across it at an
 * angle, as a watermark.
 */
public class WatermarkDrawable extends Drawable {
    private final int startColor;
    private final int endColor;
    private final int cornerRadius;
    private final int angle;
    private final String image;
    private final float stepFactor;
    private final float rowGap;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WatermarkDrawable(ImageBuilder builder) {
        this(builder.startColor, builder.endColor, builder.cornerRadius, builder.angle, builder.image, 0x33000000, 1.8f, 160f);
    }

    /**
     * stepFactor: the space a text takes along its row, in text widths; rowGap: the distance between
     * rows. A background of one colour gives startColor and endColor alike.
     */
    protected WatermarkDrawable(int startColor, int endColor, int cornerRadius, int angle, String image,
                                int textColor, float stepFactor, float rowGap) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.cornerRadius = cornerRadius;
        this.angle = angle;
        this.image = image;
        this.stepFactor = stepFactor;
        this.rowGap = rowGap;
        text.setColor(textColor);
        // The text size is fixed at 36, so the step between texts depends only on the text and
        // stepFactor.
        text.setTextSize(36f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // A new gradient is made on every draw, so it spans the current bounds from top to bottom.
        fill.setShader(new LinearGradient(0, b.top, 0, b.bottom, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(b), cornerRadius, cornerRadius, fill);
        // An empty text, the builder's default and what a null text becomes, leaves only the
        // background.
        if (image.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(b);
        // The clip was set before the rotation, so it stays the unrotated bounds while the rows
        // turn about the centre.
        canvas.rotate(angle, b.exactCenterX(), b.exactCenterY());
        // Floored at 1 so the inner loop always advances; a text 100 wide with factor 1.8 repeats
        // every 180.
        float step = Math.max(text.measureText(image) * stepFactor, 1f);
        // A square twice the longer side covers the bounds at any angle: for bounds of 300 by 200
        // the span is 600, so rows and columns run from the centre minus 300 to the centre plus
        // 300.
        int span = Math.max(b.width(), b.height()) * 2;
        for (float y = b.centerY() - span / 2f; y < b.centerY() + span / 2f; y += rowGap) {
            for (float x = b.centerX() - span / 2f; x < b.centerX() + span / 2f; x += step) {
                canvas.drawText(image, x, y, text);
            }
        }
        // Undoes the clip and rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class ImageBuilder {
        int angle;
        int startColor;
        int endColor;
        int cornerRadius;
        String image = "";

        public ImageBuilder setAngle(int angle) {
            this.angle = angle;
            return this;
        }

        public ImageBuilder setStartColor(int color) {
            this.startColor = color;
            return this;
        }

        public ImageBuilder setEndColor(int color) {
            this.endColor = color;
            return this;
        }

        public ImageBuilder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        /** The watermark text. */
        public ImageBuilder setImage(String text) {
            // Null becomes empty so that draw's isEmpty check never meets null.
            this.image = text == null ? "" : text;
            return this;
        }

        public WatermarkDrawable build() {
            return new WatermarkDrawable(this);
        }
    }
}
