package a4;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded fill with a tag (the user's id) written across it at the shadow
 * offset's angle, in the shadow colour, so that a picture of the screen names its user.
 */
public class BackgroundDrawable extends Drawable {
    private final ImageBuilder builder;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BackgroundDrawable(ImageBuilder builder) {
        this.builder = builder;
        fill.setColor(builder.backgroundColor);
        text.setColor(builder.shadowColor);
        text.setTextSize(36f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRoundRect(new RectF(b), builder.cornerRadius, builder.cornerRadius, fill);
        if (builder.tag.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(b);
        canvas.rotate(builder.shadowOffset, b.exactCenterX(), b.exactCenterY());
        float step = Math.max(text.measureText(builder.tag) * 2f, 1f);
        int span = Math.max(b.width(), b.height()) * 2;
        for (float y = b.centerY() - span / 2f; y < b.centerY() + span / 2f; y += 200f) {
            for (float x = b.centerX() - span / 2f; x < b.centerX() + span / 2f; x += step) {
                canvas.drawText(builder.tag, x, y, text);
            }
        }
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
        int shadowOffset;
        int backgroundColor;
        int shadowColor;
        int cornerRadius;
        String tag = "";

        public ImageBuilder setShadowOffset(int degrees) {
            this.shadowOffset = degrees;
            return this;
        }

        public ImageBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ImageBuilder setShadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public ImageBuilder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public ImageBuilder setTag(String tag) {
            this.tag = tag == null ? "" : tag;
            return this;
        }

        public BackgroundDrawable build() {
            return new BackgroundDrawable(this);
        }
    }
}
