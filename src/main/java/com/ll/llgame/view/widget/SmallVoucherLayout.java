/*
 * Paints a voucher background with semicircular notches at the vertical middle of the left and
 * right edges. onMeasure allocates offscreen bitmaps once. onDraw fills a rounded rectangle into
 * the background bitmap, copies it to the screen, then draws arc bitmaps over it through the
 * xfermode on bitmapPaint. The paints, rectangles, sizes and xfermode are public fields, and all
 * of them have to be assigned before the first draw.
 */
package com.ll.llgame.view.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import util.DensityUtil;

public class SmallVoucherLayout extends LinearLayout {

  //默认背景颜色
  public int bgColor;
  //背景画笔
  public Paint bgPaint;
  //缺口大小
  public float notchSize;
  //底部背景矩形
  public RectF bgRect;
  //圆弧矩形
  public RectF arcRect;

  public Paint arcPaint;

  public Bitmap bgBitmap;

  public Canvas bgCanvas;

  public Bitmap leftBitmap;

  public Canvas leftCanvas;

  public Bitmap rightBitmap;

  public Canvas rightCanvas;

  public Paint bitmapPaint;

  public PorterDuffXfermode xfermode;
  //缺口偏移量
  public float notchOffset;

  protected SmallVoucherLayout() {
    super(null);
  }

  public SmallVoucherLayout(Context context) {
    super(context);
  }

  public SmallVoucherLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    bgPaint.setColor(bgColor);
    bgRect.left = 0;
    bgRect.top = 0;
    bgRect.right = getMeasuredWidth();
    bgRect.bottom = getMeasuredHeight();

    //绘制背景
    float cornerRaidus = DensityUtil.dip2px(getContext(), 10);
    bgCanvas.drawRoundRect(bgRect, cornerRaidus, cornerRaidus, bgPaint);
    // The xfermode is set only after this copy, so the background lands normally and only the
    // notch bitmaps below are combined through it.
    canvas.drawBitmap(bgBitmap, 0, 0, bitmapPaint);
    //绘制缺口
    bitmapPaint.setXfermode(xfermode);
    // 顾名思义，圆弧的边界

    arcRect.left = 0 - notchOffset;
    arcRect.top = 0;
    arcRect.right = arcRect.left + notchSize;
    arcRect.bottom = 0 + notchSize;
    // Example: notchSize 20 and notchOffset 10 give an arc rect from -10 to 10. Sweeping 180
    // degrees from 270 draws the right half of that circle, which fills the left 10 pixels of the
    // 20-pixel bitmap.
    leftCanvas.drawArc(arcRect, 270, 180, true, arcPaint);
    // With height 60 the bitmap sits at y 20 and spans 20 to 40, which centers the notch on the
    // middle of the edge.
    canvas
        .drawBitmap(leftBitmap, 0, getMeasuredHeight() / 2 - notchOffset, bitmapPaint);
    //绘制右侧缺口
    arcRect.left = 0;
    arcRect.top = 0;
    arcRect.right = 0 + notchSize;
    arcRect.bottom = 0 + notchSize;
    rightCanvas
        .drawArc(arcRect, 0, 360, true, arcPaint);
    // The full circle is shifted left of the right edge by notchOffset, so with an offset of half
    // the size only its left half lies inside the view.
    canvas.drawBitmap(rightBitmap,
        getMeasuredWidth() - notchOffset, getMeasuredHeight() / 2 - notchOffset, bitmapPaint);

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Bitmaps are created only on the first measure pass and are reused afterwards at that first
    // measured size.
    if (bgBitmap == null || bgCanvas == null) {
      //用于绘制背景
      bgBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
          Bitmap.Config.ARGB_8888);
      bgCanvas = new Canvas(bgBitmap);
    }
    if (leftBitmap == null || leftCanvas == null) {
      //左侧圆弧画布
      leftBitmap = Bitmap
          .createBitmap((int) notchSize, (int) notchSize, Bitmap.Config.ARGB_8888);
      leftCanvas = new Canvas(leftBitmap);
    }
    if (rightBitmap == null || rightCanvas == null) {
      //右侧圆弧画布
      rightBitmap = Bitmap.createBitmap((int) notchSize, (int) notchSize,
          Bitmap.Config.ARGB_8888);
      rightCanvas = new Canvas(rightBitmap);
    }

  }
}
