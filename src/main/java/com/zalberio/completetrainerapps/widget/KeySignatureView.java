/*
 * Draws a five-line staff with a key signature's sharps or flats centered on it, and acts as a
 * single toggle that the user taps to select or deselect. The sign of keySignature picks sharps
 * when positive, flats when negative, and nothing at zero. onSizeChanged and setKeySignature mark
 * the layout dirty, and the next onDraw recomputes spacing and loads only the bitmap the current
 * sign needs. focused tracks a press in progress and is drawn with the same highlight as selected.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.KeySignature;

import style.DefaultStaffStyle;
import style.DisplayStyle;

import ui.ViewUtils;

public class KeySignatureView extends View {

	public int keySignature = 0;
	public boolean selected;
	public boolean focused; // The user is touching the key signature

	public int viewWidth = 0;
	public int viewHeight = 0;
	public DisplayStyle style;

	public Bitmap sharpBitmap;
	public Bitmap flatBitmap;

	public int symbolWidth;
	public int symbolHeight;
	public int halfSymbolWidth;
	public int symbolOffset;
	public int sharpSpacing;
	public int flatSpacing;

	public int cornerRadiusX;
	public int cornerRadiusY;

	public int gapSize;
	public int strokeWidth;
	public int lineSpacing;
	public int centerX;
	public int centerY;

	// We need to delay some layout calculation until onSizeChanged is called.
	public boolean layoutDirty = true;

	public final Paint linePaint = new Paint();
	public final Paint symbolPaint = new Paint();
	public final Paint highlightPaint = new Paint();

	public KeySignatureView(Context context, AttributeSet attrs) {
		super(context, attrs);

		linePaint.setColor(ViewUtils.getColor(2130968711, getContext()));
		
		highlightPaint.setColor(ViewUtils.getColor(2130968681, getContext()));
		highlightPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Private, so only the touch handler sets focus directly.
	 */
	private void setKeySignatureFocused(boolean focused) {
		this.focused = focused;
		invalidate();
	}

	/**
	 * Clears focus along with setting the new selection, so a released press leaves no lingering
	 * highlight.
	 */
	public void setKeySignatureSelected(boolean selected) {
		this.selected = selected;
		this.focused = false;
		invalidate();
	}

	/**
	 * Marks the layout dirty so the next draw loads the sharp or flat bitmap matching the new
	 * sign; a bitmap the sign does not need is left as it was.
	 */
	public final void setKeySignature(int keySignature, boolean selected) {
		this.keySignature = keySignature;
		this.selected = selected;
		layoutDirty = true;
		invalidate();
	}
	
	public int getKeySignature() {
		return keySignature;
	}

	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (viewWidth == 0 || viewHeight == 0) {
			return;
		}

		if (layoutDirty) {

			layoutDirty = false;

			if (style == null) {
				style = new DefaultStaffStyle();
			}

			centerY = viewHeight / 2;
			centerX = viewWidth / 2;

			// The staff spans half the view height: with viewHeight 100, (50 - 2) / 4 gives
			// lineSpacing 12.
			lineSpacing = (int) (((int) (viewHeight * 0.5f) - 2) / 4.0f);
			strokeWidth = (int) (lineSpacing / style.getDensity() + 0.5f);
			gapSize = lineSpacing - strokeWidth;

			linePaint.setStrokeWidth(strokeWidth);

			// This equals 2 * lineSpacing + strokeWidth. The bitmap is 2.2 times as tall, and
			// symbolOffset, 1.1 times the width, is about half that height, so subtracting it
			// centers the bitmap vertically on its target y.
			symbolWidth = 2 * gapSize + 3 * strokeWidth;
			symbolHeight = (int)(symbolWidth * 2.2f);
			halfSymbolWidth = symbolWidth / 2;
			symbolOffset = (int)(symbolWidth * 1.1f);
			
			if(keySignature > 0) {
				sharpBitmap = style.loadSymbolBitmap(getContext(), "sharp", symbolWidth, symbolHeight);
			}
			if(keySignature < 0) {
				flatBitmap = style.loadSymbolBitmap(getContext(), "flat", symbolWidth, symbolHeight);
			}
			
			// Symbols step by 0.55 of their width, so neighbouring symbols overlap horizontally.
			sharpSpacing = (int) (0.55f * symbolWidth);
			flatSpacing = sharpSpacing;

			// The corner radius is derived from the view width, and the highlight covers the whole
			// view.
			cornerRadiusX = viewWidth / 4;
			cornerRadiusY = cornerRadiusX;
		}

		// Draw the staff lines
		for (int i = -2; i <= 2; i++) {
			float y = centerY - (i * lineSpacing);
			canvas.drawLine(0, y, viewWidth, y, linePaint);
		}
		
		// Draw the highlight
		if (selected || focused) {
			canvas.drawRoundRect(0, 0, viewWidth, viewHeight, cornerRadiusX, cornerRadiusY, highlightPaint);
		}
		
		float startX;
		int keySignatureSharpPositions[];
		int keySignatureFlatPositions[];
		if (keySignature > 0) {
			// Draw the key signature sharps
			int numberOfSharps = KeySignature.getNumberOfSharps(keySignature);
			keySignatureSharpPositions = Clef.getKeySignatureSharpPositions(2);
			// The first symbol is centered 2.5 spacings left of centerX and each later one a
			// spacing further right; subtracting halfSymbolWidth centers each bitmap on its slot.
			startX = centerX - sharpSpacing * 2.5f;
			for (int i = 0; i < numberOfSharps; i++) {
									
				// Each position step is half a line spacing upward, with position 4 on the middle
				// line, so position 8 lands 2 line spacings above centerY.
				canvas.drawBitmap(sharpBitmap, startX + sharpSpacing * i - halfSymbolWidth, centerY
						- (keySignatureSharpPositions[i] - 4) * lineSpacing * 0.5f - symbolOffset, symbolPaint);
			}
		} else if (keySignature < 0) {
			// Draw the key signature flats
			int numberOfFlats = KeySignature.getNumberOfFlats(keySignature);
			keySignatureFlatPositions = Clef.getKeySignatureFlatPositions(2);
			// Flats start from sharpSpacing; flatSpacing is set equal to it, so the flats follow
			// the same horizontal layout as the sharps.
			startX = centerX - sharpSpacing * 2.5f;
			for (int i = 0; i < numberOfFlats; i++) {
									
				canvas.drawBitmap(flatBitmap, startX + flatSpacing * i - halfSymbolWidth, centerY
						- (keySignatureFlatPositions[i] - 4) * lineSpacing * 0.5f - symbolOffset, symbolPaint);
			}
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;

		layoutDirty = true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent e) {

		float x = e.getX();
		float y = e.getY();

		// If we are touching the view outside its visible area, clean up
		// leftover-artifacts
		if ((y < 0 || y > viewHeight
				|| x < 0 || x > viewWidth)) {
			// Leaving the view's bounds mid-press drops the focus, so a later release inside will
			// not select the view.
			if (focused) {
				setKeySignatureFocused(false);
			}
		}

		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			// Only an unselected view is focused on press. A selected view stays unfocused, which
			// is what lets the release branch tell the two cases apart.
			if (!selected) {
				setKeySignatureFocused(true);
			}

		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {

		} else if (e.getAction() == MotionEvent.ACTION_UP
				&& (x >= 0 && x <= viewWidth) && (y >= 0 && y <= viewHeight)) {

			// A release inside toggles the view. A selected view is deselected, which also clears
			// focus so the next check fails; an unselected view that was focused on press becomes
			// selected.
			if (selected) {
				setKeySignatureSelected(false);
			}

			if (focused) {
				setKeySignatureSelected(true);
			}

		} else if ((e.getAction() == MotionEvent.ACTION_CANCEL || e
				.getAction() == MotionEvent.ACTION_UP)) {

			// A release outside the view, or a cancel, just drops any pending focus.
			setKeySignatureFocused(false);
		}
		
		// Every event is consumed, so the view keeps receiving the move and release events of its
		// press.
		return true;
	}

	/**
	 * A same-instance call keeps the cached layout; no redraw is requested either way.
	 */
	public void setStyle(DisplayStyle style) {
		if (this.style != style) {
			this.style = style;
			layoutDirty = true;
		}
	}
}
