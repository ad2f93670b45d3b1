/*
 * Draws a ticket-style voucher: a rounded background, optionally a horizontal gradient, with a
 * gradient-filled ticket section on the left and two semicircular notches at the top and bottom
 * edges where that section ends. The constructor reads the attributes, builds paints from them,
 * then switches drawing to a software layer. onMeasure allocates offscreen bitmaps once. onDraw
 * paints the background and ticket into one bitmap, copies it to the screen, and composites the
 * notch bitmaps through bitmapPaint, whose xfermode is chosen by notchColor and setShowDivider.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ll.llgame.R;

import util.DensityUtil;

public class VoucherLayout extends LinearLayout {

  //默认颜色
  public final int noColor = -1;
  //默认线条颜色
  public final int defaultDividerColor = Color.parseColor("#cccccc");
  //默认背景圆角
  public final float defaultCornerRadius = 10;
  //默认的首笔宽度，单位为DP
  public final int defaultTicketWidth = 93;
  //默认背景颜色
  public int bgColor;
  //缺口大小
  public float notchSize;
  //缺口半径,等于缺口的一半
  public float notchRadius;
  //缺口颜色
  public int notchColor;
  //底部背景矩形
  public RectF bgRect;
  //缺口矩形
  public RectF notchRect;
  //票据矩形
  public RectF ticketRect;
  //虚线区域
  public Path dividerPath;
  //分割线颜色
  public int dividerColor;
  //首笔宽度
  public int ticketWidth;

  public Paint bgPaint;
  //虚线效果
  public DashPathEffect dividerEffect;
  //分割线画笔
  public Paint dividerPaint;
  //票据画笔
  public Paint ticketPaint;
  //用于缺口挖空
  public Paint notchPaint;
  //用于绘制到界面
  public Paint bitmapPaint;

  public Bitmap bgBitmap;

  public Canvas bgCanvas;

  public Bitmap leftNotchBitmap;

  public Canvas leftNotchCanvas;

  public Bitmap rightNotchBitmap;

  public Canvas rightNotchCanvas;
  //背景渐变颜色
  public int gradientStartColor, gradientEndColor;
  //背景shader渐变
  public LinearGradient bgShader;
  //首笔渐变
  public LinearGradient ticketShader;
  //是否使用渐变色
  public boolean useGradient;

  public VoucherLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VoucherLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    // Attributes must be read before initPaints, which copies bgColor, dividerColor, notchColor
    // and ticketWidth into the paints and the ticket shader.
    initAttributes(attrs);
    initPaints();
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    //调用此方法绘制奖券的缺口
    setWillNotDraw(false);
  }

  /**
   * Adds 0.5 before truncating to round to the nearest pixel; for example, 0.5 dp at density 3
   * gives 1.5 + 0.5 = 2 px.
   */
  public final int dpToPx(float dp) {
    return (int) (TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, getContext().getResources().getDisplayMetrics()) + 0.5f);
  }

  public final void initPaints() {
    //底色画笔抗锯齿
    bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bgPaint.setColor(bgColor);
    //虚线
    dividerEffect = new DashPathEffect(new float[]{3, 6}, 3);
    dividerPaint = new Paint();
    dividerPaint.setStyle(Paint.Style.STROKE);
    dividerPaint.setStrokeWidth(dpToPx(0.5f));
    dividerPaint.setColor(dividerColor);
    dividerPaint.setPathEffect(dividerEffect);
    //缺口画笔抗锯齿
    notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    // With no notch color, the notch bitmaps are painted black and combined through XOR so they
    // clear the background; otherwise they are drawn on top in the given color.
    if (notchColor == noColor) {
      //使缺口透明
      bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
      notchPaint.setColor(Color.BLACK);
    } else {
      notchPaint.setColor(notchColor);
    }
    dividerPath = new Path();
    bgRect = new RectF();
    notchRect = new RectF();
    ticketRect = new RectF();
    //首笔渐变色
    ticketShader = new LinearGradient(0, 0, ticketWidth, 0,
        Color.parseColor("#ff4e5b"), Color.parseColor("#fb7a5f"), Shader.TileMode.CLAMP);
    ticketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  public final void initAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VoucherLayout);
    bgColor = typedArray.getColor(0, noColor);
    dividerColor = typedArray.getInt(4, defaultDividerColor);
    // Only the default is converted from dp to px; for example, 93 dp at density 2 gives 186 px.
    // The attribute itself is taken as a raw integer.
    ticketWidth = typedArray
        .getInt(6, dpToPx(defaultTicketWidth));
    notchSize = typedArray
        .getDimension(5, dpToPx(defaultCornerRadius));
    notchColor = typedArray.getColor(3, noColor);
    gradientStartColor = typedArray.getColor(2, noColor);
    gradientEndColor = typedArray.getColor(1, noColor);
    useGradient = typedArray.getBoolean(7, false);
    // Derived once here; a later change to notchSize does not update it.
    notchRadius = notchSize / 2;
    typedArray.recycle();
  }

  /**
   * Replaces the ticket section's shader, not the background one. It takes effect on the next draw
   * and does not call invalidate itself.
   */
  public void setGradientColors(int start, int end) {
    ticketShader = new LinearGradient(0, 0, ticketWidth, 0,
        start, end, Shader.TileMode.CLAMP);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (useGradient) {
      // The background gradient is built once from the width at the first draw, spans the full
      // width, and is reused afterwards.
      if (bgShader == null) {
        bgShader = new LinearGradient(0, 0, getMeasuredWidth(), 0,
            gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
      }
      bgPaint.setShader(bgShader);
    } else {
      // bgColor is used only in this non-gradient branch, so setBgColor has no visible effect
      // while useGradient is true.
      bgPaint.setColor(bgColor);
    }

    bgRect.left = 0;
    bgRect.top = 0;
    bgRect.right = getMeasuredWidth();
    bgRect.bottom = getMeasuredHeight();
    //绘制背景
    float cornerRaidus = DensityUtil.dip2px(getContext(), defaultCornerRadius);
    bgCanvas.drawRoundRect(bgRect, cornerRaidus, cornerRaidus, bgPaint);
    //绘制首笔背景
    ticketRect.left = 0;
    ticketRect.top = 0;
    // Example: ticketWidth 186 and notchSize 20 give a right edge of 196, which is the center line
    // of the notches.
    ticketRect.right = ticketWidth + notchSize / 2;
    ticketRect.bottom = getMeasuredHeight();
    ticketPaint.setShader(ticketShader);
    bgCanvas.drawRoundRect(ticketRect, cornerRaidus, cornerRaidus, ticketPaint);
    // Repaints the right half of the ticket as a plain rectangle, squaring off the right corners
    // of the rounded shape; with a right edge of 196 it covers 98 to 196.
    bgCanvas.drawRect(ticketRect.right / 2, ticketRect.top, ticketRect.right, ticketRect.bottom,
        ticketPaint);
    canvas.drawBitmap(bgBitmap, 0, 0, bitmapPaint);
    //绘制顶部缺口
    notchRect.left = 0;
    notchRect.top = 0 - notchRadius;
    notchRect.right = 0 + notchSize;
    notchRect.bottom = 0 + notchRadius;
    // The arc rect is centered on the bitmap's top edge, and sweeping from 0 to 180 draws its
    // lower half, a half disc hanging from the top. Drawn at x ticketWidth, it spans 186 to 206
    // and is centered on 196.
    leftNotchCanvas.drawArc(notchRect, 0, 180, true, notchPaint);
    canvas
        .drawBitmap(leftNotchBitmap, ticketWidth, 0, bitmapPaint);
    //绘制底部缺口
    notchRect.top = 0;
    notchRect.bottom = 0 + notchSize;
    // A 360-degree sweep draws the whole circle in the square bitmap. Placed at height minus
    // notchRadius, only its upper half lies inside the view.
    rightNotchCanvas
        .drawArc(notchRect, 180, 360, true, notchPaint);
    canvas.drawBitmap(rightNotchBitmap, ticketWidth, getMeasuredHeight() - notchRadius, bitmapPaint);

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Bitmaps are allocated only on the first measure and keep that size afterwards; the notch
    // bitmaps are notchSize square.
    if (bgBitmap == null || bgCanvas == null) {
      bgBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
          Bitmap.Config.ARGB_8888);
      bgCanvas = new Canvas(bgBitmap);
    }
    if (leftNotchBitmap == null || leftNotchCanvas == null) {
      leftNotchBitmap = Bitmap
          .createBitmap((int) notchSize, (int) notchSize, Bitmap.Config.ARGB_8888);
      leftNotchCanvas = new Canvas(leftNotchBitmap);
    }
    if (rightNotchBitmap == null || rightNotchCanvas == null) {
      rightNotchBitmap = Bitmap.createBitmap((int) notchSize, (int) notchSize,
          Bitmap.Config.ARGB_8888);
      rightNotchCanvas = new Canvas(rightNotchBitmap);
    }

  }

  /**
   * 设置奖券的背景颜色
   */
  public void setBgColor(int color) {
    bgColor = color;
    invalidate();
  }

  /**
   * Only swaps the xfermode used to composite bitmaps. Showing keeps XOR cut-outs when there is no
   * notch color, or plain drawing when there is one. Hiding uses DST_OVER, which draws the notch
   * bitmaps behind what is already painted.
   */
  public void setShowDivider(boolean show) {
    if (show) {
      if (notchColor == noColor) {
        //使缺口透明
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
      } else {
        //还原正常模式
        bitmapPaint.setXfermode(null);
      }
    } else {
      bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    }
    invalidate();
  }
}
