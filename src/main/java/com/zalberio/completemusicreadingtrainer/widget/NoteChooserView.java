/*
 * Draws a five-line staff with a row of noteheads, one per stored line position, and lets the user
 * toggle notes between selected and unselected by tapping or dragging across them. Notes come from
 * the XML range attributes or from addNote and are kept in three parallel lists. A size change, a
 * style change or a new note sets layoutDirty, and the next onDraw recomputes spacing, stroke
 * widths and the note bitmap before painting. During a gesture, touched notes are marked focused;
 * the highlight shows selected XOR focused, so the pending change is visible before it is
 * committed on lift. onMeasure and onDraw share the same vertical-extent arithmetic, and callers
 * read the result through getSelectedNotePositions.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;

import app.music.reading.style.StaffStyle;
import app.music.reading.style.DefaultStaffStyle;

import java.util.ArrayList;
import java.util.Iterator;

public class NoteChooserView extends View {
    /**
     * A value of zero means "derive from the view size" in onDraw; onMeasure uses it directly, so
     * a zero here yields a suggested height of only 2 px and leaves the size to the parent's spec.
     */
    public int lineSpacingOverride;
    /**
     * A value of zero means onDraw divides the view width evenly among the notes; onMeasure
     * multiplies it by the note count, so zero suggests a zero width.
     */
    public int noteSpacingOverride;
    public int minNote;
    public int maxNote;

    public Paint staffLinePaint;
    public int lineSpacing;
    public int staffLineWidth;
    public int centerX, staffY;
    public StaffStyle style;
    /**
     * Line positions in half-spacing steps: 0 is the bottom staff line, 8 is the top line and odd
     * values are spaces. Index i here, in selected and in focused all describe the same note.
     */
    public ArrayList<Integer> notePositions = new ArrayList<Integer>();
    public ArrayList<Boolean> selected = new ArrayList<Boolean>();
    /**
     * Focused marks notes touched during the current gesture that have not yet been committed to
     * selected.
     */
    public ArrayList<Boolean> focused = new ArrayList<Boolean>();
    public Paint ledgerPaint;
    public int ledgerLineWidth, ledgerHalfWidth;
    public int noteSpacing;
    public Bitmap noteBitmap;
    public int noteBitmapWidth;
    public int noteBitmapHeight;
    public Paint bitmapPaint;
    public Paint cursorPaint;
    public RectF cursorRect;
    public int cursorWidth, cursorRadiusX, cursorRadiusY;
    public ViewGroup touchParent;

    public NoteChooserView(Context context) {
        super(context);
        initPaints();
    }

    public NoteChooserView(Context context, AttributeSet attr) {
        super(context, attr);

        //Read Attributes
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.NoteChooserView);

        lineSpacingOverride = a.getDimensionPixelSize(2, 0);
        noteSpacingOverride = a.getDimensionPixelSize(1, 0);

        // -666 marks an unset attribute
        minNote = a.getInteger(3, -666);
        maxNote = a.getInteger(0, -666);

        // Notes are added from minNote toward maxNote, so a reversed range is displayed in
        // descending order; for example, 0 and 8 add the nine staff positions 0 through 8.
        if(minNote != -666 && maxNote != -666) {
            if(minNote < maxNote) {
                for(int n = minNote; n <= maxNote; n++) {
                    addNote(n, false);
                }
            } else if(minNote > maxNote) {
                for(int n = minNote; n >= maxNote; n--) {
                    addNote(n, false);
                }
            }
        }

        a.recycle();

        //Init remaining parameters
        initPaints();
    }

    public int viewWidth = 0;
    public int viewHeight = 0;
    public boolean layoutDirty;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Geometry depends on the view size, so it is recomputed on the next onDraw rather than
        // here.
        layoutDirty = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedWidth;
        int suggestedHeight;

        suggestedWidth = noteSpacingOverride * notePositions.size();

        // The range starts at 0..8 so the whole staff is always included, even when every note
        // lies inside it.
        int minLinePos = 0;
        int maxLinePos = 8;
        Iterator i = notePositions.iterator();
        while(i.hasNext()) {
            int linePos = ((Integer) i.next()).intValue();
            if(linePos > maxLinePos)
                maxLinePos = linePos;
            if(linePos < minLinePos)
                minLinePos = linePos;
        }
        // After these shifts, maxLinePos is the number of half steps above the top line, and
        // minLinePos includes one extra line spacing of margin below. With the default range (max
        // 0, min -2) this gives (1 + 4 + 1) * lineSpacing + 2, a four-spacing staff plus one
        // spacing of margin on each side.
        maxLinePos -= 8;
        minLinePos -= 2;
        suggestedHeight = (int) (((maxLinePos + 2) / 2.0f + 4.0f - minLinePos / 2.0f) * lineSpacingOverride + 2.0f);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = suggestedWidth;
        int height = suggestedHeight;

        if(widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if(widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(suggestedWidth, widthSize);
        }
        if(heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if(heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(suggestedHeight, heightSize);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Creates the paints with their colours only; stroke widths are set later in onDraw because
     * they depend on lineSpacing.
     */
    public final void initPaints() {
        staffLinePaint = new Paint();
        staffLinePaint.setColor(Q.c(getContext(), R.attr.App_DrillStaffLineColor));

        ledgerPaint = new Paint();
        ledgerPaint.setColor(Q.c(getContext(), R.attr.App_DrillNoteColor));
        bitmapPaint = new Paint();

        cursorPaint = new Paint();
        cursorPaint.setColor(Q.c(getContext(), R.attr.App_DrillCursorColor));
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorRect = new RectF();

        layoutDirty = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before the first onSizeChanged there is no size to lay out against, so nothing is drawn.
        if(viewWidth == 0 || viewHeight == 0)
            return;

        if(layoutDirty) {
            layoutDirty = false;

            if(style == null) {
                style = new DefaultStaffStyle();
            }

            int minLinePos = 0;
            int maxLinePos = 8;
            Iterator i = notePositions.iterator();
            while(i.hasNext()) {
                int linePos = ((Integer) i.next()).intValue();
                if(linePos > maxLinePos)
                    maxLinePos = linePos;
                if(linePos < minLinePos)
                    minLinePos = linePos;
            }
            maxLinePos -= 8;

            staffY = viewHeight / 2;
            centerX = viewWidth / 2;


            if(lineSpacingOverride > 0) {
                lineSpacing = lineSpacingOverride;
            } else {
                // This uses the same formula as onMeasure, solved for the spacing: the view height
                // minus 2 px is divided by the number of line spacings the note range needs.
                lineSpacing = (int) ((viewHeight - 2.0f) / ((maxLinePos + 2) / 2.0f + 4.0f - (minLinePos - 2) / 2.0f));
            }

            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
            staffLineWidth = (int) ((lineSpacing / style.getStaffLineThicknessRatio()) + 0.5f);

            staffLinePaint.setStrokeWidth(staffLineWidth);

            // Integer arithmetic: for example, lineSpacing 20 gives a 30 px high, 40 px wide note
            // bitmap.
            noteBitmapHeight = 3 * lineSpacing / 2;
            noteBitmapWidth = 4 * lineSpacing / 2;
            noteBitmap = style.getNoteBitmap(getContext(), 1, 0, noteBitmapWidth, noteBitmapHeight);

            if(noteSpacingOverride > 0) {
                noteSpacing = noteSpacingOverride;
            } else {
                noteSpacing = (notePositions.size() > 0) ? viewWidth / notePositions.size() : 0;
            }
            ledgerLineWidth = (int) ((lineSpacing / style.getLedgerLineThicknessRatio()) + 0.5f);
            ledgerHalfWidth = (int) ((noteBitmapWidth * style.getLedgerLineWidthRatio() / 2.0f) + 0.5f);

            ledgerPaint.setStrokeWidth(ledgerLineWidth);

            // Shifts the staff down by a quarter spacing per half step above the top line and up
            // for notes below the bottom line, keeping the whole range inside the view. For
            // example, notes up to 12 give maxLinePos 4, moving the staff down one line spacing.
            if(maxLinePos > Math.abs(minLinePos)) {
                staffY += (maxLinePos + minLinePos) / 4.0f * lineSpacing;
            } else {
                staffY += (maxLinePos + minLinePos) / 4.0f * lineSpacing;
            }

            // The highlight bar covers 80% of a note's column, and its corner radius is a quarter
            // of the bar width.
            cursorWidth = (int) (noteSpacing * 0.8f);
            cursorRadiusX = cursorWidth / 4;
            cursorRadiusY = cursorRadiusX / 1;
        }

        // Paints the five staff lines, from two spacings below staffY (i = -2) to two above (i =
        // 2).
        for(int i = -2; i <= 2; i++) {
            canvas.drawLine(0, staffY - i * lineSpacing, viewWidth, staffY - i * lineSpacing, staffLinePaint);
        }

        // Centres the row of notes: for three notes in a 300 px view, spacing 100 and centre 150
        // put the notes at x = 50, 150 and 250.
        float averageNote = (float) notePositions.size() / 2.0f;

        for(int i = 0; i < notePositions.size(); i++) {
            int linePos = notePositions.get(i).intValue();
            // Re-bases the position so that 0 is the middle staff line.
            linePos -= 4;
            float cx = centerX + noteSpacing * (i + 0.5f - averageNote);
            // Java integer division and remainder truncate toward zero, so negative positions
            // split correctly: for -3, -1 whole spacing plus -1 half spacing places the note 1.5
            // spacings below the middle line.
            float cy = staffY - ((linePos / 2) * lineSpacing + (linePos % 2) * lineSpacing / 2);

            // XOR lets a drag preview its effect: a focused unselected note lights up, and a
            // focused selected note goes dark.
            boolean b = isNoteSelected(notePositions.get(i)) ^ isNoteFocused(notePositions.get(i));
            if(b) {
                // The overload that takes coordinates directly exists only from API 21, so older
                // versions fill the reusable cursorRect instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(centerX + noteSpacing * (i + 0.5f - averageNote) - cursorWidth / 2, 0, centerX + noteSpacing * (i + 0.5f - averageNote) + cursorWidth / 2, viewHeight,
                                         cursorRadiusX, cursorRadiusY, cursorPaint);
                } else {
                    cursorRect.set(centerX + noteSpacing * (i + 0.5f - averageNote) - cursorWidth / 2, 0, centerX + noteSpacing * (i + 0.5f - averageNote) + cursorWidth / 2, viewHeight);
                    canvas.drawRoundRect(cursorRect, cursorRadiusX, cursorRadiusY, cursorPaint);
                }
            }

            // Ledger lines are needed from one step above the top line. For example, original
            // position 12 becomes 8, then 4, which draws two ledger lines at 3 and 4 spacings
            // above staffY.
            if(linePos >= 6) {
                linePos -= 4;
                for(int ledgerLine = 1; ledgerLine <= linePos / 2; ledgerLine++) {
                    float ly = staffY - (ledgerLine + 2) * lineSpacing;
                    canvas.drawLine(cx - ledgerHalfWidth, ly, cx + ledgerHalfWidth, ly, ledgerPaint);
                }
            } else if(linePos <= -6) {
                linePos = -linePos;
                linePos -= 4;
                for(int ledgerLine = 1; ledgerLine <= linePos / 2; ledgerLine++) {
                    float ly = staffY + (ledgerLine + 2) * lineSpacing;
                    canvas.drawLine(cx - ledgerHalfWidth, ly, cx + ledgerHalfWidth, ly, ledgerPaint);
                }
            }
            canvas.drawBitmap(noteBitmap, cx - noteBitmapWidth / 2, cy - noteBitmapHeight / 2, bitmapPaint);
        }
    }

    /**
     * The count is used by onTouchEvent to decide whether a drag off either side should keep
     * extending to the end note.
     */
    private int getNumberOfFocusedNotes() {
        int r = 0;
        for(int i = 0; i < focused.size(); i++) {
            if(focused.get(i).booleanValue()) {
                r++;
            }
        }
        return r;
    }

    public boolean isTouching = false;
    /**
     * 0 means no gesture, 1 means the gesture started on a selected note and will deselect, and 2
     * means it started on an unselected note and will select.
     */
    public int touchMode = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        float averageNote = (float) notePositions.size() / 2.0f;

        int touchedNote = -666;

        // Hit-testing is by column only: any y inside a note's horizontal slot counts as touching
        // that note.
        for(int i = 0; i < notePositions.size(); i++) {
            float cx = centerX + noteSpacing * (i + 0.5f - averageNote);

            if(x >= cx - noteSpacing / 2 && x <= cx + noteSpacing / 2) {
                touchedNote = notePositions.get(i);
                break;
            }
        }

        // Outside the view, a drag that has already covered more than one note snaps to the first
        // or last note when it leaves through the left or right edge. Any other exit releases the
        // parent so it can scroll and cancels the hit.
        if(y < 0 || y > viewHeight || x < 0 || x > viewWidth) {
            if(x < 0 && y >= 0 && y <= viewHeight && notePositions.size() > 1 && getNumberOfFocusedNotes() > 1) {
                touchedNote = notePositions.get(0);
            } else if(x > viewWidth && y >= 0 && y <= viewHeight && notePositions.size() > 1 && getNumberOfFocusedNotes() > 1) {
                touchedNote = notePositions.get(notePositions.size() - 1);
            } else {
                if(touchParent != null)
                    touchParent.requestDisallowInterceptTouchEvent(false);
                touchedNote = -666;
            }
        }

        // Claims the gesture from the parent so that a horizontal drag is not stolen, and picks
        // the mode from the first note's current state. A touch that hits no note gives mode 2,
        // because isNoteSelected returns false for an unknown position.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(touchParent != null)
                touchParent.requestDisallowInterceptTouchEvent(true);

            isTouching = true;
            setNoteFocused(touchedNote, true);

            if(isNoteSelected(touchedNote)) {
                touchMode = 1;
            } else {
                touchMode = 2;
            }

        } else if(event.getAction() == MotionEvent.ACTION_MOVE && isTouching) {
            // Only notes that the mode would change are focused, so dragging across mixed notes
            // never flips a note in the wrong direction.
            if(touchMode == 1) {
                if(isNoteSelected(touchedNote)) {
                    setNoteFocused(touchedNote, true);
                }
            } else if(touchMode == 2) {
                if(!isNoteSelected(touchedNote)) {
                    setNoteFocused(touchedNote, true);
                }
            }

        } else if(event.getAction() == MotionEvent.ACTION_UP && touchedNote != -666 && isTouching) {
            // Commits the gesture: every focused note gets the mode's new selected state and loses
            // focus.
            if(touchMode == 1) {
                for(int i = 0; i < focused.size(); i++) {
                    if(focused.get(i).booleanValue()) {
                        selected.set(i, false);
                        focused.set(i, false);
                    }
                }
                invalidate();
            } else if(touchMode == 2) {
                for(int i = 0; i < focused.size(); i++) {
                    if(focused.get(i).booleanValue()) {
                        selected.set(i, true);
                        focused.set(i, false);
                    }
                }
                invalidate();
            }
            isTouching = false;
            touchMode = 0;
            if(touchParent != null)
                touchParent.requestDisallowInterceptTouchEvent(false);

        } else if(isTouching && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            isTouching = false;
            touchMode = 0;
            for(int i = 0; i < focused.size(); i++) {
                focused.set(i, false);
            }
            invalidate();
            if(touchParent != null)
                touchParent.requestDisallowInterceptTouchEvent(false);
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Appends to all three lists together to keep them the same length; the new note is placed at
     * the next column when the next layout runs.
     */
    public void addNote(int linePos, boolean selected) {
        notePositions.add(linePos);
        this.selected.add(selected);
        this.focused.add(false);
        layoutDirty = true;
    }

    /**
     * Marks every note selected and drops any pending focus.
     */
    public void selectAll() {
        for(int i = 0; i < notePositions.size(); i++) {
            selected.set(i, true);
            focused.set(i, false);
            invalidate();
        }
    }

    public void clearAll() {
        for(int i = 0; i < notePositions.size(); i++) {
            selected.set(i, false);
            focused.set(i, false);
            invalidate();
        }
    }

    /**
     * Lookup is by position value, not index, so a position that appears twice resolves to its
     * first occurrence; an absent position reads as unselected.
     */
    public boolean isNoteSelected(int linePos) {
        int index = notePositions.indexOf(linePos);
        if(index == -1) {
            return false;
        }

        return selected.get(index).booleanValue();
    }

    public void setNoteSelected(int linePos, boolean isSelected) {
        int index = notePositions.indexOf(linePos);
        if(index == -1)
            return;
        selected.set(index, isSelected);
        invalidate();
    }

    public boolean isNoteFocused(int linePos) {
        int index = notePositions.indexOf(linePos);
        if(index == -1) {
            return false;
        }

        return focused.get(index).booleanValue();
    }

    /**
     * Unknown positions, including the -666 no-hit value from onTouchEvent, are ignored.
     */
    public void setNoteFocused(int linePos, boolean isFocused) {
        int index = notePositions.indexOf(linePos);
        if(index == -1)
            return;
        focused.set(index, isFocused);
        invalidate();
    }

    /**
     * Two passes: the first counts to size the array exactly, and the second copies the selected
     * positions in display order.
     */
    public int[] getSelectedNotePositions() {
        int size = 0;
        for(int i = 0; i < notePositions.size(); i++) {
            if(selected.get(i)) {
                size++;
            }
        }

        int[] selectedNotePositions = new int[size];

        int j = 0;
        for(int i = 0; i < notePositions.size(); i++) {
            if(selected.get(i)) {
                selectedNotePositions[j] = notePositions.get(i);
                j++;
            }
        }

        return selectedNotePositions;
    }

    public void setStyle(StaffStyle style) {
        // Compared by reference; a different instance triggers a new note bitmap and new stroke
        // widths on the next layout.
        if(this.style != style) {
            this.style = style;
            layoutDirty = true;
        }
    }

    /**
     * The given parent is told to stop intercepting while a drag is in progress and to resume once
     * the drag ends or leaves the view; if it is null, no parent is told.
     */
    public void setViewToDisallowInterceptTouchEvent(ViewGroup view) {
        touchParent = view;
    }
}
