/*
 * The setters only store values; draw reads them each time, building a new gradient across the
 * current bounds and turning the dp radius into pixels with the screen density, so a change shows
 * on the next draw. Alpha and colour filter go to both paints alike, so box and text fade or tint
 * together.
 */
package drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** A tag: its text in white, centred on a round-cornered box shaded from the start to the end colour. */
class RoundDotDrawable(private val context: Context) : Drawable() {
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
    }
    private var startColor = 0
    private var endColor = 0
    private var text = ""
    /** In dp. */
    private var cornerRadius = 0

    /**
     * Takes pixels, unlike setCornerRadius, which takes dp.
     */
    fun setTextSize(px: Int) {
        textPaint.textSize = px.toFloat()
    }

    fun setStartColor(color: Int) {
        startColor = color
    }

    fun setEndColor(color: Int) {
        endColor = color
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setCornerRadius(dp: Int) {
        cornerRadius = dp
    }

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds)
        // A horizontal gradient from the box's left edge to its right edge; the y values are
        // equal, so colour changes only along x.
        boxPaint.shader = LinearGradient(box.left, 0f, box.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        // Converts dp to pixels: 4 dp at density 2.5 gives a 10 px radius.
        val radius = cornerRadius * context.resources.displayMetrics.density
        canvas.drawRoundRect(box, radius, radius, boxPaint)
        // Centres the glyphs vertically. Ascent is negative, so with ascent -30 and descent 8 the
        // baseline sits 11 px below the box's middle.
        val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, box.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        boxPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        boxPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
