/*
 * Provides a touch-driven note picker drawn as a five-line staff, with one column per note laid
 * out left to right. The notes come from an inclusive integer range read from layout attributes,
 * and three parallel lists hold each note, whether it is selected, and whether it is focused
 * during a drag. Size changes and style changes only set layoutDirty; onDraw recomputes spacing,
 * bitmap and column geometry lazily before painting. A press starts a drag that either adds or
 * removes notes depending on the first note touched, and lifting the finger commits every focused
 * note at once.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import resources.StyleableAttributes;

import style.DefaultStaffStyle;
import style.DisplayStyle;

import ui.ViewUtils;

import strings.StringUtils;

public class NoteChooserView extends View {

    /**
     * Parallel to selected and focused: the same index refers to the same note in all three lists,
     * and all three are filled together in the constructor only.
     */
    public final ArrayList<Integer> notes;
    public final ArrayList<Boolean> selected;
    public final ArrayList<Boolean> focused;
    
    public int viewWidth = 0;
    public int viewHeight = 0;
    
    public int windowCenterX;
    public int windowCenterY;

    public int noteWidth;

    public int ledgerHalfWidth;
    
    public int ledgerStrokeWidth;
    
    public final int fixedNoteWidth;

    public int lineSpacing;

    public final int rangeEnd;
    
    public DisplayStyle style;
    
    public final int fixedLineSpacing;

    public final Paint linePaint;
    public final Paint ledgerPaint;
    public final Paint bitmapPaint;
    public final Paint highlightPaint;

    public Bitmap noteBitmap;
    public int noteBitmapWidth;
    public int noteBitmapHeight;
    public ViewGroup disallowInterceptGroup;

    public int highlightWidth;

    public int highlightRadiusX;

    public int highlightRadiusY;

    public boolean touching = false;
    public int touchMode = 0;

    /**
     * Set whenever size, style or notes change; onDraw recomputes all derived geometry only when
     * this is true and then clears it.
     */
    public boolean layoutDirty;

    public NoteChooserView(Context context, AttributeSet attrs)
            throws Exception {
        super(context, attrs);

        notes = new ArrayList<Integer>();
        selected = new ArrayList<Boolean>();
        focused = new ArrayList<Boolean>();
        
        try(TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.noteChooserView)) {

            // The attribute indices refer to positions in the noteChooserView styleable array; a
            // value of 0 means the size is computed from the view's dimensions instead.
            fixedLineSpacing = a.getDimensionPixelSize(2, 0);

            fixedNoteWidth = a.getDimensionPixelSize(1, 0);

            // -666 acts as a "not set" marker, since no real attribute value uses it.
            int rangeStart = a.getInteger(3, -666);
            rangeEnd = a.getInteger(0, -666);

            if (rangeStart == -666 || rangeEnd == -666) {
                // One of the parameters wasn't set in the layout: no notes
            } else if (rangeStart < rangeEnd) {
                for (int c = rangeStart; c <= rangeEnd; c++) {
                    notes.add(c);
                    selected.add(false);
                    focused.add(false);
                    layoutDirty = true;
                }
            } else if (rangeStart > rangeEnd) {
                for (int c = rangeStart; c >= rangeEnd; c--) {
                    notes.add(c);
                    selected.add(false);
                    focused.add(false);
                    layoutDirty = true;
                }
            }
        }

        linePaint = new Paint();
        linePaint.setColor(ViewUtils.getThemeColor(2130968711, getContext()));

        ledgerPaint = new Paint();
        ledgerPaint.setColor(ViewUtils.getThemeColor(2130968690, getContext()));

        bitmapPaint = new Paint();

        highlightPaint = new Paint();
        highlightPaint.setColor(ViewUtils.getThemeColor(2130968681, getContext()));
        highlightPaint.setStyle(Paint.Style.FILL);
        
        layoutDirty = true;

    }
  
    // Get the number of focused notes
    private int getNumberOfFocusedNotes() {
        int n = 0;
        for (int i = 0; i < focused.size(); i++) {
            if (focused.get(i)) {
                n++;
            }
        }
        return n;
    }
    
    // Clear all selections / focusing
    public final void clearSelection() {
        for (int i = 0; i < notes.size(); i++) {
            selected.set(i, false);
            focused.set(i, false);
            invalidate();
        }
    }
    
    // Check if a note is selected
    public final boolean isSelected(int note) {
        // notes holds boxed Integers, so indexOf compares by value; a note outside the range
        // reports unselected.
        final int index = notes.indexOf(note);
        if (index == -1) {
            return false;
        }
        return selected.get(index);
    }

    // Select all notes
    public final void selectAll() {
        // Focus is cleared so no note renders with the inverted highlight after everything becomes
        // selected.
        for (int i = 0; i < notes.size(); i++) {
            selected.set(i, true);
            focused.set(i, false);
            invalidate();
        }
    }

    // Focus a note (highlight it so when we remove the finger it will become
    // selected)
    public final void focusNote(int note) {
        final int index = notes.indexOf(note);
        if (index == -1) {
            return;
        }
        focused.set(index, true);
        invalidate();
    }

    // Set a note selected
    public final void selectNote(int note) {
        final int index = notes.indexOf(note);
        if (index == -1) {
            return;
        }
        selected.set(index, true);
        invalidate();
    }
    
    // Get the selected notes
    public int[] getSelectedNotePositions() {
        // Two passes: the first counts so the result array can be sized exactly, the second fills
        // it in list order, not sorted by pitch.
        int count = 0;
        for (int i = 0; i < notes.size(); i++) {
            if (selected.get(i)) {
                count++;
            }
        }
        int[] selectedNotes = new int[count];
        int c = 0;
        for (int i = 0; i < notes.size(); i++) {
            if (selected.get(i)) {
                selectedNotes[c++] = notes.get(i);
            }
        }
        return selectedNotes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // viewWidth and viewHeight are only set by onSizeChanged, so nothing can be laid out
        // before the first size pass.
        if (viewWidth == 0 || viewHeight == 0) {
            // view isn't initialized yet
            return;
        }

        if (layoutDirty) {
            layoutDirty = false;
            
            if(style == null) {
                style = new DefaultStaffStyle();
            }
            
            // Starting at 8 and 0 guarantees the computed range always covers at least the notes
            // on the five staff lines, even for a short note range.
            int highestNote = 8;
            int lowestNote = 0;
            for (int note : notes) {
                if (note > highestNote)
                    highestNote = note;
                if (note < lowestNote)
                    lowestNote = note;
            }

            int windoExtraUpNotes = highestNote - 8;

            windowCenterX = viewWidth / 2;
            windowCenterY = viewHeight / 2;

            if (fixedLineSpacing > 0) {
                lineSpacing = fixedLineSpacing;
            } else {
                // Calculate the line spacing
                lineSpacing = (int)((float)(viewHeight - 2) / (4 + (float)(highestNote - 6) / 2 - (float)(lowestNote - 2) / 2));
            }
            int stemWidth = (int) (lineSpacing / style.getStrokeScale() + 0.5f);
            linePaint.setStrokeWidth(stemWidth);

            noteBitmapHeight = lineSpacing * 3 / 2;

            noteBitmapWidth = lineSpacing * 4 / 2;

            noteBitmap = style.getNoteBitmap(getContext(), 1, 0, noteBitmapWidth, noteBitmapHeight);

            // If the width is fixed use that instead of calculating it
            if(fixedNoteWidth > 0) {
                noteWidth = fixedNoteWidth;
            } else {
                // Calculate the width each note will receive
                noteWidth = notes.isEmpty() ? 0 : viewWidth / notes.size();
            }
            
            ledgerStrokeWidth = (int) (lineSpacing / style.getLedgerScale() + 0.5f);
            ledgerHalfWidth = (int)(noteBitmapWidth * style.getLedgerRatio() / 2 + 0.5f);
            ledgerPaint.setStrokeWidth(ledgerStrokeWidth);
            // Shifts the staff so the extra room above or below is balanced. Example: highest 12,
            // lowest 0 gives extra 4 > 0, so the center moves down by 4/4 of a spacing. Highest 8,
            // lowest -4 takes the else branch and moves it up by one spacing. The compound
            // assignment truncates the float result to int.
            if (windoExtraUpNotes > Math.abs(lowestNote)) {
                windowCenterY += lineSpacing * (windoExtraUpNotes + lowestNote) / 4f;
            } else {
                windowCenterY += lineSpacing * (lowestNote - windoExtraUpNotes) / 4f;
            }

            highlightWidth = (int) (noteWidth * 0.8f);
            highlightRadiusX = highlightRadiusY = highlightWidth / 4;

        }

        // Draw lines
        for (int l = -2; l <= 2; l++) {
            float startX = 0;
            float startY = windowCenterY - lineSpacing * l;
            float stopX = viewWidth;
            float stopY = windowCenterY - lineSpacing * l;
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }

        
        // Half the note count, used so the columns are centered on windowCenterX: with 4 notes of
        // width 100 and center 200, column 0 sits at x = 200 + 100 * (0.5 - 2) = 50.
        float offset = ((float)notes.size()) / 2;
        for (int i = 0; i < notes.size(); i++) {

            int note = notes.get(i);
            int fNote = note - 4; // position relative to the middle line

            float x = windowCenterX + ((float)noteWidth) * ((float)i + 0.5f - offset);
            // Integer division and remainder both truncate toward zero, so positions are
            // symmetric. Example: note 7 gives fNote 3, so y is 1.5 spacings above center; note 1
            // gives fNote -3, with -3/2 = -1 and -3%2 = -1, so y is 1.5 spacings below.
            float y = windowCenterY - lineSpacing * (fNote / 2) - (fNote % 2) * (lineSpacing * 0.5f);

            // Draw highlight (selected or focused)
            boolean isSel = isSelected(note);
            boolean isFoc = false;
            final int index = notes.indexOf(note);
            if (index != -1) {
                isFoc = focused.get(index);
            }

            // Exclusive or: an unselected note being focused shows as highlighted, while a
            // selected note being focused shows as plain. This previews what the finger lift will
            // do in each drag mode.
            if (isSel ^ isFoc) {
                // highlighted
                float cx = windowCenterX + ((float)noteWidth) * ((float)i + 0.5f - offset);
                canvas.drawRoundRect(cx - 0.5f * highlightWidth, 0, cx + 0.5f * highlightWidth, viewHeight, highlightRadiusX, highlightRadiusY, highlightPaint);
            }

            // Draw ledger lines
            if (fNote >= 6) {
                // Notes 10 and 11 need one ledger line three spacings above center, 12 and 13 need
                // two, and so on.
                int ledgerHigherThanA = (note - 8) / 2;
                for (int l = 1; l <= ledgerHigherThanA; l++) {
                    float startX = x - ledgerHalfWidth;
                    float startY = windowCenterY - lineSpacing * (l + 2);
                    float stopX = x + ledgerHalfWidth;
                    float stopY = windowCenterY - lineSpacing * (l + 2);
                    canvas.drawLine(startX, startY, stopX, stopY, ledgerPaint);
                }
            } else if (fNote <= -6) {
                // Mirror of the upper case: fNote -6 (note -2) gives (6 - 4) / 2 = 1 ledger line
                // three spacings below center.
                int ledgerLowerThanNegativeA = (-fNote - 4) / 2;

                for (int l = 1; l <= ledgerLowerThanNegativeA; l++) {
                    float startX = x - ledgerHalfWidth;
                    float startY = windowCenterY + lineSpacing * (l + 2);
                    float stopX = x + ledgerHalfWidth;
                    float stopY = windowCenterY + lineSpacing * (l + 2);
                    canvas.drawLine(startX, startY, stopX, stopY, ledgerPaint);
                }
            }

            // The note bitmap is centered on the computed (x, y).
            canvas.drawBitmap(noteBitmap, x - 0.5f * noteBitmapWidth, y - 0.5f
                    * noteBitmapHeight, bitmapPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {

        // The desired size comes only from the fixed attributes. When those are 0, the wanted
        // width is 0 and the height 2, so the parent's spec must supply the real size.
        int maxWidth = notes.size() * fixedNoteWidth;

        int maxHeight;
        int highestNote = 8;
        int lowestNote = 0;
        for (int note : notes) {
            if (note > highestNote)
                highestNote = note;
            if (note < lowestNote)
                lowestNote = note;
        }

        float noteWidth = fixedLineSpacing;
        // Inverts the line-spacing formula in onDraw: height = 2 + spacing * line count, using the
        // same note bounds starting from 8 and 0.
        float nominalWidth = 2 + (noteWidth)
                * (4 + (float)(highestNote - 6) / 2 - (float)(lowestNote - 2) / 2);
        maxHeight = (int) nominalWidth;

        // Calculate width
        int w;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Calculate height
        int h;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            w = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            w = Math.min(maxWidth, widthSize);
        } else {
            w = maxWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            h = Math.min(maxHeight, heightSize);
        } else {
            h = maxHeight;
        }

        setMeasuredDimension(w, h);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw,
            int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Geometry depends on the size, so it is rebuilt on the next draw.
        layoutDirty = true;

    }

    public void setStyle(DisplayStyle style) {
        // Compares by reference; the new style takes effect at the next draw.
        if (this.style != style) {
            this.style = style;
            layoutDirty = true;
        }
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        
        // Get the touched note
        int touchedNote = -666;
        // Hit-tests the same columns onDraw uses; the first column whose span contains x wins, so
        // a shared border goes to the left note.
        float offset = ((float)notes.size()) / 2;
        for (int i = 0; i < notes.size(); i++) {
            float xCenter = windowCenterX + noteWidth * ((float)i + 0.5f - offset);
            float xFrom = xCenter - 0.5f * noteWidth;
            float xTo = xCenter + 0.5f * noteWidth;
            if (x >= xFrom && x <= xTo) {
                touchedNote = notes.get(i);
                break;
            }
        }
        
        // If the touch is outside the view, take the note at the nearest edge
        // (if more than one note is focused)
        if (y < 0 || y > viewHeight || x < 0 || x > viewWidth) {
            // Dragging past an edge while more than one note is focused keeps extending the
            // selection toward that edge instead of losing the touch.
            if (x < 0 && y >= 0 && y <= viewHeight && notes.size() > 1  && getNumberOfFocusedNotes() > 1) {
                touchedNote = notes.get(0);
            } else if (x > viewWidth && y >= 0 && y <= viewHeight && notes.size() > 1 && getNumberOfFocusedNotes() > 1) {
                touchedNote = (Integer) StringUtils.getElement(notes, 1);
            } else {
                // Out of any note to concentrate the touch on, stop 
                if(disallowInterceptGroup != null) {
                    // With no note under the finger, the parent may intercept again, for example
                    // to scroll.
                    disallowInterceptGroup.requestDisallowInterceptTouchEvent(false);
                }
                touchedNote = -666;
            }
        }

        // Check at which state we are
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(disallowInterceptGroup != null) {
                // Keeps the parent from taking over the drag while notes are being chosen.
                disallowInterceptGroup.requestDisallowInterceptTouchEvent(true);
            }
            touching = true;
            focusNote(touchedNote);
            // The note is previously selected: mode minus selection
            if (isSelected(touchedNote)) {
                touchMode = 1;
                // The note isn't previously selected: mode plus selection
            } else {
                touchMode = 2;
            }

            return true;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE && touching) {

            // Focus is never cleared mid-drag, so focused notes accumulate. Mode 1 only gathers
            // selected notes, and mode 2 only gathers unselected ones.
            if (touchMode == 1) {
                // Minus the selection
                if (isSelected(touchedNote)) {
                    focusNote(touchedNote);
                    return true;
                }

            } else if (touchMode == 2) {
                // Plus the selection
                if (!isSelected(touchedNote)) {
                    focusNote(touchedNote);
                    return true;
                }
            }

        } else if ((event.getAction() == MotionEvent.ACTION_UP) && touchedNote != -666 && touching) {

            // Commits the gesture: every focused note is deselected in mode 1 or selected in mode
            // 2, and its focus is cleared.
            if (touchMode == 1) {
                for (int i = 0; i < focused.size(); i++) {
                    if (focused.get(i)) {
                        selected.set(i, false);
                        focused.set(i, false);
                    }
                }

                invalidate();
            } else if (touchMode == 2) {
                for (int i = 0; i < focused.size(); i++) {
                    if (focused.get(i)) {
                        selected.set(i, true);
                        focused.set(i, false);
                    }
                }

                invalidate();
            }

            touching = false;
            touchMode = 0;
            if(disallowInterceptGroup != null) {
                disallowInterceptGroup.requestDisallowInterceptTouchEvent(false);
            }
            return true;

        } else if (touching && ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)) ) {

            touching = false;
            touchMode = 0;

            for (int i = 0; i < focused.size(); i++) {
                focused.set(i, false);
            }

            invalidate();
            if(disallowInterceptGroup != null) {
                disallowInterceptGroup.requestDisallowInterceptTouchEvent(false);
            }

        }

        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * The given group is told to stop or resume intercepting touches as drags start and end; null
     * disables this.
     */
    public void setViewToDisallowInterceptTouchEvent(ViewGroup group) {
        disallowInterceptGroup = group;
    }
    
}
