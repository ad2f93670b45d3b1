/*
 * Draws a ring gauge: a gradient progress arc over a background arc, with centered value, hint and
 * unit text. readAttributes fills sizes, colors and angles from XML, and initPaints builds the
 * paints from them. setValue starts a ValueAnimator that moves animatedProgress, a fraction of
 * maxValue, toward the new value. onSizeChanged derives the radius, arc rectangle, text baselines
 * and sweep gradient from the view size. onDraw combines those with the colors chosen by the last
 * setValue, and a zero value switches every color to its zero variant.
 */
package com.ll.llgame.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ll.llgame.R;

import util.DensityUtil;

import log.Logger;

public class CircleProgress extends View {
    /**
     * 开始角度
     */
    public float startAngle;
    /**
     * 弧度
     */
    public float sweepAngle;
    /**
     * 进度颜色渐变
     */
    public int[] gradientColors = new int[]{0xFFFF617B, 0xFFFF4949};

    /**
     * 圆弧区域
     */
    public RectF arcRect;

    /**
     * 画笔：进度
     */
    public Paint gradientPaint;
    /**
     * 画笔：背景
     */
    public Paint backgroundPaint;
    /**
     * 画笔：提示
     */
    public TextPaint hintPaint;
    /**
     * 画笔：值
     */
    public TextPaint valuePaint;
    /**
     * 画笔：单位
     */
    public TextPaint unitPaint;

    /**
     * Context
     */
    public Context context;

    /**
     * 抗锯齿
     */
    public boolean antiAlias;

    /**
     * 圆心坐标
     */
    public Point centerPoint;

    /**
     * 动画时间
     */
    public long animTime;
    /**
     * Replaced by a new instance on each animateProgress call. The initial instance is never
     * started; it gives the first cancel an object to act on.
     */
    public ValueAnimator animator;
    /**
     * 动画进度
     */
    public float animatedProgress;

    /**
     * 圆环进度值
     */
    public float value;
    public int zeroValueColor;
    public int valueColor;
    /**
     * 圆环最大值
     */
    public float maxValue;

    /**
     * When non-null, drawn instead of the formatted value; setValue clears it and setValueWithText
     * sets it.
     */
    public String valueText;


    /**
     * 默认大小：150dp
     */
    public int defaultSize;
    /**
     * 圆弧半径
     */
    public float radius;

    /**
     * 圆弧进度宽度，圆弧背景宽度
     */
    public float progressStrokeWidth, backgroundStrokeWidth;

    /**
     * 圆弧背景色
     */
    public int backgroundColor, zeroBackgroundColor;

    /**
     * 提示
     */
    public CharSequence hint;
    /**
     * 单位
     */
    public CharSequence unit;

    /**
     * 当前的背景颜色
     */
    public int currentBackgroundColor;

    public int currentHintColor;
    public int currentValueColor;
    public int currentUnitColor;

    /**
     * 提示文字大小
     */
    public float hintTextSize;
    /**
     * 提示文字的颜色
     */
    public int hintColor, zeroHintColor;
    /**
     * 值得大小
     */
    public float valueTextSize;
    /**
     * 单位文字大小，颜色
     */
    public float unitTextSize;
    public int unitColor, zeroUnitColor;
    /**
     * Fraction of the radius by which the hint baseline sits above the center and the unit
     * baseline below it.
     */
    public float textOffsetRatio;
    /**
     * Baselines computed in onSizeChanged and read by drawTexts.
     */
    public float valueY;
    public float hintY;
    public float unitY;

    public int precision;
    /**
     * Built by buildValueFormat and used by drawTexts whenever valueText is null.
     */
    public String valueFormat;

    public SweepGradient sweepGradient;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // 150 dp in pixels, used by measureSize when the parent does not give an exact size.
        defaultSize = DensityUtil.dp2px(this.context, 150f);
        animator = new ValueAnimator();

        arcRect = new RectF();
        centerPoint = new Point();

