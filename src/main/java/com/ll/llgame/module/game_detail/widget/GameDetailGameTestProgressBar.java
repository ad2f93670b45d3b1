/*
 * Draws a horizontal row of labelled milestone nodes over a line and fills the line up to the last
 * node whose threshold the progress has passed. setData supplies the nodes and setType picks one
 * of two layouts; setProgress must be called after setData because it reads the node list, and it
 * resets the paint colours and text size and then triggers a redraw. onDraw first paints the full
 * unfilled line and every node with its label. It then paints the filled segment, recolours the
 * passed nodes and highlights the label of the last passed node. onMeasure sizes the height to fit
 * the bar plus one line of text when the parent does not fix it.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ll.jiaoyi.R;

import util.DensityUtil;

import java.util.List;

import progress.ProgressNode;

public class GameDetailGameTestProgressBar extends View {
	/**
	 * Node radii and side padding in pixels, computed from dp when the view is constructed.
	 */
	public int nodeRadius = DensityUtil.dpToPx(getContext(), 4.f);
	public int innerRadius = DensityUtil.dpToPx(getContext(), 2.f);
	public int horizontalPadding = DensityUtil.dpToPx(getContext(), 10.f);
	public Paint progressPaint;
	public Paint knobPaint;
	public Paint trackPaint;
	public Paint outerCirclePaint;
	public Paint innerCirclePaint;
	public Paint linePaint;

	/**
	 * Compared by unboxing in onDraw, so it must be set through setProgress before the first draw.
	 */
	public Long progress;
	public float barHeight;
	/**
	 * The passed-node loops stop at the first threshold the progress does not exceed, so
	 * thresholds are expected in ascending order.
	 */
	public List<ProgressNode> nodes;
	public Paint textPaint;
	public float textOffset;
	/**
	 * 1 places the first and last nodes at the line's ends; 2 leaves one block of space before the
	 * first node. Any other value draws nothing.
	 */
	public int displayType = 1;

	public GameDetailGameTestProgressBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initPaints();
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		// Scales by the scaled density and adds 0.5 before truncating, so the result rounds to the
		// nearest pixel, e.g. 10 at a scale of 2.0 gives 20.
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (dpValue * scale + 0.5f);
	}

	public final float getTextHeight(Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		// Full line height from the top to the bottom of the font metrics; onMeasure uses it for
		// the label row.
		return fm.bottom - fm.top;
	}

	public float getTextHalfWidth(String text) {
		return textPaint.measureText(text) / 2.f;
	}

	public void initPaints() {
		// padding
		setPadding(DensityUtil.dpToPx(getContext(), 3), DensityUtil.dpToPx(getContext(), 3), DensityUtil.dpToPx(getContext(), 3), DensityUtil.dpToPx(getContext(), 3));
		// barHeight is the stroke width of the unfilled line, and half of it is the y coordinate
		// of the line and of every node centre.
		barHeight = DensityUtil.dpToPx(getContext(), 15);
		textOffset = DensityUtil.dpToPx(getContext(), 14);

		// 进度
		progressPaint = new Paint();
		progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setColor(Color.parseColor("#40A5FF"));
		progressPaint.setAntiAlias(true);

		// 圆点
		knobPaint = new Paint();
		knobPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		knobPaint.setStyle(Paint.Style.FILL);
		knobPaint.setColor(Color.WHITE);
		knobPaint.setAntiAlias(true);

		// 背景
		trackPaint = new Paint();
		trackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// These starting colours are replaced by setProgress, which sets new fill, node and label
		// colours.
		trackPaint.setColor(getResources().getColor(R.color.test_reservation_progress_bg_color));
		trackPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 9));
		trackPaint.setStyle(Paint.Style.FILL);
		trackPaint.setStrokeCap(Paint.Cap.ROUND);

		// 圆点中的圆
		outerCirclePaint = new Paint();
		outerCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		outerCirclePaint.setStyle(Paint.Style.FILL);
		outerCirclePaint.setColor(getResources().getColor(R.color.test_reservation_progress_circle_out_default_color));
		outerCirclePaint.setAntiAlias(true);

		innerCirclePaint = new Paint();
		innerCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		innerCirclePaint.setStyle(Paint.Style.FILL);
		innerCirclePaint.setColor(getResources().getColor(R.color.test_reservation_progress_bg_color));
		innerCirclePaint.setAntiAlias(true);

		linePaint = new Paint();
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(getResources().getColor(R.color.test_reservation_progress_bg_color));
		linePaint.setStrokeWidth(barHeight);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		// 文字
		textPaint = new Paint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(getResources().getColor(R.color.common_979ca5));
		textPaint.setTextSize(dpToPx(getContext(), 10));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Resets the label colour because the previous draw left the highlight colour on
		// textPaint.
		textPaint.setColor(getResources().getColor(R.color.common_979ca5));

		int maxWidth = getWidth();
		int blockWidth = 0;
		float p = 0;
		float endPosition = 0;

		if (displayType == 1) {
			endPosition = horizontalPadding;
			// A single node gets one block spanning the width, which avoids dividing by
			// nodes.size() - 1 = 0.
			if (nodes.size() == 1) {
				blockWidth = (maxWidth - horizontalPadding * 2 - nodeRadius * nodes.size());
			} else {
				// E.g. width 300, padding 10, radius 4, the 3 dp gap as 3 px and 4 nodes: (300 -
				// 20 - 16 - 6) / 3 = 86, so node centres sit at 14, 104, 194 and 284.
				blockWidth = (maxWidth - horizontalPadding * 2 - nodeRadius * nodes.size() - DensityUtil.dpToPx(getContext(), 3) * 2) / (nodes.size() - 1);
			}

			// 前导线
			canvas.drawLine(horizontalPadding + nodeRadius, barHeight / 2, maxWidth - horizontalPadding - nodeRadius, barHeight / 2, linePaint);
			// First pass draws every node in the unfilled colours; passed nodes are painted over
			// later.
			for (int i = 0; i < nodes.size(); i++) {
				ProgressNode node = nodes.get(i);
				// 圆点
				canvas.drawCircle(horizontalPadding + blockWidth * i + ((i + 1) * nodeRadius), barHeight / 2, nodeRadius, outerCirclePaint);
				canvas.drawCircle(horizontalPadding + blockWidth * i + ((i + 1) * nodeRadius), barHeight / 2, innerRadius, innerCirclePaint);

				// 为文字区块，这里的长度是圆点到节点的长度，不包含圆点。
				// 文字
				String title = node.label;
				// Centres the label under its node by subtracting half the measured text width.
				canvas.drawText(title, horizontalPadding + ((i + 1) * nodeRadius) + (i * blockWidth) - getTextHalfWidth(title), barHeight + textOffset, textPaint);
			}

			if (nodes.size() == 1) {
				// With one node the fill always runs to the far end, whatever the progress.
				endPosition = maxWidth - (horizontalPadding + nodeRadius);
			} else {

				for (int i = 1; i < nodes.size(); i++) {
					ProgressNode node = nodes.get(i);
					ProgressNode before = nodes.get(i - 1);

					if ((progress > before.threshold) && (progress <= node.threshold)) {
						// p is still 0 here, so the fill ends at the centre of the previous node,
						// e.g. 104 for a progress between the second and third thresholds in the
						// 4-node example.
						endPosition = horizontalPadding + ((i) * nodeRadius) + (blockWidth * p) + (i - 1) * blockWidth;
					}

					if (progress >= node.threshold && (i == (nodes.size() - 1))) {
						p = 1.f;
						// Progress at or past the last threshold fills to the last node's centre:
						// 10 + 4*4 + 86 + 2*86 = 284.
						endPosition = horizontalPadding + ((i + 1) * nodeRadius) + (blockWidth * p) + (i - 1) * blockWidth;
					}
				}
			}

			// 背景
			canvas.drawLine(horizontalPadding + nodeRadius, barHeight / 2, endPosition, barHeight / 2, trackPaint);

			// Index of the last node in the run of passed nodes from the start; it stays -1 if the
			// first threshold is not passed.
			int lastIdx = -1;
			for (int i = 0; i < nodes.size(); i++) {
				ProgressNode node = nodes.get(i);
				if (progress > node.threshold) {
					canvas.drawCircle(horizontalPadding + blockWidth * i + ((i + 1) * nodeRadius), barHeight / 2, nodeRadius, progressPaint);
					canvas.drawCircle(horizontalPadding + blockWidth * i + ((i + 1) * nodeRadius), barHeight / 2, innerRadius, knobPaint);

					lastIdx = i;
				} else {
					break;
				}
			}

			if (lastIdx >= 0) {
				ProgressNode node = nodes.get(lastIdx);
				// Only the last passed node's label is redrawn in the highlight colour. The colour
				// stays on textPaint until the next draw or setProgress resets it.
				textPaint.setColor(getResources().getColor(R.color.test_reservation_progress_title_color));
				// 文字
				String title = node.label;
				canvas.drawText(title, horizontalPadding + ((lastIdx + 1) * nodeRadius) + (lastIdx) * blockWidth - getTextHalfWidth(title), barHeight + textOffset, textPaint);
			}
		} else if (displayType == 2) {
			// E.g. width 300, padding 10, radius 4 and 4 nodes: (300 - 20 - 16) / 5 = 52, giving
			// centres at 66, 122, 178 and 234.
			blockWidth = (maxWidth - horizontalPadding * 2 - nodeRadius * nodes.size()) / (nodes.size() + 1);
			endPosition = horizontalPadding;

			// 前导线
			canvas.drawLine(horizontalPadding + nodeRadius, barHeight / 2, maxWidth - horizontalPadding - nodeRadius, barHeight / 2, linePaint);
			for (int i = 0; i < nodes.size(); i++) {
				ProgressNode node = nodes.get(i);
				// 圆点
				canvas.drawCircle(horizontalPadding + blockWidth * (i + 1) + ((i + 1) * nodeRadius), barHeight / 2, nodeRadius, outerCirclePaint);
				canvas.drawCircle(horizontalPadding + blockWidth * (i + 1) + ((i + 1) * nodeRadius), barHeight / 2, innerRadius, innerCirclePaint);

				// 为文字区块，这里的长度是圆点到节点的长度，不包含圆点。
				// 文字
				String title = node.label;
				canvas.drawText(title, horizontalPadding + ((i + 1) * nodeRadius) + (i * blockWidth) + blockWidth - getTextHalfWidth(title), barHeight + textOffset, textPaint);
			}

			// A zero-threshold sentinel stands in for the node before the first, so any positive
			// progress at or below the first threshold lands in that first range.
			ProgressNode before = new ProgressNode();
			before.threshold = 0L;

			for (int i = 0; i < nodes.size(); i++) {
				ProgressNode node = nodes.get(i);

				if (i > 0) {
					before = nodes.get(i - 1);
				}
				if ((progress > before.threshold) && (progress <= node.threshold)) {
					// With p at 0 this is the centre of node i - 1, e.g. 122 for progress within
					// the third node's range; for i = 0 it is the padding edge.
					endPosition = horizontalPadding + ((i) * nodeRadius) + (i * blockWidth * p) + (i) * blockWidth;
				}

				// 如果已满，将横线填满
				if (i == (nodes.size() - 1) && (progress >= node.threshold)) {
					// A full bar runs past the last node by one block: 10 + 3*4 + 52 + 4*52 = 282.
					endPosition = horizontalPadding + ((nodes.size() - 1) * nodeRadius) + (blockWidth) + (nodes.size() * blockWidth);
				}
			}

			// 背景
			canvas.drawLine(horizontalPadding + nodeRadius, barHeight / 2, endPosition, barHeight / 2, trackPaint);

			int lastIdx = -1;
			for (int i = 0; i < nodes.size(); i++) {
				ProgressNode node = nodes.get(i);
				if (progress > node.threshold) {
					canvas.drawCircle(horizontalPadding + blockWidth * (i + 1) + ((i + 1) * nodeRadius), barHeight / 2, nodeRadius, progressPaint);
					canvas.drawCircle(horizontalPadding + blockWidth * (i + 1) + ((i + 1) * nodeRadius), barHeight / 2, innerRadius, knobPaint);
					lastIdx = i;
				} else {
					break;
				}
			}

			if (lastIdx >= 0) {
				ProgressNode node = nodes.get(lastIdx);
				textPaint.setColor(getResources().getColor(R.color.test_reservation_progress_title_color));
				// 文字
				String title = node.label;
				// With p at 0 the x coordinate matches the label position used in the first pass,
				// so the highlight redraws over the same text.
				canvas.drawText(title, horizontalPadding + ((lastIdx + 1) * nodeRadius) + ((lastIdx + 1) * blockWidth * p) + (lastIdx + 1) * blockWidth - getTextHalfWidth(title), barHeight + textOffset, textPaint);
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the height spec is rewritten; the width spec is passed through unchanged.
		int w = MeasureSpec.getSize(heightMeasureSpec);
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			w = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		} else if ((mode == MeasureSpec.AT_MOST) && (getParent() instanceof ViewGroup) && (w == ViewGroup.LayoutParams.MATCH_PARENT)) {
			// 指定了match_parent，但传递的是at_most
			w = MeasureSpec.makeMeasureSpec(((ViewGroup) getParent()).getMeasuredHeight(), MeasureSpec.AT_MOST);
		} else {
			// 其实应该是wrap_content，但是。
			w = MeasureSpec.makeMeasureSpec((int) (barHeight + getTextHeight(textPaint) + textOffset), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, w);
	}

	/**
	 * Does not redraw; setProgress reads this list and calls invalidate.
	 */
	public void setData(List<ProgressNode> nodes) {
		this.nodes = nodes;
	}

	public void setProgress(Long p) {
		// Puts the fill colours in place; until the first call the paints keep their initPaints
		// colours.
		trackPaint.setColor(getResources().getColor(R.color.test_reservation_progress_tina_color));
		progressPaint.setColor(getResources().getColor(R.color.test_reservation_progress_circle_out_color));
		knobPaint.setColor(getResources().getColor(R.color.test_reservation_progress_tina_color));
		textPaint.setColor(getResources().getColor(R.color.common_979ca5));
		textPaint.setTextSize(dpToPx(getContext(), 10));

		// 多于六个节点且首个标题不少于四个字时缩小字体
		if (nodes.size() > 6 && nodes.get(0).label.length() >= 4) {
			textPaint.setTextSize(dpToPx(getContext(), 8));
		}
		// The shrunken text size stays in effect until the next setProgress call recomputes it.
		this.progress = p;
		invalidate();
	}

	public void setType(int newType) {
		// No redraw is requested, so the new layout appears on the next invalidate, e.g. from
		// setProgress.
		this.displayType = newType;
	}
}
