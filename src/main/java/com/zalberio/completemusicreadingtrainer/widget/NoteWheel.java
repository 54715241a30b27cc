/*
 * Shows seven note buttons on a main wheel and, when hasSmallWheel is set, seven more on a small
 * wheel, labelled through NoteLabelFormatter. configure stores the layout and input settings,
 * installs either a WheelTouchHandler or a KeyboardZoneListener, and lays out once the view has a
 * size. createWheelButtons gives main buttons ids 666 to 672 and small buttons 677 to 683, and
 * onButtonClick turns those ids back into note values 1 to 7 for the NoteWheelListener.
 * setNoteNames and setAlterationType relabel buttons already in the lists, so the buttons must
 * exist first.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import notation.NoteLabelFormatter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.zalberio.completemusicreadingtrainer.KeyboardZoneListener;

import theory.NoteRangeCalculator;

import touch.WheelTouchHandler;

public class NoteWheel extends ButtonWheel {

    public int noteNames = 0;
    public int buttonTextSize;
    public int smallButtonTextSize;
    public int alterationType;

    public NoteWheel(Context context) {
        super(context);
    }

    public NoteWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getWheelButtonTextSize() {
        // Scale the text size down when the count exceeds 3
        int noteCount = NoteRangeCalculator.countNotes(this.noteNames, false, false);
        // Shrinks the text in proportion to the counted notes; for example 6 notes with
        // buttonTextSize 40 give k = 0.5 and a size of 20, truncated by the int cast.
        float k = 1;
        if(noteCount > 3)
            k = (float)3 / (float)noteCount; 
        return (int)(k * this.buttonTextSize);
    }

    private int getSmallWheelButtonTextSize() {
        // Scale the text size down when the count exceeds 4
        int noteCount = NoteRangeCalculator.countNotes(this.noteNames, true, false);
        // Same scaling with a threshold of 4; 8 notes with smallButtonTextSize 30 give 15.
        float k = 1;
        if(noteCount > 4)
            k = (float) 4 / (float)noteCount; 
        return (int)(k * this.smallButtonTextSize);
    }

    @Override
    public void createWheelButtons() {
        buttonCount = 7;
        smallButtonCount = 7;
        Button b;
        int wheelButtonTextSize = getWheelButtonTextSize();
        for(int i = 0; i < buttonCount; i++) {
            // The id offset i is what onButtonClick later subtracts to recover the position on the
            // wheel.
            b = createButton(666 + i, getNoteName(i, false), buttonCount, buttons, false, 0f);
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, wheelButtonTextSize);
        }
        if(hasSmallWheel) {
            for(int i = 0; i < smallButtonCount; i++) {
                b = createButton(677 + i, getNoteName(i, true), smallButtonCount, smallButtons, true, 0.5f);
                // The size is recomputed for every small button, though it is the same for each
                // one.
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSmallWheelButtonTextSize());
            }
        }
    }

    @Override
    public boolean onButtonClick(int id) {
        // Ids 666 to 676 count as the main wheel and 677 upward as the small wheel; lower ids are
        // ignored. The method returns false in every case.
        if(id >= 666 && id < 677) {
            if(listener != null)
                ((NoteWheelListener) listener).onNoteSelected(getNoteValue(id - 666, false));
        } else if(id >= 677) {
            if(listener != null)
                ((NoteWheelListener) listener).onSmallNoteSelected(getNoteValue(id - 677, true));
        }
        return false;
    }

    public int getAlterationType() {
        return alterationType;
    }

    public void configure(int noteNames, int alterationType, boolean hasSmallWheel, float startAngle,
            int wheelDiameter, int smallWheelCenterPushY, int leftTextMargin,
            int smallWheelLeftTextMargin, int buttonTextSize, int smallButtonTextSize,
            int rightTextMargin, int verticalMargin, boolean useTouchHandler, boolean iAmRightHand,
            NoteWheelListener listener) {

        this.noteNames = noteNames;
        this.alterationType = alterationType;
        this.buttonTextSize = buttonTextSize;
        this.smallButtonTextSize = smallButtonTextSize;
        this.hasSmallWheel = hasSmallWheel;
        // Parameters map to inherited fields under other names, such as smallWheelCenterPushY to
        // topMargin; follow these assignments, not the parameter names.
        this.offset = startAngle;
        this.wheelSize = wheelDiameter;
        this.startMargin = leftTextMargin;
        this.endMargin = smallWheelLeftTextMargin;
        this.topMargin = smallWheelCenterPushY;
        this.bottomMargin = verticalMargin;
        this.sideMargin = rightTextMargin;
        this.useTouchHandler = useTouchHandler;
        this.reversed = iAmRightHand;
        this.listener = listener;

        // Resets touch state, and only one of touchHandler and keyboardListener ends up non-null.
        this.ready = true;
        this.touching = false;
        this.flinging = false;
        this.touchHandler = null;
        this.keyboardListener = null;

        if(useTouchHandler) {
            this.touchHandler = new WheelTouchHandler(this);
        } else {
            this.keyboardListener = new KeyboardZoneListener(this); 
        }

        // With a zero width or height, layout is left until the view has been sized.
        if(width != 0 && height != 0)
            layout();
    }

    public final String getNoteName(int i, boolean isSmall) {
        // With alteration type -1 the small wheel labels are shifted by one position
        if(isSmall && alterationType == -1)
            i = (i + 1) % 7;
        return NoteLabelFormatter.format(i + 1, isSmall ? alterationType : 0, 3, noteNames, false, "[", "]");
    }

    public final int getNoteValue(int i, boolean isSmall) {
        // With alteration type -1 the small wheel values are shifted by one position
        if(isSmall && alterationType == -1)
            return ((i + 1) % 7) + 1;
        return i + 1;
    }

    public void setAlterationType(int newAlterationType) {
        this.alterationType = newAlterationType;
        // Only small buttons are relabelled because main labels ignore the alteration type; text
        // sizes stay as they were.
        if(hasSmallWheel) {
            for(int i = 0; i < smallButtonCount; i++)
                setButtonText(smallButtons.get(i), getNoteName(i, true));
        }
    }

    public void setNoteNames(int newNoteNames) {
        this.noteNames = newNoteNames;
        Button b;
        // Text size is recomputed because the note count used for scaling depends on noteNames.
        int wheelButtonTextSize = getWheelButtonTextSize();
        for(int i = 0; i < buttonCount; i++) {
            b = buttons.get(i);
            setButtonText(b, getNoteName(i, false));
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, wheelButtonTextSize);
        }
        if(hasSmallWheel) {
            int smallWheelButtonTextSize = getSmallWheelButtonTextSize();
            for(int i = 0; i < smallButtonCount; i++) {
                b = smallButtons.get(i);
                setButtonText(b, getNoteName(i, true));
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallWheelButtonTextSize);
            }
        }
    }

    /**
     * Each callback receives a value from 1 to 7, as produced by getNoteValue.
     */
    public interface NoteWheelListener extends ButtonWheelListener {

        public void onNoteSelected(int note);

        public void onSmallNoteSelected(int note);

    }

}
