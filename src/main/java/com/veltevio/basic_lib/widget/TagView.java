/*
 * Draws a text label on a filled tag shape and sizes the view to fit that text plus the tag
 * paddings. Attributes read at construction go through the public setters, which fill the fields
 * that onMeasure and onDraw read on each pass. The setters for the six shape flags also pick
 * shapeType, and onDraw turns that into one of six paths. onAttachedToWindow totals the left and
 * right margins of this view and its ancestors. onDraw subtracts that total from the screen width
 * to limit how many characters are drawn.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.veltevio.basic_lib.R;

import util.DensityUtil;

import log.Logger;

public class TagView extends View {

    public CharSequence text;
    public float textSize;
    public int textColor;
    /**
     * Sums of leftMargin and rightMargin over this view and each View ancestor, as built by
     * accumulateMargins; onDraw subtracts them from the screen width.
     */
    public int totalLeftMargin;
    public int totalRightMargin;
    public float tagPaddingLeft;
    public float tagPaddingRight;
    public float tagPaddingTop;
    public float tagPaddingBottom;
    public int tagColor;
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;
    /**
     * Horizontal offset, in pixels, of the slanted corner used by shapes 0 to 3; shapes 4 and 5
     * ignore it.
     */
    public float tagDistanceOfTopToBottom;
    public boolean roundLeft;
    public boolean roundRight;
    // 0..5: topLeft, topRight, bottomLeft, bottomRight, roundLeft, roundRight
    public int shapeType = 0;
    /**
     * When true, onDraw fills the tag with a gradient from tagStartColor to tagEndColor, and
     * tagColor is not used.
     */
    public boolean useGradientColor;
    public int tagStartColor;
    public int tagEndColor;

    public Paint tagPaint;
    public Paint textPaint;
    public Context context;
    /**
     * Reused bounding box for the half-circle arc of shapes 4 and 5, so onDraw allocates no new
     * RectF.
     */
    public RectF arcRect;

    /**
     * Reset and rebuilt on every onDraw, so it holds only the current shape.
     */
    public Path tagPath;
    public LinearGradient gradient;

    /**
     * Set in onDraw, read there only; the exact width it stands for is derived from availableWidth
     * and textSize.
     */
    public int maxChars;
    public float availableWidth;

    public TagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * Picks a measured size from the parent's spec. For example, with content 120: AT_MOST 100
     * gives 100, EXACTLY 100 gives 100, and UNSPECIFIED gives 120.
     */
    public static int chooseSize(int measureSpec, int contentSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
            default:
                return contentSize;
        }
    }

    /**
     * Recurses once per ancestor and stops at the first view whose getParent() is not a View. Each
     * level adds the margins from that level's own getLayoutParams(), when they carry margins.
     */
    public final void accumulateMargins(View view){
        if(view.getParent() instanceof View) {
            if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                totalLeftMargin += ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).leftMargin;
                totalRightMargin += ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).rightMargin;
            }
            accumulateMargins((View) view.getParent());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The totals are reset before summing again, so a view that is attached more than once
        // does not count its margins twice.
        totalLeftMargin = 0;
        totalRightMargin = 0;
        accumulateMargins(this);
    }

    /**
     * Full line height from the top to the bottom font metric, wider than the ascent-to-descent
     * span; the tag height is this value plus the top and bottom paddings.
     */
    public final float getTextHeight(Paint textPaint){
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * A null text counts as zero width, so measuring and drawing with no text gives a tag only as
     * wide as its left and right paddings.
     */
    public final float measureTextWidth(Paint paint, CharSequence text) {
        return text != null ? paint.measureText(text.toString()) : 0;
    }

    /**
     * The setter order matters for shapeType: each shape flag that is true overwrites it. If
     * several flags are true, the last in this list wins (roundRight over roundLeft, and so on).
     * If none is true, shapeType stays 0.
     */
    public final void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);

        if(typedArray != null){
            try{
                setText(typedArray.getString(R.styleable.TagView_tagText));
                setTextSize(typedArray.getDimension(R.styleable.TagView_tagTextSize,0));
                setTextColor(typedArray.getColor(R.styleable.TagView_tagTextColor, Color.BLACK));
                setTagColor(typedArray.getColor(R.styleable.TagView_tagColor, Color.BLACK));
                setTagPaddingLeft(typedArray.getDimension(R.styleable.TagView_tagPaddingLeft, 0));
                setTagPaddingRight(typedArray.getDimension(R.styleable.TagView_tagPaddingRight, 0));
                setTagPaddingTop(typedArray.getDimension(R.styleable.TagView_tagPaddingTop, 0));
                setTagPaddingBottom(typedArray.getDimension(R.styleable.TagView_tagPaddingBottom,0));
                setTagDistanceOfTopToBottom(typedArray.getDimension(R.styleable.TagView_tagDistanceOfTopToBottom, 0));
                setTopLeft(typedArray.getBoolean(R.styleable.TagView_topLeft, false));
                setTopRight(typedArray.getBoolean(R.styleable.TagView_topRight, false));
                setBottomLeft(typedArray.getBoolean(R.styleable.TagView_bottomLeft, false));
                setBottomRight(typedArray.getBoolean(R.styleable.TagView_bottomRight, false));
                setUseGradientColor(typedArray.getBoolean(R.styleable.TagView_useGradientColor , false));
                setTagStartColor(typedArray.getColor(R.styleable.TagView_tagStartColor, Color.BLACK));
                setTagEndColor(typedArray.getColor(R.styleable.TagView_tagEndColor, Color.BLACK));
                setRoundLeft(typedArray.getBoolean(R.styleable.TagView_roundLeft, false));
                setRoundRight(typedArray.getBoolean(R.styleable.TagView_roundRight, false));
            }finally {
                // Recycling in finally returns the TypedArray even if a getter throws partway
                // through.
                typedArray.recycle();
            }
            // The paints are created only after all attributes are read, so textPaint starts with
            // the size and color just parsed and onMeasure can use it before the first draw.
            tagPaint = new Paint();
            textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);

            tagPath = new Path();
            this.context = context;
            accumulateMargins(this);
            arcRect = new RectF();
        }
    }



    public float getTagDistanceOfTopToBottom() {
        return tagDistanceOfTopToBottom;
    }

    public int getTagEndColor() {
        return tagEndColor;
    }

    public float getTagPaddingBottom() {
        return tagPaddingBottom;
    }

    public float getTagPaddingLeft() {
        return tagPaddingLeft;
    }

    public float getTagPaddingRight() {
        return tagPaddingRight;
    }

    public float getTagPaddingTop() {
        return tagPaddingTop;
    }

    public int getTagStartColor() {
        return tagStartColor;
    }

    /**
     * Returns the whole text as set, not the shortened form onDraw may draw.
     */
    public String getText() {
        return text.toString();
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A local copy: the draw below may shorten it, while the field keeps the text as set.
        CharSequence text = this.text;

        if(useGradientColor){
            // The gradient runs diagonally from the top-left corner to the bottom-right corner of
            // the tag box. That box is sized from the text before any shortening. CLAMP repeats
            // the end colors past the box.
            gradient = new LinearGradient(0,0, measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom,tagStartColor,tagEndColor, Shader.TileMode.CLAMP);
            tagPaint.setShader(gradient);
        }else{
            tagPaint.setShader(null);
            tagPaint.setColor(tagColor);
        }
        // With FILL_AND_STROKE and a 1 px stroke, the filled shape reaches half a pixel beyond the
        // path on every side.
        tagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tagPaint.setStrokeWidth(1);
        textPaint.setTextSize(textSize);
        // Width left for the text once the ancestor margins and the tag's own left and right
        // paddings are taken from the screen width.
        availableWidth = DensityUtil.getScreenWidth() - totalLeftMargin - totalRightMargin - tagPaddingLeft - tagPaddingRight;
        textPaint.setColor(textColor);
        tagPath.reset();
        // Rough character limit so the tag fits the screen width; longer text is cut with "..."
        maxChars = (int) (availableWidth / textSize);
        // The truncated string replaces the local copy only, so the shape and text drawn below
        // use it while getText() keeps the whole text. For example, with availableWidth 1000 and
        // textSize 40, maxChars is 25. A 30-character text then becomes its first 23 characters
        // plus "...", which is 26 characters.
        if(text != null && text.length() > maxChars){
            text = text.toString().substring(0,maxChars-2) + "...";
        }
        // Every case builds a closed outline that starts at x = 0 and spans the tag width (text
        // width plus left and right paddings) and the tag height (text height plus top and bottom
        // paddings). A shapeType outside 0..5 leaves the path empty, so only the text is drawn.
        switch (shapeType){
            case 0:
                // Rectangle whose bottom-right corner moves left by tagDistanceOfTopToBottom, so
                // the right edge slants inward toward the bottom.
                tagPath.moveTo(0,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight - tagDistanceOfTopToBottom,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(0,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;
            case 1:
                // Rectangle whose bottom-left corner moves right by tagDistanceOfTopToBottom, so
                // the left edge slants inward toward the bottom.
                tagPath.moveTo(0,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight ,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(tagDistanceOfTopToBottom,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;
            case 2:
                // Rectangle whose top-right corner moves left by tagDistanceOfTopToBottom, so the
                // right edge slants inward toward the top.
                tagPath.moveTo(0,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight - tagDistanceOfTopToBottom ,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight , getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(0,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;
            case 3:
                // Rectangle whose top-left corner moves right by tagDistanceOfTopToBottom, so the
                // left edge slants inward toward the top.
                tagPath.moveTo(tagDistanceOfTopToBottom,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,0);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(0,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;
            case 4:
                // Left end rounded: the arc box is a square whose side is the tag height. It
                // sweeps 180 degrees clockwise from the bottom point (90) around the left side to
                // the top. For example, with height 40 the half-disc is centred at (20, 20) and
                // joins a rectangle from x = 20 to the full width.
                tagPath.moveTo((getTextHeight(textPaint)+ tagPaddingTop + tagPaddingBottom) / 2,0);
                arcRect.set(0,0,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom,getTextHeight(textPaint)+ tagPaddingTop + tagPaddingBottom);
                tagPath.arcTo(arcRect,90,180);
                tagPath.lineTo((getTextHeight(textPaint)+ tagPaddingTop + tagPaddingBottom) / 2,getTextHeight(textPaint)+ tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(measureTextWidth(textPaint,text)+ tagPaddingLeft + tagPaddingRight,0);
                break;
            case 5:
                // Right end rounded: the arc box is a square of the tag height set flush with the
                // right edge. It sweeps 180 degrees from the top (-90) around the right side to
                // the bottom, and the straight edges stop half a height short of the width.
                tagPath.moveTo(0,0);
                tagPath.lineTo(measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/ 2,0);
                arcRect.set(measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom),0,measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.arcTo(arcRect,-90,180);
                tagPath.lineTo(measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/ 2,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                tagPath.lineTo(0,getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;
        }
        // Closing joins the last point back to the path's start, which forms the final edge of
        // each shape.
        tagPath.close();
        canvas.drawPath(tagPath,tagPaint);
        // The baseline sits at the absolute value of the top font metric plus tagPaddingTop, so
        // the top of the line box lines up with the top padding. The text starts tagPaddingLeft in
        // from the left edge.
        if(text != null) canvas.drawText(text.toString(),tagPaddingLeft, Math.abs(textPaint.getFontMetrics().top) + tagPaddingTop ,textPaint);
        Logger.e("TagView", "draw" + " : text : " + text + " width : " + measureTextWidth(textPaint,text) + " height : " + getTextHeight(textPaint));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.e("TagView", "measure" + " : text : " + text + " width : " + (measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight) + " height : " + (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom));
        // The content size uses the whole text and the current textPaint size; chooseSize then
        // fits it to each spec. A textSize set after construction reaches textPaint only in
        // onDraw, so measuring before the next draw uses the older size.
        setMeasuredDimension(chooseSize(widthMeasureSpec,(int) (measureTextWidth(textPaint,text) + tagPaddingLeft + tagPaddingRight)),
                chooseSize(heightMeasureSpec,(int) (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)));
    }

    /**
     * Setting a flag to false leaves shapeType as it was; only a true value selects a shape, here
     * shape 2.
     */
    public void setBottomLeft(boolean bottomLeft) {
        this.bottomLeft = bottomLeft;
        if(bottomLeft) shapeType = 2;
    }

    public void setBottomRight(boolean bottomRight) {
        this.bottomRight = bottomRight;
        if(bottomRight)   shapeType = 3;
    }

    public void setRoundLeft(boolean roundLeft) {
        this.roundLeft = roundLeft;
        if(roundLeft) shapeType = 4;
    }

    public void setRoundRight(boolean roundRight) {
        this.roundRight = roundRight;
        if(roundRight) shapeType = 5;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    /**
     * This setter and the other plain setters below only store the value and request no new layout
     * or draw; the change shows at the next measure or draw pass.
     */
    public void setTagDistanceOfTopToBottom(float tagDistanceOfTopToBottom) {
        this.tagDistanceOfTopToBottom = tagDistanceOfTopToBottom;
    }

    public void setTagEndColor(int tagEndColor) {
        this.tagEndColor = tagEndColor;
    }

    public void setTagPaddingBottom(float tagPaddingBottom) {
        this.tagPaddingBottom = tagPaddingBottom;
    }

    public void setTagPaddingLeft(float tagPaddingLeft) {
        this.tagPaddingLeft = tagPaddingLeft;
    }

    public void setTagPaddingRight(float tagPaddingRight) {
        this.tagPaddingRight = tagPaddingRight;
    }

    public void setTagPaddingTop(float tagPaddingTop) {
        this.tagPaddingTop = tagPaddingTop;
    }

    public void setTagStartColor(int tagStartColor) {
        this.tagStartColor = tagStartColor;
    }

    /**
     * Only a non-null text triggers requestLayout, so setting null keeps the current measured size
     * until some other layout pass.
     */
    public void setText(String text) {
        this.text = text;
        if(text != null)requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Stores the size only; textPaint picks it up at the next onDraw, which also uses it to
     * compute maxChars.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Selects shape 0 when true; like the other shape flags, calling this after another flag
     * setter replaces that shape.
     */
    public void setTopLeft(boolean topLeft) {
        this.topLeft = topLeft;
        if(topLeft) shapeType = 0;
    }

    public void setTopRight(boolean topRight) {
        this.topRight = topRight;
        if(topRight)shapeType = 1;
    }

    public void setUseGradientColor(boolean useGradientColor) {
        this.useGradientColor = useGradientColor;
    }
}
