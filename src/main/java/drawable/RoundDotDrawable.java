package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** A tag: short white text centred on a rounded rectangle filled with a left-to-right gradient. */
public class RoundDotDrawable extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int endColor;
    private int cornerRadius;
    private String text = "";

    public RoundDotDrawable(Context context) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(int px) {
        textPaint.setTextSize(px);
    }

    public void setStartColor(int color) {
        startColor = color;
    }

    public void setEndColor(int color) {
        endColor = color;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        fill.setShader(new LinearGradient(b.left, 0, b.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(b), cornerRadius, cornerRadius, fill);
        Paint.FontMetrics m = textPaint.getFontMetrics();
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (m.ascent + m.descent) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