        // Attributes must be read before initPaints, which uses the text sizes, stroke widths and
        // antiAlias flag set here. setValue then animates from an animatedProgress of 0 up to the
        // XML value.
        readAttributes(attrs);
        initPaints();
        setValue(value);
    }

    /**
     * EXACTLY returns the given size, AT_MOST caps the default at the given size, and UNSPECIFIED
     * returns the default. Example: AT_MOST 300 px with a 450 px default gives 300.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    /**
     * 画圆弧：进度区和非进度区
     *
     * @param canvas Canvas
     */
    public final void drawArcs(Canvas canvas) {
        canvas.save();
        // The canvas is rotated so that angle 0 lies at startAngle. Example: sweepAngle 360 and
        // animatedProgress 0.25 give currentAngle 90. The background arc starts at 90 and sweeps
        // 272, and the progress arc starts at 2 and sweeps 90. restore undoes the rotation for
        // later drawing.
        float currentAngle = sweepAngle * animatedProgress;
        canvas.rotate(startAngle, centerPoint.x, centerPoint.y);
        canvas.drawArc(arcRect, currentAngle, sweepAngle - currentAngle + 2, false, backgroundPaint);
        canvas.drawArc(arcRect, 2, currentAngle, false, gradientPaint);
        canvas.restore();
    }

    /**
     * 绘制值、提示和单位文字
     *
     * @param canvas canvas
     */
    public final void drawTexts(Canvas canvas) {
        if (valueText != null) {
            canvas.drawText(valueText, centerPoint.x, valueY, valuePaint);
        } else {
            // Example: precision 1 and value 42.37 print 42.4. During an animation value is
            // rewritten every frame, so the text counts toward the target.
            canvas.drawText(String.format(valueFormat, value), centerPoint.x, valueY, valuePaint);
        }
        if (hint != null) {
            canvas.drawText(hint.toString(), centerPoint.x, hintY, hintPaint);
        }
        if (unit != null) {
            canvas.drawText(unit.toString(), centerPoint.x, unitY, unitPaint);
        }
    }

    public long getAnimTime() {
        return animTime;
    }

    /**
     * 设置动画时间
     *
     * @param animTime long，毫秒
     */
    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * 设置圆弧进度颜色
     *
     * @param gradientColors color set
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateGradient();
    }

    public CharSequence getHint() {
        return hint;
    }

    /**
     * 设置提示
     *
     * @param hint String
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * 设置圆环最大值
     * <p>当value大于max时，value自动取max值</p>
     *
     * @param maxValue float
     */
    public void setMaxValue(float maxValue) {
        // Only stores the new maximum; value is not clamped or re-animated until the next setValue
        // or setValueWithText. Non-positive input becomes 1, so value / maxValue stays finite.
        if (maxValue <= 0) {
            this.maxValue = 1;
        } else {
            this.maxValue = maxValue;
        }
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * 设置值精度，默认0
     * <p>即显示的小数位数</p>
     *
     * @param precision int
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        valueFormat = buildValueFormat(precision);
    }

    public static String buildValueFormat(int precision) {
        // Example: precision 2 gives the format %.2f.
        return "%." + precision + "f";
    }

    public float getRadius() {
        return radius;
    }

    public CharSequence getUnit() {
        return unit;
    }

    /**
     * 设置单位
     *
     * @param unit String
     */
    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    /**
     * 设置值
     * <ul>
     * <li>1.value大于{@link #maxValue}时，value自动取max值</li>
     * <li>2.精度设置见{@link #setPrecision(int)}</li>
     * </ul>
     *
     * @param value float
     */
    public synchronized void setValue(float value) {
        // An exactly zero value picks the zero colors and any other value the normal ones; the
        // choice shows on the next draw.
        if (value == 0) {
            currentBackgroundColor = zeroBackgroundColor;
            currentHintColor = zeroHintColor;
            currentValueColor = zeroValueColor;
            currentUnitColor = zeroUnitColor;
        } else {
            currentBackgroundColor = backgroundColor;
            currentHintColor = hintColor;
            currentValueColor = valueColor;
            currentUnitColor = unitColor;
        }

        final float maxV = maxValue;
        // Only the upper bound is clamped. The animation starts from the current animatedProgress,
        // not 0, so the ring continues from where it is. Example: maxValue 100 and value 150 clamp
        // to 100 and animate to 1.0.
        if (value > maxV) {
            value = maxV;
        }
        this.value = value;
        this.valueText = null;
        animateProgress(animatedProgress, value / maxValue, animTime);
    }

    public synchronized void setValueWithText(float value, String strValue) {
        Logger.log("CircleProgress", "value : " + strValue);
        if (value == 0) {
            currentBackgroundColor = zeroBackgroundColor;
            currentHintColor = zeroHintColor;
            currentValueColor = zeroValueColor;
            currentUnitColor = zeroUnitColor;
        } else {
            currentBackgroundColor = backgroundColor;
            currentHintColor = hintColor;
            currentValueColor = valueColor;
            currentUnitColor = unitColor;
        }

        final float maxV = maxValue;
        if (value > maxV) {
            value = maxV;
        }
        // A value at or below zero after clamping drops the text, so drawTexts falls back to the
        // formatted number.
        if (value <= 0) {
            this.valueText = null;
        } else {
            this.valueText = strValue;
        }
        this.value = value;

        animateProgress(animatedProgress, value / maxValue, animTime);
    }

    /**
     * 值更新动画
     *
     * @param start    start of the animation in percent
     * @param end      end of the animation in percent
     * @param duration duration of the animation in milliseconds
     */
    public final void animateProgress(float start, float end, long duration) {
        // Cancelling first stops an earlier animation from writing animatedProgress alongside the
        // new one.
        animator.cancel();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //更新进度
                animatedProgress = (Float) valueAnimator.getAnimatedValue();
                // value follows the animated fraction, so getValue during an animation returns an
                // intermediate number. Example: maxValue 100 and a fraction of 0.3 set value to
                // 30.
                value = animatedProgress * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 获取文字中心偏移
     *
     * @param paint 画笔
     * @return float 偏移值
     */
    public final float getTextCenterOffset(Paint paint) {
        // Adding this to a center y gives a baseline that centers the glyphs vertically. Example:
        // ascent -30 and descent 8 give (30 - 8) / 2 = 11.
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        return (Math.abs(metrics.ascent) - metrics.descent) / 2f;
    }

    /**
     * 读取属性
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);

        // Indexes address entries of the CircleProgress styleable array, and each default applies
        // when the attribute is absent. Example defaults: startAngle 270, sweepAngle 360 and
        // animTime 1000 ms.
        antiAlias = ta.getBoolean(1, true);
        this.hint = ta.getString(7);
        this.hintColor = ta.getColor(8, Color.BLACK);
        this.zeroHintColor = ta.getColor(9, Color.BLACK);
        this.hintTextSize = ta.getDimension(10, 15);
        this.value = ta.getFloat(20, 50);
        this.maxValue = ta.getFloat(11, 100);
        this.precision = ta.getInt(12, 0);
        this.valueFormat = buildValueFormat(precision);
        this.valueColor = ta.getColor(21, Color.BLACK);
        this.zeroValueColor = ta.getColor(22, Color.BLACK);
        this.valueTextSize = ta.getDimension(23, 15);
        this.unit = ta.getString(16);
        this.unitColor = ta.getColor(17, Color.BLACK);
        this.zeroUnitColor = ta.getColor(18, Color.BLACK);
        this.unitTextSize = ta.getDimension(19, 30);
        this.progressStrokeWidth = ta.getDimension(3, 15);
        this.startAngle = ta.getFloat(13, 270f);
        this.sweepAngle = ta.getFloat(14, 360f);
        this.backgroundColor = ta.getColor(4, Color.WHITE);
        this.zeroBackgroundColor = ta.getColor(5, Color.WHITE);
        this.backgroundStrokeWidth = ta.getDimension(6, 15);
        this.textOffsetRatio = ta.getFloat(15, 0.33f);
        this.animTime = ta.getInt(0, 1000);
        int color = ta.getResourceId(2, 0);

        // A resource id of 0 keeps the default two-color gradient. An array resource supplies the
        // colors directly, while a one-element array or a plain color resource is doubled, because
        // SweepGradient needs at least two colors. A failed lookup is rethrown as
        // NotFoundException with a fixed message.
        if (color != 0) {
            try {
                // it's an resource:both color and array
                int[] xGradientColors;
                try {
                    xGradientColors = getResources().getIntArray(color);
                } catch (Resources.NotFoundException notArray) {
                    xGradientColors = new int[0];
                }
                if (xGradientColors.length == 0) {
                    // it's an single color resource id
                    int singleColor = getResources().getColor(color);
                    gradientColors = new int[]{singleColor, singleColor};
                } else if (xGradientColors.length == 1) {
                    // it's an single color
                    gradientColors = new int[]{xGradientColors[0], xGradientColors[0]};
                } else {
                    gradientColors = xGradientColors;
                }
            } catch (Resources.NotFoundException e) {
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        // The TypedArray must not be used after recycle.
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        hintPaint = new TextPaint();
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint();
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(antiAlias);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(progressStrokeWidth);
        // Round caps extend each arc end by half the stroke width.
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);//笔刷圆角

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(antiAlias);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);//笔刷圆角
    }

    @Override
    public void onDetachedFromWindow() {
        // Unlike cancel, end jumps the animation to its final value, so animatedProgress and value
        // land on the target.
        animator.end();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Colors are applied on each draw, because setValue only records which color set to use.
        backgroundPaint.setColor(currentBackgroundColor);
        hintPaint.setColor(currentHintColor);
        unitPaint.setColor(currentUnitColor);
        valuePaint.setColor(currentValueColor);

        // Texts are drawn first, so the arcs cover them where they overlap.
        drawTexts(canvas);
        drawArcs(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super call's result is overwritten. Both dimensions use measureSize with the same
        // default, so the view is square unless the parent says otherwise.
        setMeasuredDimension(measureSize(widthMeasureSpec, defaultSize),
                measureSize(heightMeasureSpec, defaultSize));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w = h = 300 with no padding and stroke widths of 15 give stroke 30 and radius
        // 135, and the arc rectangle runs from 7.5 to 292.5 on both axes. The cast applies to
        // maxSW before doubling, and integer halving drops an odd pixel.
        final float maxSW = Math.max(progressStrokeWidth, backgroundStrokeWidth);
        final int newWidth = w - this.getPaddingLeft() - this.getPaddingRight();
        final int newHeight = h - this.getPaddingTop() - this.getPaddingBottom();
        //正负Stroke宽度
        final int stroke = (int) maxSW * 2;
        //半径
        this.radius = Math.min(newWidth - stroke, newHeight - stroke) / 2;
        //圆心
        this.centerPoint.x = w / 2;
        this.centerPoint.y = h / 2;
        //圆弧区域
        this.arcRect.left = centerPoint.x - radius - maxSW / 2;
        this.arcRect.top = centerPoint.y - radius - maxSW / 2;
        this.arcRect.right = centerPoint.x + radius + maxSW / 2;
        this.arcRect.bottom = centerPoint.y + radius + maxSW / 2;
        //文字的基线
        this.valueY = centerPoint.y + getTextCenterOffset(valuePaint);
        // The hint sits radius * textOffsetRatio above the center and the unit the same distance
        // below plus 5 dp. With radius 135 and ratio 0.33 that distance is 44.55.
        this.hintY = centerPoint.y - radius * textOffsetRatio + getTextCenterOffset(hintPaint);
        this.unitY = centerPoint.y + radius * textOffsetRatio + getTextCenterOffset(unitPaint)
                + DensityUtil.dp2px(context, 5);

        //更新渐变
        updateGradient();
    }

    public final void updateGradient() {
        // Null positions spread the colors evenly around the center. Because drawArcs rotates the
        // canvas, the gradient turns with the arc. The gradient needs centerPoint, which
        // onSizeChanged sets before calling this.
        sweepGradient = new SweepGradient(centerPoint.x, centerPoint.y,
                gradientColors, null);
        this.gradientPaint.setShader(sweepGradient);
    }
}
