/*
 * Shows the seven note names as a circular button wheel, with an optional inner wheel of seven
 * names carrying an alteration. configure stores the sizing, naming and listener settings and lays
 * the wheels out if the view already has a size. createButtons builds both rings from getNoteName.
 * The two setters relabel the existing buttons when the naming or alteration changes, so they rely
 * on createButtons having run.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.zalberio.musictheory.Note;
import com.zalberio.musictheory.NoteNames;

import java.util.ArrayList;

import res.Localization;

import touch.KeyTouchListener;

import wheel.ButtonWheel;
import wheel.WheelListener;

public class NoteWheel extends ButtonWheel {

    public int nameType;
    public int alterationType;
    public int buttonTextSize;
    public int smallButtonTextSize;

    /**
     * Starts hidden, with sound effects off and empty button and layout lists, until the wheel is
     * configured.
     */
    public NoteWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        circular = true;
        outerButtons = new ArrayList<>();
        smallButtons = new ArrayList<>();
        outerLayouts = new ArrayList<>();
        smallLayouts = new ArrayList<>();
        setSoundEffectsEnabled(false);
        setVisibility(View.INVISIBLE);
        nameType = 0;
    }

    public NoteWheel(Context context) {
        super(context);
    }

    public final void configure(int nameType, int alterationType, boolean hasSmallWheel, float smallWheelOffset, int buttonWidth, int buttonHeight, int buttonMargin, int buttonPadding, int buttonTextSize, int smallButtonTextSize, int buttonStyle, boolean flat, WheelListener wheelListener) {

        this.nameType = nameType;
        this.alterationType = alterationType;
        this.buttonTextSize = buttonTextSize;
        this.smallButtonTextSize = smallButtonTextSize;
        this.hasSmallWheel = hasSmallWheel;
        this.smallWheelOffset = smallWheelOffset;
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
        this.buttonMargin = buttonMargin;
        this.buttonPadding = buttonPadding;
        this.buttonStyle = buttonStyle;
        this.layoutId = 2131558701;
        this.circular = true;
        this.flat = flat;
        this.wheelListener = wheelListener;

        wheelsReady = true;
        animating = false;
        scrolling = false;

        touchListener = new KeyTouchListener(2, this);

        // Lays out immediately only when a nonzero size is already known.
        if (viewWidth != 0 && viewHeight != 0) {
            layoutWheels();
        }
    }

    public final String getNoteName(int i, boolean inner) {
        
        // For the inner wheel with alterationType -1, names are shifted by one step: index 6 wraps
        // to 0, index 0 becomes 1.
        if(inner && alterationType == -1) {
            i = (i + 1) % 7;
        }

        // Note indices are passed 1-based (1..7), and the outer wheel always uses alteration 0.
        return Note.getName(i + 1, inner ? alterationType : 0, 3, nameType, false, "[", "]");
        
    }

    @Override
    public final void createButtons() {
        outerCount = 7;
        smallCount = 7;

        int wheelButtonTextSize = getWheelButtonTextSize();

        for (int i = 0; i < outerCount; i++) {
            // Outer and inner buttons get ids from separate offsets so the two rings do not
            // collide.
            final Button button = addButton(i + 666, getNoteName(i, false),
                    outerCount, outerButtons, outerLayouts, false, 0);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, wheelButtonTextSize);
        }

        if(hasSmallWheel) {
            int smallWheelButtonTextSize = getSmallWheelButtonTextSize();
            for (int i = 0; i < smallCount; i++) {
                final Button button = addButton(i + 677, getNoteName(i, true),
                        smallCount, smallButtons, smallLayouts, true, 0.5f);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallWheelButtonTextSize);
            }
        }
    }

    public int getAlterationType() {
        return alterationType;
    }

    /**
     * Only the inner ring's names depend on the alteration, so only those buttons are relabeled.
     */
    public void setAlterationType(int alterationType) {
        this.alterationType = alterationType;

        if(hasSmallWheel) {
            for (int i = 0; i < smallCount; i++) {
                final Button button = (Button) smallButtons.get(i);
                button.setText(Localization.getInstance().localizeString(getNoteName(i, true), false));
            }
        }
    }

    /**
     * The naming scheme changes both the labels and their longest length, so every button is
     * relabeled and resized.
     */
    public void setNoteNames(int nameType) {
        this.nameType = nameType;

        int wheelButtonTextSize = getWheelButtonTextSize();
        for (int i = 0; i < outerCount; i++) {
            final Button button = (Button) outerButtons.get(i);
            button.setText(Localization.getInstance().localizeString(getNoteName(i, false), false));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, wheelButtonTextSize);
        }

        if(hasSmallWheel) {
            int smallWheelButtonTextSize = getSmallWheelButtonTextSize();
            for (int i = 0; i < smallCount; i++) {
                final Button button = (Button) smallButtons.get(i);
                button.setText(Localization.getInstance().localizeString(getNoteName(i, true), false));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallWheelButtonTextSize);
            }
        }
    }

    private int getWheelButtonTextSize() {
        // We need to calculate a scale based on the length of the longest
        // string in the wheel
        int maximumLength = NoteNames.getMaximumLength(nameType, false, false);
        // Shrinks the text so the longest name fits the space of three characters: a 5-character
        // maximum gives 3/5 = 0.6, and a base size of 40 gives 24.
        float scale = maximumLength > 3 ? 3.0f / maximumLength : 1.0f;

        return (int)(buttonTextSize * scale);
    }

    private int getSmallWheelButtonTextSize() {
        // We need to calculate a scale based on the length of the longest
        // string in the wheel
        int maximumLength = NoteNames.getMaximumLength(nameType, true, false);
        // Inner labels allow four characters before shrinking: a 6-character maximum with base 30
        // gives 30 * 4/6 = 20.
        float scale = maximumLength > 4 ? 4.0f / maximumLength : 1.0f;

        return (int)(smallButtonTextSize * scale);
    }

    
}
