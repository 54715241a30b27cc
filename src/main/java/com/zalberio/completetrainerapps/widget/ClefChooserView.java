/*
 * Draws a five-line staff with a row of clef bitmaps, one per added clef, in equal-width columns,
 * and lets the user toggle clefs by tapping or dragging across them. The lists clefs, clefStates
 * and clefFocused share indices, and addClef appends to all three. onSizeChanged stores the size
 * and marks the layout dirty. The next onDraw recomputes spacing, loads bitmaps from the style and
 * caches the geometry that onTouchEvent later reuses to map x positions to columns. A touch
 * focuses clefs during the gesture, and on release the selection of each focused clef is flipped.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import style.DefaultStaffStyle;
import style.DisplayStyle;

import strings.StringUtils;
import ui.ViewUtils;

public class ClefChooserView extends View {

	/**
	 * These three lists are indexed alike. Lookups use indexOf, so a duplicate clef value resolves
	 * to its first occurrence for both selection and focus.
	 */
	public final ArrayList<Integer> clefs = new ArrayList<Integer>();
	public final ArrayList<Boolean> clefStates = new ArrayList<Boolean>();
	public final ArrayList<Boolean> clefFocused = new ArrayList<Boolean>();
	/**
	 * When false, no highlight is drawn and onTouchEvent returns false without consuming events.
	 */
	public boolean selectable = true;
	public int viewWidth = 0;
	public int viewHeight = 0;
	public DisplayStyle style;

	/**
	 * Optional container that is told to stop or resume intercepting touches during a drag, so a
	 * scrolling parent does not take the gesture over; null skips those calls.
	 */
	public ViewGroup parentView;

	public Bitmap trebleBitmap;
	public Bitmap bassBitmap;
	public Bitmap altoBitmap;

	public int bitmapHeight;
	public int bitmapWidth;

	public int cornerRadiusX;
	public int cornerRadiusY;

	public int gapSize;
	public int strokeWidth;
	public int lineSpacing;
	public int centerX;
	public int centerY;

	/**
	 * Width of each clef's equal share of the view. It is 0 when there are no clefs, and also 0
	 * until the first dirty layout pass in onDraw, so touches before then match only x = 0.
	 */
	public int columnWidth;
	public int highlightWidth;

	// We need to delay some layout calculation until onSizeChanged is called.
	public boolean layoutDirty = true;

	public boolean touchInProgress = false;
	public int
	// ATTENTION: This int HAS to be
	// set to zero whenever touchInProgress goes false
	touchMode = 0; // See TOUCH_MODE_* constants

	public final Paint linePaint = new Paint();
	public final Paint bitmapPaint = new Paint();
	public final Paint highlightPaint = new Paint();

	private static final int TOUCH_MODE_SELECT = 1;
	private static final int TOUCH_MODE_DESELECT = 2;

	public ClefChooserView(Context context, AttributeSet attrs) {
		super(context, attrs);

		linePaint.setColor(ViewUtils.getColor(2130968711, getContext()));
		
		highlightPaint.setColor(ViewUtils.getColor(2130968681, getContext()));
		highlightPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Appends the clef, unfocused, to all three lists and forces a layout pass so columnWidth
	 * reflects the new count; it does not call invalidate.
	 */
	public final void addClef(int clef, boolean selected) {
		clefs.add(clef);
		clefStates.add(selected);
		clefFocused.add(Boolean.valueOf(false));

		layoutDirty = true;
	}

	/**
	 * Values not in the list report false.
	 */
	public final boolean isClefSelected(int clef) {
		int clefIndex = clefs.indexOf(clef);
		if (clefIndex == -1) {
			return false;
		} else {
			return clefStates.get(clefIndex);
		}
	}

	/**
	 * Only ever sets focus; clearing happens in onTouchEvent on release or cancel. Values not in
	 * the list are ignored without a redraw.
	 */
	public final void focusClef(int clef) {

		int clefIndex = clefs.indexOf(clef);
		if (clefIndex == -1) {
			return;
		}

		clefFocused.set(clefIndex, true);
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// There is nothing to lay out before the first onSizeChanged.
		if (viewWidth == 0 || viewHeight == 0) {
			return;
		}

		if (layoutDirty) {

			layoutDirty = false;

			// A null style falls back to DefaultStaffStyle on the first layout pass.
			if (style == null) {
				style = new DefaultStaffStyle();
			}

			centerY = viewHeight / 2;
			centerX = viewWidth / 2;

			// The staff takes about 45% of the view height: with viewHeight 200, (90 - 2) / 4
			// gives lineSpacing 22, so the five lines span 88 pixels around centerY.
			lineSpacing = (int) (((int) (viewHeight * 0.45f) - 2) / 4.0f);
			// Line thickness is the spacing divided by the style's density, rounded to nearest;
			// gapSize is the clear space left between lines.
			strokeWidth = (int) (lineSpacing / style.getDensity() + 0.5f);
			gapSize = lineSpacing - strokeWidth;

			linePaint.setStrokeWidth(strokeWidth);

			// This equals 4 * lineSpacing + strokeWidth, the full staff height including both
			// outer strokes. With lineSpacing 22 and strokeWidth 2 that is 90, and the bitmap is
			// twice as tall, 180.
			bitmapWidth = 4 * gapSize + 5 * strokeWidth;
			bitmapHeight = 2 * bitmapWidth;

			// Bitmaps are reloaded on every dirty pass so they match the current size and style.
			trebleBitmap = style.loadBitmap(getContext(), "g2", bitmapWidth, bitmapHeight);
			bassBitmap = style.loadBitmap(getContext(), "f4", bitmapWidth, bitmapHeight);
			altoBitmap = style.loadBitmap(getContext(), "c3", bitmapWidth, bitmapHeight);

			columnWidth = !clefs.isEmpty() ? (viewWidth / clefs.size()) : 0;

			// The highlight is a rounded rectangle as wide as the bitmap, with corners a quarter
			// of that width.
			highlightWidth = bitmapWidth;
			cornerRadiusX = highlightWidth / 4;
			cornerRadiusY = cornerRadiusX;
		}

		// Draw the staff lines
		for (int i = -2; i <= 2; i++) {
			float y = centerY - (i * lineSpacing);
			canvas.drawLine(0, y, viewWidth, y, linePaint);
		}
		
		Bitmap bitmap;
		int offset;
		
		// Column c is centered at centerX + (c + 0.5 - middleIndex) * columnWidth. With 3 clefs in
		// a 300-wide view, columnWidth 100 and middleIndex 1.5 place the centers at 50, 150 and
		// 250.
		float middleIndex = clefs.size() / 2.0f;

		// Draw the clef symbols
		for (int c = 0; c < clefs.size(); c++) {
			
			int clef = clefs.get(c);
			
			// Draw the highlight
			if (selectable) {
				boolean selected = isClefSelected(clef);
				int clefIndex = clefs.indexOf(clef);
				boolean focused = clefIndex != -1 && clefFocused.get(clefIndex);
				// A selected clef shows the highlight unless it is focused, and an unselected one
				// shows it only while focused, so during a drag the highlight previews the state
				// each focused clef will take on release.
				if (selected ^ focused) {
					float highlightX = centerX + (c + 0.5f - middleIndex) * columnWidth;
					canvas.drawRoundRect(highlightX - highlightWidth * 0.5f, 0, highlightX + highlightWidth * 0.5f, viewHeight, cornerRadiusX, cornerRadiusY, highlightPaint);
				}
			}

			// Draw the bitmap, shifted vertically by whole line spacings
			switch (clef) {
			// Each clef value picks one of three bitmaps plus a shift in line spacings; any value
			// outside 1 to 9 draws the treble bitmap unshifted.
			case 1:
				bitmap = trebleBitmap;
				offset = 1;
				break;
			case 2:
				bitmap = trebleBitmap;
				offset = 0;
				break;
			case 3:
				bitmap = bassBitmap;
				offset = 1;
				break;
			case 4:
				bitmap = bassBitmap;
				offset = 0;
				break;
			case 5:
				bitmap = bassBitmap;
				offset = -1;
				break;
			case 6:
				bitmap = altoBitmap;
				offset = 2;
				break;
			case 7:
				bitmap = altoBitmap;
				offset = 1;
				break;
			case 8:
				bitmap = altoBitmap;
				offset = 0;
				break;
			case 9:
				bitmap = altoBitmap;
				offset = -1;
				break;
			default:
				bitmap = trebleBitmap;
				offset = 0;
				break;
			}

			// Positive offsets move the bitmap down the canvas: offset 1 with lineSpacing 22
			// lowers it 22 pixels from centered.
			if (offset != 0) {
				offset = offset * lineSpacing;
			}

			// The bitmap's left edge is half its width left of the column center, and its vertical
			// middle sits on centerY before the offset is added.
			float bitmapX = centerX + (c + 0.5f - middleIndex) * columnWidth - bitmapWidth * 0.5f;
			canvas.drawBitmap(bitmap, bitmapX, centerY - bitmapHeight * 0.5f + offset, bitmapPaint);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Only records the size; geometry is recomputed lazily in the next onDraw.
		viewWidth = w;
		viewHeight = h;

		layoutDirty = true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent e) {

		if (!selectable) {
			return false;
		}

		float x = e.getX();
		float y = e.getY();

		// -666 marks that the touch hit no column.
		int tappedClef = -666;
		
		float middleIndex = clefs.size() / 2.0f;
		
		for (int c = 0; c < clefs.size(); c++) {
			// Column bounds are inclusive on both sides, so an x on a shared edge goes to the
			// lower-indexed column because the loop stops at the first match.
			float left = centerX + (c + 0.5f - middleIndex) * columnWidth - columnWidth * 0.5f;
			float right = centerX + (c + 0.5f - middleIndex) * columnWidth + columnWidth * 0.5f;
			if (x >= left && x <= right) {
				tappedClef = clefs.get(c);
				break;
			}
		}

		// If we are touching the view outside its visible area, figure out if
		// we are still on the clef columns and determine the new
		// clef
		if (y < 0 || y > viewHeight
				|| x < 0 || x > viewWidth) {

			// Dragging off the left edge at a height within the view, with more than one clef
			// already focused, maps to the first clef.
			if (x < 0 && y >= 0 && y <= viewHeight && clefs.size() > 1 && getNumberOfFocusedClefs() > 1) {
				tappedClef = clefs.get(0);
			} else if (x > viewWidth && y >= 0 && y <= viewHeight && clefs.size() > 1 && getNumberOfFocusedClefs() > 1) {
				tappedClef = (Integer) StringUtils.getElement(clefs, 1);
			} else {
				// Any other position off the view hits nothing and lets the parent intercept
				// touches again.
				tappedClef = -666;
				if (parentView != null) {
					parentView.requestDisallowInterceptTouchEvent(false);
				}
			}
		}

		// On press, the parent is stopped from intercepting and the pressed clef is focused. The
		// mode records that clef's current state: TOUCH_MODE_SELECT if it was selected,
		// TOUCH_MODE_DESELECT otherwise.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			if (parentView != null) {
				parentView.requestDisallowInterceptTouchEvent(true);
			}
			touchInProgress = true;

			focusClef(tappedClef);
			
			if (isClefSelected(tappedClef)) {
				touchMode = TOUCH_MODE_SELECT;
			} else {
				touchMode = TOUCH_MODE_DESELECT;
			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE
				&& touchInProgress) {
			// While moving, only clefs that share the pressed clef's state get focused, so one
			// drag never mixes the two directions. Focus, once set, stays until release.
			if (touchMode == TOUCH_MODE_SELECT) {
				if (isClefSelected(tappedClef)) {
					focusClef(tappedClef);
				}

			} else if (touchMode == TOUCH_MODE_DESELECT) {
				if (!isClefSelected(tappedClef)) {
					focusClef(tappedClef);
				}
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP
				&& tappedClef != -666 && touchInProgress) {
			// A release over a column applies the gesture: in TOUCH_MODE_SELECT every focused clef
			// becomes unselected, in TOUCH_MODE_DESELECT every focused clef becomes selected, and
			// focus is cleared.
			if (touchMode == TOUCH_MODE_SELECT) {
				for (int i = 0; i < clefFocused.size(); i++) {
					if (clefFocused.get(i)) {
						clefStates.set(i, false);
						clefFocused.set(i, false);
					}
				}
				invalidate();
			} else if (touchMode == TOUCH_MODE_DESELECT) {
				for (int i = 0; i < clefFocused.size(); i++) {
					if (clefFocused.get(i)) {
						clefStates.set(i, true);
						clefFocused.set(i, false);
					}
				}
				invalidate();
			}

			touchInProgress = false;
			touchMode = 0;

			if (parentView != null) {
				parentView.requestDisallowInterceptTouchEvent(false);
			}
		} else if ((touchInProgress)
				&& (e.getAction() == MotionEvent.ACTION_CANCEL || e
						.getAction() == MotionEvent.ACTION_UP)) {
			// A release with no column hit, or a cancel, discards the gesture by clearing all
			// focus without changing any selection.
			touchInProgress = false;
			touchMode = 0;

			// Unfocus all focused tokens
			for (int i = 0; i < clefFocused.size(); i++) {
				clefFocused.set(i, false);
			}

			invalidate();

			if (parentView != null) {
				parentView.requestDisallowInterceptTouchEvent(false);
			}
		}

		return true;
	}

	public void setIsSelectable(boolean selectable) {
		this.selectable = selectable;
	}
	
	/**
	 * Counts the true entries in clefFocused; onTouchEvent maps off-edge drags only once a drag
	 * already covers more than one clef.
	 */
	private int getNumberOfFocusedClefs() {
		int focusedClefs = 0;
		for (int c = 0; c < clefFocused.size(); c++) {
			if (clefFocused.get(c)) {
				focusedClefs++;
			}
		}
		return focusedClefs;
	}

	public void setViewToDisallowInterceptTouchEvent(ViewGroup parentView) {
		this.parentView = parentView;
	}

	/**
	 * This is an identity comparison: the same instance keeps the cached layout, while a different
	 * one forces the bitmaps to reload on the next draw. No invalidate is issued.
	 */
	public void setStyle(DisplayStyle style) {
		if (this.style != style) {
			this.style = style;
			layoutDirty = true;
		}
	}
}
