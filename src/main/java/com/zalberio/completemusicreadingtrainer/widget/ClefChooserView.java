/*
 * Staff view that draws a row of clef symbols on five lines and lets the user select or deselect
 * clefs by tapping or dragging across them. Three parallel lists hold each slot's clef code, its
 * selected state and a temporary highlight used during a gesture. Layout values are recomputed
 * lazily in onDraw whenever layoutDirty has been set by a size change, a new clef, a new style or
 * paint setup. A touch highlights slots, and on release each highlighted slot takes the state
 * chosen at touch-down before the highlights are cleared.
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
import android.view.ViewGroup;

import common.util.ContextUtils;

import com.zalberio.completemusicreadingtrainer.R;

import music.drawing.staff.style.DefaultStaffStyle;
import music.drawing.staff.style.StaffStyle;

import java.util.ArrayList;

public class ClefChooserView extends View {
	/**
	 * clefs, clefPinned and clefHighlighted are parallel lists: index i in each describes the same
	 * slot, so they grow together only through addClef.
	 */
	public ArrayList<Integer> clefs = new ArrayList<Integer>();
	public ArrayList<Boolean> clefPinned = new ArrayList<>();
	public ArrayList<Boolean> clefHighlighted = new ArrayList<>();
	public StaffStyle style;
	public boolean selectable = true;

	public int centerX;
	public int centerY;
	public int viewWidth = 0;
	public int viewHeight = 0;
	
	public int lineSpacing;
	public int strokeWidth;
	public int lineGap;
	public int bitmapHeight;
	public int clefSize;
	public int clefSlotWidth;
	public int highlightWidth;
	public Bitmap trebleBitmap;
	public Bitmap bassBitmap;
	public Bitmap altoBitmap;
	public Paint linePaint;
	public Paint bitmapPaint;
	public Paint highlightPaint;
	public RectF rect;
	public int cornerRadius;
	public int cornerRadiusY;
	
	/**
	 * Set when the size, clefs, style or paints change; onDraw clears it and rebuilds the derived
	 * sizes and bitmaps before drawing.
	 */
	public boolean layoutDirty;

	public boolean touching = false;
	// 1 = the touch started on a selected clef, dragged clefs get deselected
	// 2 = the touch started on an unselected clef, dragged clefs get selected
	public int touchMode = 0;

	/**
	 * Optional ancestor that is told to stop intercepting touches while a gesture is under way, so
	 * it does not take over a drag across the clefs.
	 */
	public ViewGroup touchParent;

	public ClefChooserView(Context context) {
		super(context);
		initPaints();
	}

	public ClefChooserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	/**
	 * The same clef code can be added twice, but lookups by code through indexOf only ever reach
	 * its first occurrence.
	 */
	public void addClef(int clef, boolean selected) {
		clefs.add(clef);
		clefPinned.add(selected);
		clefHighlighted.add(false);
		// Trigger a re-layout when the clef is added
		layoutDirty = true;
	}

	/**
	 * Unknown clef codes are ignored, including the -666 no-match marker from onTouchEvent.
	 */
	public final void setClefHighlighted(int clef, boolean highlighted) {
		int clefIndex = clefs.indexOf(clef);
		if (clefIndex == -1) {
			return;
		}
		clefHighlighted.set(clefIndex, highlighted);
		invalidate();
	}

	/**
	 * Returns false for a clef code that is not in the list.
	 */
	public boolean isClefSelected(int clef) {
		int clefIndex = clefs.indexOf(clef);
		if (clefIndex == -1) {
			return false;
		}
		return clefPinned.get(clefIndex);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until onSizeChanged has supplied a non-zero size, since every layout
		// value is derived from it.
		if (viewWidth != 0 && viewHeight != 0) {
			if (layoutDirty) {
				layoutDirty = false;
				if (style == null) {
					style = new DefaultStaffStyle();
				}
				// the staff takes up 45% of the view height
				centerY = viewHeight / 2;
				centerX = viewWidth / 2;
				// The staff is 45% of the view height, minus 2 px, split into four gaps; for
				// example, a 200 px high view gives (90 - 2) / 4 = 22 px between line centres.
				lineSpacing = (int)(((int)(viewHeight * 0.45f) - 2) / 4.0f);
				float strokeSize = style.getLineSpacingRatio();
				// Line thickness is the spacing divided by the style's ratio, rounded to the
				// nearest pixel; lineGap is the clear space left between lines.
				strokeWidth = (int)((lineSpacing / strokeSize) + 0.5f);
				lineGap = lineSpacing - strokeWidth;
				linePaint.setStrokeWidth(strokeWidth);
				// clefSize equals the full five-line staff height (four gaps plus five strokes),
				// and the clef bitmaps are requested at twice that height.
				clefSize = (lineGap * 4) + (strokeWidth * 5);
				bitmapHeight = clefSize * 2;
				trebleBitmap = style.getTrebleClefBitmap(getContext(), clefSize, bitmapHeight);
				altoBitmap = style.getAltoClefBitmap(getContext(), clefSize, bitmapHeight);
				bassBitmap = style.getBassClefBitmap(getContext(), clefSize, bitmapHeight);
				// The width is split evenly between slots; with no clefs the slot width stays 0,
				// which avoids dividing by zero.
				clefSlotWidth = clefs.size() > 0 ? viewWidth / clefs.size() : 0;

				highlightWidth = clefSize;
				cornerRadius = highlightWidth / 4;
				// Dividing by 1 keeps the vertical corner radius equal to the horizontal one.
				cornerRadiusY = cornerRadius / 1;
			}

			// Draws five horizontal lines: the middle one at centerY and two above and two below
			// it, lineSpacing apart.
			for(int i = -2; i <= 2; i++) {
				canvas.drawLine(0, centerY - (i * lineSpacing), viewWidth, centerY - (i * lineSpacing), linePaint);
			}

			// Half the slot count; subtracting it from i + 0.5 centres the row, so with 4 clefs
			// slot 0 sits 1.5 slot widths left of centre and slot 3 sits 1.5 to the right.
			float focusTotal =  (clefs.size() / 2f);
			for(int i = 0; i < clefs.size(); i++) {
				int clef = clefs.get(i);
				// vertical offset of the clef, in staff lines
				int offsetY = -1;
				Bitmap bitmap;
				if(selectable) {
					int clefIndex = clefs.indexOf(clef);
					boolean highlighted = clefIndex != -1 && clefHighlighted.get(clefIndex);
					// The box shows when exactly one of selected and highlighted is true, so
					// dragging over a selected clef hides its box and dragging over an unselected
					// one shows a box, previewing the gesture's result.
					if ((isClefSelected(clef) ^ highlighted)) {
						// The drawRoundRect overload with raw coordinates exists from API 21;
						// older versions reuse the preallocated rect instead.
						if (Build.VERSION.SDK_INT >= 21) {
							canvas.drawRoundRect(centerX - (highlightWidth / 2) + (clefSlotWidth * (i + 0.5f - focusTotal)), 0, centerX + (highlightWidth / 2) + (clefSlotWidth * (i + 0.5f - focusTotal)), viewHeight, cornerRadius, cornerRadiusY, highlightPaint);
						} else {
							rect.set(centerX - (highlightWidth / 2) + (clefSlotWidth * (i + 0.5f - focusTotal)), 0, centerX + (highlightWidth / 2) + (clefSlotWidth * (i + 0.5f - focusTotal)), viewHeight);
							canvas.drawRoundRect(rect, cornerRadius, cornerRadiusY, highlightPaint);
						}
					}
				}
				// Picks the bitmap and how many line spacings to shift it downward. Codes outside
				// 1 to 9 fall back to treble with no shift, while codes 5 and 9 keep the initial
				// -1 and move up one spacing.
				switch(clef) {
				case 1:
					bitmap = trebleBitmap;
					offsetY = 1;
					break;
				case 2:
					bitmap = trebleBitmap;
					offsetY = 0;
					break;
				case 3:
					bitmap = altoBitmap;
					offsetY = 1;
					break;
				case 4:
					bitmap = altoBitmap;
					offsetY = 0;
					break;
				case 5:
					bitmap = altoBitmap;
					break;
				case 6:
					bitmap = bassBitmap;
					offsetY = 2;
					break;
				case 7:
					bitmap = bassBitmap;
					offsetY = 1;
					break;
				case 8:
					bitmap = bassBitmap;
					offsetY = 0;
					break;
				case 9:
					bitmap = bassBitmap;
					break;
				default:
					bitmap = trebleBitmap;
					offsetY = 0;
					break;
				}
				offsetY *= lineSpacing;
				// The bitmap is centred horizontally on its slot and vertically on the staff
				// centre, then shifted by the offset.
				canvas.drawBitmap(bitmap, centerX + (clefSlotWidth * (i + 0.5f - focusTotal)) - clefSize / 2, centerY - (bitmapHeight / 2) + offsetY, bitmapPaint); 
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
		if(!selectable) {
			return false;
		}

		float x = event.getX();
		float y = event.getY();

		// In the hit test below, the first slot whose band of width clefSlotWidth contains x wins,
		// and -666 means no clef was hit.
		float focusTotal = (clefs.size() / 2f);
		// Calculate which clef is associated with the touch point
		int clefFound = -666;
		for (int i = 0; i < clefs.size(); i++) {
			float pos = centerX + (clefSlotWidth * (i + 0.5f - focusTotal));
			if (x >= pos - (clefSlotWidth / 2) && x <= pos + (clefSlotWidth / 2)) {
				clefFound = clefs.get(i);
				break;
			}
		}

		//snap to the first clef if we are outside of the bounds on the left
		if (y >= 0 && y <= viewHeight && x < 0 && clefs.size() > 1 && getNumberOfFocusedClefs() > 1) {
			clefFound = clefs.get(0);
		}
		//snap to the last clef if we are outside of the bounds on the right
		else if (y >= 0 && y <= viewHeight && x > viewWidth && clefs.size() > 1 && getNumberOfFocusedClefs() > 1) {
				clefFound = clefs.get(clefs.size() - 1);
		}
		//outside of the bounds of the view, let the parent intercept touch events again
		else if (y < 0 || y > viewHeight || x < 0 || x > viewWidth) {
			if(touchParent != null) {
				touchParent.requestDisallowInterceptTouchEvent(false);
			}
			clefFound = -666;
		}
		// Touch-down fixes the gesture's mode from the clef under the finger: a selected clef
		// gives deselect mode 1, and anything else, even empty space, gives select mode 2.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(touchParent != null) {
				//if this event is processed, then we want the parent to quit processing it
				touchParent.requestDisallowInterceptTouchEvent(true);
			}
			touching = true;

			setClefHighlighted(clefFound, true);

			if (isClefSelected(clefFound)) {
				touchMode = 1;
			} else {
				touchMode = 2;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && touching) {
			if (touchMode == 1) {
				// Highlight a selected clef after it has been dragged across
				if (isClefSelected(clefFound)) {
					setClefHighlighted(clefFound, true);
				}
			} else if (touchMode == 2) {
				// Highlight an unselected clef after it has been dragged across
				if (!isClefSelected(clefFound)) {
					setClefHighlighted(clefFound, true);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && clefFound != -666 && touching) {
			if (touchMode == 1) {
				for(int i = 0; i < clefHighlighted.size(); i++) {
					if(clefHighlighted.get(i)) {
						//Deselect the highlighted clefs
						clefPinned.set(i, false);
						clefHighlighted.set(i, false);
					}
				}
				invalidate();
			} else if (touchMode == 2) {
				for(int i = 0; i < clefHighlighted.size(); i++) {
					if(clefHighlighted.get(i)) {
						//Select the highlighted clefs
						clefPinned.set(i, true);
						clefHighlighted.set(i, false);
					}
				}
				invalidate();
			}
			touching = false;
			touchMode = 0;
			if(touchParent != null) {
				touchParent.requestDisallowInterceptTouchEvent(false);
			}
		} else if (touching && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
			touching = false;
			touchMode = 0;

			for(int i = 0; i < clefHighlighted.size(); i++) {
				//reset the highlighted clef images
				clefHighlighted.set(i, false);
			}
			invalidate();
			if(touchParent != null) {
				touchParent.requestDisallowInterceptTouchEvent(false);
			}
		}

		// While selectable, every event is consumed, so the view keeps receiving the rest of the
		// gesture.
		return true;
	}
	/**
	 * Counts the slots highlighted by the current gesture.
	 */
	private int getNumberOfFocusedClefs() {
		int count = 0;
		for(int i = 0; i < clefHighlighted.size(); i++) {
			if(clefHighlighted.get(i)) {
				count++;
			}
		}
		return count;
	}
	public void setIsSelectable(boolean isSelectable) {
		selectable = isSelectable;
	}

	public void setStyle(StaffStyle staffStyle) {
		if (style != staffStyle) {
			style = staffStyle;
			// Trigger a re-layout when the style changes
			layoutDirty = true;
		}
	}

	public void setViewToDisallowInterceptTouchEvent(ViewGroup viewGroup) {
		touchParent = viewGroup;
	}

	/**
	 * Called from both constructors before any size is known; colours come from theme attributes.
	 */
	public final void initPaints() {
		linePaint = new Paint();
		linePaint.setColor(ContextUtils.getColorFromAttr(getContext(), R.attr.App_DrillStaffLineColor));

		bitmapPaint = new Paint();

		highlightPaint = new Paint();
		highlightPaint.setColor(ContextUtils.getColorFromAttr(getContext(), R.attr.App_DrillCursorColor));
		highlightPaint.setStyle(Paint.Style.FILL);
		rect = new RectF();

		// Trigger a re-layout when paints are initialized
		layoutDirty = true;
	}
}
