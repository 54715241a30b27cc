/*
 * Staff view that draws one key signature as a row of sharps or flats on five lines and toggles a
 * selected state when tapped. Layout values and bitmaps are rebuilt in onDraw whenever a size,
 * key, style or paint change has set layoutDirty. A touch-down on an unselected view focuses it.
 * Lifting inside the view toggles the selection, and leaving the view or cancelling clears the
 * focus.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.util.ContextUtils;

import com.zalberio.completemusicreadingtrainer.R;

import music.drawing.staff.style.DefaultStaffStyle;
import music.drawing.staff.style.StaffStyle;
import music.drawing.theory.StaffPositions;

public class KeySignatureView extends View {
	/**
	 * A positive value counts sharps, a negative value counts flats, and zero draws a bare staff.
	 */
	public int keySignature = 0;
	public StaffStyle style;
	public boolean selected = false;
	/**
	 * Temporary highlight for a touch that began on an unselected view; selecting, deselecting or
	 * leaving the view clears it.
	 */
	public boolean focused = false;

	public int centerX;
	public int centerY;
	public int viewWidth = 0;
	public int viewHeight = 0;
	public int strokeWidth;

	public int lineSpacing;
	public int lineGap;
	public int signatureHeight;
	public int bitmapHeight;
	public int bitmapHalfWidth;
	public int bitmapOffsetY;
	public int accidentalSpacing;
	public int flatSpacing;
	public Bitmap flatBitmap;
	public Bitmap sharpBitmap;
	public Paint linePaint;
	public Paint accidentalPaint;
	public Paint highlightPaint;
	public RectF rect;
	public int cornerRadius;
	public int cornerRadiusY;

	public boolean layoutDirty;


	public KeySignatureView(Context context) {
		super(context);
		initPaints();
	}

	public KeySignatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void setKeySigntaureFocused(boolean focused) {
		this.focused = focused;
		invalidate();
	}

	/**
	 * Does not invalidate; the new key appears at the next draw, which also rebuilds the bitmaps
	 * because layoutDirty is set.
	 */
	public void setKeySignature(int keySignature, boolean selected) {
		this.keySignature = keySignature;
		this.selected = selected;
		// Trigger a re-layout when the key signature is set
		layoutDirty = true;
	}

	public boolean isKeySignatureSelected() {
		return selected;
	}
	
	public int getKeySigntaure() {
		return keySignature;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewWidth != 0 && viewHeight != 0) {
			if (layoutDirty) {
				layoutDirty = false;
				if (style == null) {
					style = new DefaultStaffStyle();
				}
				centerY = viewHeight / 2;
				centerX = viewWidth / 2;
				// The staff is half the view height, minus 2 px, over four gaps; for example, a
				// 100 px view gives (50 - 2) / 4 = 12 px.
				lineSpacing = (int)(((int)(viewHeight * 0.5f) - 2) / 4.0f);
				float strokeSize = style.getLineSpacingRatio();
				strokeWidth = (int)((lineSpacing / strokeSize) + 0.5f);
				lineGap = lineSpacing - strokeWidth;
				linePaint.setStrokeWidth(strokeWidth);
				// signatureHeight spans three lines and two gaps. Bitmaps are requested at 2.2
				// times that height and raised by half of it (1.1 times), which centres them on
				// their staff position.
				signatureHeight = (strokeWidth * 3) + (lineGap * 2);
				bitmapHeight = (int)(2.2f * signatureHeight);
				bitmapHalfWidth = signatureHeight / 2;
				bitmapOffsetY = (int)(1.1f * signatureHeight);
				// Only the bitmap for the current sign is built, and the draw loops use only the
				// matching one.
				if (keySignature > 0) {
					sharpBitmap = style.getSharpBitmap(getContext(), signatureHeight, bitmapHeight);
				}
				if (keySignature < 0) {
					flatBitmap = style.getFlatBitmap(getContext(), signatureHeight, bitmapHeight);
				}
				// Sharps and flats use the same spacing, 0.55 times signatureHeight.
				flatSpacing = accidentalSpacing = (int)(0.55f * signatureHeight);

				cornerRadius = viewWidth / 4;
				cornerRadiusY = cornerRadius / 1;
			}

			for(int i = -2; i <= 2; i++) {
				canvas.drawLine(0, centerY - (i * lineSpacing), viewWidth, centerY - (i * lineSpacing), linePaint);
			}

			// The highlight fills the whole view, drawn over the staff lines and under the
			// accidentals.
			if (isKeySignatureSelected() || focused) {
				if (Build.VERSION.SDK_INT >= 21) {
					canvas.drawRoundRect(0, 0, viewWidth, viewHeight, cornerRadius, cornerRadiusY, highlightPaint);
				} else {
					rect.set(0, 0, viewWidth, viewHeight);
					canvas.drawRoundRect(rect, cornerRadius, cornerRadiusY, highlightPaint);
				}
			}

			// accidental positions are taken for the treble clef (2)
			if (keySignature > 0) {
				int[] positions = StaffPositions.getSharpPositions(2);
				int offsetBy = keySignature > 0 ? keySignature : 0; 
				for (int i = 0; i < offsetBy; i++) {
					// The row starts 2.5 spacings left of centre. Each y comes from a staff
					// position, where 4 is the middle line and each step is half a spacing, so
					// position 6 sits one spacing above centre.
					canvas.drawBitmap(sharpBitmap, centerX - accidentalSpacing * 2.5f + accidentalSpacing * i - bitmapHalfWidth, centerY - lineSpacing * (positions[i] - 4) / 2 - bitmapOffsetY, accidentalPaint);
				}
			} else if (keySignature < 0) {
				// The flat count is the magnitude of the negative key.
				int offsetBy = ContextUtils.abs(keySignature); 
				int[] positions = StaffPositions.getFlatPositions(2);
				for (int i = 0; i < offsetBy; i++) {
					canvas.drawBitmap(flatBitmap, centerX - accidentalSpacing * 2.5f + flatSpacing * i - bitmapHalfWidth, centerY - lineSpacing * (positions[i] - 4) / 2 - bitmapOffsetY, accidentalPaint);
				}
			}
			
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		layoutDirty = true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// If the focus is on this view and the touch falls outside
		// of the bounds of this view, cancel the focus
		if ((y < 0 || y > viewHeight || x < 0 || x > viewWidth) && focused) {
			setKeySigntaureFocused(false);
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// If this keySignature isn't selected, focus it
			if (!isKeySignatureSelected()) {
				setKeySigntaureFocused(true);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Nothing to do while moving
		} else if (event.getAction() == MotionEvent.ACTION_UP &&
			 // If touch falls inside the bounds of of the view
			x >= 0 && x <= viewWidth &&
			y >= 0 && y <= viewHeight)
		{
			//toggle
			if (isKeySignatureSelected()) {
				// A release inside toggles: a selected view is deselected, and an unselected one
				// that was focused at touch-down becomes selected. If the finger left and came
				// back, the focus is already gone and nothing is selected.
				setKeySigntaureSelected(false);
			}
			if (focused) {
				// Select it if it was focused by this touch
				setKeySigntaureSelected(true);
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			//if we have left the view, make sure to not focus
			setKeySigntaureFocused(false);
		}
		// Every event is consumed, so the view receives the full gesture.
		return true;
	}

	/**
	 * Also clears the focus, so the highlight afterwards reflects only the selected state.
	 */
	public void setKeySigntaureSelected(boolean selected) {
		this.selected = selected;
		focused = false;
		invalidate();
	}
	
	public void setStyle(StaffStyle staffStyle) {
		if (style != staffStyle) {
			style = staffStyle;
			// Trigger a re-layout when the style changes
			layoutDirty = true;
		}
	}

	public final void initPaints() {
		linePaint = new Paint();
		linePaint.setColor(ContextUtils.getColorFromAttr(getContext(), R.attr.App_DrillStaffLineColor));

		accidentalPaint = new Paint();

		highlightPaint = new Paint();
		highlightPaint.setColor(ContextUtils.getColorFromAttr(getContext(), R.attr.App_DrillCursorColor));
		highlightPaint.setStyle(Paint.Style.FILL);
		rect = new RectF();

		// Trigger a re-layout when paints are initialized
		layoutDirty = true;
	}
}
