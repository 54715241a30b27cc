/*
 * A RelativeLayout that lays out one row of white keys with black keys and wider transparent touch
 * zones, and reports presses as note numbers 1 to 7 through a KeyboardListener. configure stores
 * the settings and picks touch or click listeners. computeKeySizes derives key sizes from the
 * padded content size, either right away or once onSizeChanged supplies a size. buildKeys, which
 * returns early until both the configuration and the size exist, creates the views, and
 * getKeyIndex and dispatchTouch tell the keys apart by ID range. On the first animated build the
 * keys animate into place; every other build ends by calling disableKeyboard.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import b1.m_2;
import music.NoteRangeCalculator;
import notation.NoteLabelFormatter;

import com.zalberio.completemusicreadingtrainer.ClickZoneListener;
import com.zalberio.completemusicreadingtrainer.DrillHelper;

import listeners.KeyAnimationListener;
import listeners.KeyTouchListener;
import listeners.KeyboardAnimationEndListener;
import tasks.DelayedRefreshTask;
import tasks.KeyboardLayoutTask;

import java.util.ArrayList;

public class Keyboard extends RelativeLayout {

    /**
     * Only onDisabled must be implemented. The two key callbacks default to doing nothing and are
     * reached from dispatchTouch.
     */
    public interface KeyboardListener {

        // The note number of the white key that was pressed.
        default void onKeyDown(int note) {
        }

        // The note number of the black key that was pressed.
        default void onKeyUp(int note) {
        }

        // Called when the keyboard is ready.
        void onDisabled();

    }

    /**
     * Subtracts the start of the ID's range: 950 gives black-key index 3 and 1095 gives touch-zone
     * index 48. IDs below 847 give -1, and the 1047 range has no upper bound.
     */
    public final int getKeyIndex(int id) {
        // White keys have IDs from 847, black keys from 947 and the black key
        // touch zones from 1047.
        if (id >= 847 && id < 947) {
            return id - 847;
        }
        else if (id >= 947 && id < 1047) {
            return id - 947;
        }
        else if (id >= 1047) {
            return id - 1047;
        }
        else
            return -1;
    }

    /**
     * isConfigured is set by configure and gates both computeKeySizes and buildKeys. hasAnimatedIn
     * limits the intro animation to one run per configure call.
     */
    public boolean isConfigured, hasAnimatedIn;

    /**
     * Defaults that apply until configure runs. keyN is the note number given to the first white
     * key.
     */
    public int keysPerOctave = 7, keyN = 1, noteNameLocale = 0;
    public boolean hideLabels = false, useTouchListeners = true;

    public int frameColor;

    public KeyboardListener listener;
    /**
     * Set by disableKeyboard. Once it is true, later builds skip the animation and call
     * disableKeyboard again.
     */
    public boolean listenerNotified;

    /**
     * viewWidth and viewHeight hold the last size seen by onSizeChanged. The content sizes exclude
     * padding and drive every key measurement.
     */
    public int viewWidth, viewHeight, contentWidth, contentHeight;
    /**
     * Pixel values filled by computeKeySizes. blackKeyOffset moves a black key sideways from a key
     * boundary, and the edge insets pull the first and last black keys inward.
     */
    public int whiteKeyWidth, lastWhiteKeyWidth, blackKeyWidth, blackKeyHeight, blackKeyOffset, leftEdgeInset, rightEdgeInset, blackKeyTouchWidth;
    public boolean animated;

    public int whiteKeyLayout, blackKeyLayout;

    public int baseTextSize;

    /**
     * Holds the textBottomPaddingPx passed to configure. It is only used for the white keys'
     * starting scale in the intro animation.
     */
    public int animationOffset;

    public ArrayList<Button> whiteKeys = new ArrayList<Button>();
    public ArrayList<Button> blackKeys = new ArrayList<Button>();
    public ArrayList<View> touchZones = new ArrayList<View>();

    /**
     * After configure, exactly one of these is non-null, matching useTouchListeners, and the one
     * set is shared by every key and touch zone.
     */
    public OnTouchListener touchListener;
    public OnClickListener clickListener;

    public Keyboard(Context context) {
        super(context);

        setSoundEffectsEnabled(false);

        // The keyboard only becomes visible once its keys are built.
        setVisibility(View.INVISIBLE);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSoundEffectsEnabled(false);

        // The keyboard only becomes visible once its keys are built.
        setVisibility(View.INVISIBLE);
    }

    // Black key sizes and offsets are relative to the white key width, with
    // extra insets for the keys at both edges.

    @SuppressLint("ClickableViewAccessibility")
    public void configure(int keysPerOctave, int keyN, int noteNameLocale, boolean hideLabels, int backgroundColor, int keyFrameColor, int paddingPx, int whiteKeyLayout, int blackKeyLayout, int textSizePx, int textBottomPaddingPx, boolean useTouchListeners, boolean animated, KeyboardListener listener) {

        this.keysPerOctave = keysPerOctave;
        this.keyN = keyN;
        this.noteNameLocale = noteNameLocale;
        this.hideLabels = hideLabels;

        this.frameColor = keyFrameColor;

        this.whiteKeyLayout = whiteKeyLayout;
        this.blackKeyLayout = blackKeyLayout;

        this.baseTextSize = textSizePx;

        this.animationOffset = textBottomPaddingPx;
        this.useTouchListeners = useTouchListeners;
        this.listener = listener;
        this.animated = animated;

        // Resetting these flags lets the next build animate in and call onDisabled again.
        isConfigured = true;

        hasAnimatedIn = false;
        listenerNotified = false;

        touchListener = null;
        clickListener = null;
        if (useTouchListeners)
            touchListener = new KeyTouchListener(this);
        else
            clickListener = new ClickZoneListener(this);

        setBackgroundColor(backgroundColor);

        // The padding is set first so that the content sizes below already exclude it, even if it
        // changed since onSizeChanged last ran.
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // Without a size yet, the keys are built once onSizeChanged() is called
        if (viewWidth == 0 || viewHeight == 0)
            return;

        contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();

        computeKeySizes();

        post(new DelayedRefreshTask(this));
    }

    public static void buildKeys(final Keyboard view) {
        // Nothing to build before the view is configured and has a size
        if (!view.isConfigured || view.viewWidth == 0 || view.viewHeight == 0)
            return;

        // Added first, so every key is drawn over it. It fills the padded area and shows through
        // any gaps between keys.
        View frame = new View(view.getContext());
        frame.setBackgroundColor(view.frameColor);
        frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.addView(frame);

        int whiteKeyIndex, whiteKeyWidth, left, blackKeyLeft, blackKeyIndex;
        final int whiteKeyTextSize = view.getWhiteKeyTextSize();

        for (whiteKeyIndex = 0; whiteKeyIndex < view.keysPerOctave; whiteKeyIndex++) {
            final int whiteKeyNoteNumber = view.getNoteNumber(whiteKeyIndex);
            final int tag = whiteKeyIndex + 847;
            String label = view.getKeyLabel(whiteKeyNoteNumber);

            // Only the last key uses lastWhiteKeyWidth, so the row ends exactly at the content
            // width. The left margins still step by whiteKeyWidth.
            whiteKeyWidth = whiteKeyIndex == view.keysPerOctave - 1 ? view.lastWhiteKeyWidth : view.whiteKeyWidth;
            left = whiteKeyIndex * view.whiteKeyWidth;

            @SuppressLint("InflateParams") Button whiteKey = (Button) LayoutInflater.from(view.getContext()).inflate(view.whiteKeyLayout, null);
            whiteKey.setText(DrillHelper.getTextFormatter().format(label, false));
            whiteKey.setSingleLine(true);
            whiteKey.setSoundEffectsEnabled(false);
            LayoutParams layoutParams = new LayoutParams(whiteKeyWidth, LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = left;
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(ALIGN_PARENT_TOP);
            whiteKey.setLayoutParams(layoutParams);
            whiteKey.setId(tag);
            if (view.useTouchListeners)
                whiteKey.setOnTouchListener(view.touchListener);
            else
                whiteKey.setOnClickListener(view.clickListener);
            whiteKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, whiteKeyTextSize);
            view.whiteKeys.add(whiteKey);
            view.addView(whiteKey);
        }
        // Index -1 checks for a black key before the first white key, using the note of index 6,
        // which is the note just before keyN (7 when keyN is 1). Every other index places its
        // black key at the right edge of that white key.
        for (blackKeyIndex = -1; blackKeyIndex < view.keysPerOctave; blackKeyIndex++) {
            final int blackKeyNoteNumber = view.getNoteNumber((blackKeyIndex != -1 ? blackKeyIndex : blackKeyIndex + 7));
            boolean hasBlackKey = false;
            int blackKeyInnerOffset = 0;
            // Only notes 1, 2, 4, 5 and 6 have a black key after them; notes 3 and 7 fall to
            // default and are skipped after the position is computed. The offset moves the key
            // left, right, or not at all.
            switch (blackKeyNoteNumber) {
                case 1:
                    blackKeyInnerOffset = -view.blackKeyOffset;
                    hasBlackKey = true;
                    break;
                case 2:
                    blackKeyInnerOffset = view.blackKeyOffset;
                    hasBlackKey = true;
                    break;
                case 4:
                    blackKeyInnerOffset = -view.blackKeyOffset;
                    hasBlackKey = true;
                    break;
                case 5:
                    blackKeyInnerOffset = 0;
                    hasBlackKey = true;
                    break;
                case 6:
                    blackKeyInnerOffset = view.blackKeyOffset;
                    hasBlackKey = true;
                    break;
                default:
                    break;
            }
            // blackKeyLeft starts out as the key's centre line. For index -1 it is the left edge
            // plus leftEdgeInset, for the last index it is the boundary minus rightEdgeInset, and
            // otherwise it is the plain boundary. With 100 px keys, offset 10 and keyN 1, index 0
            // (note 1) centres at 100 − 10 = 90.
            if (blackKeyIndex == -1)
                blackKeyLeft = blackKeyInnerOffset + view.leftEdgeInset;
            else if (blackKeyIndex == view.keysPerOctave - 1)
                blackKeyLeft = ((blackKeyIndex + 1) * view.whiteKeyWidth) + blackKeyInnerOffset - view.rightEdgeInset;
            else
                blackKeyLeft = ((blackKeyIndex + 1) * view.whiteKeyWidth) + blackKeyInnerOffset;

            if (!hasBlackKey)
                continue;

            // The zone is centred on the same line and is wider than its key: with the numbers
            // above it is 108 px wide, spanning 36 to 144.
            int touchZoneLeft = blackKeyLeft - view.blackKeyTouchWidth / 2;

            // Added after the white keys and before its black key, so in drawing order it sits
            // above the white keys and below the black key.
            View touchZone = new View(view.getContext());
            touchZone.setBackgroundColor(Color.TRANSPARENT);
            LayoutParams layoutParams = new LayoutParams(view.blackKeyTouchWidth, view.blackKeyHeight);
            layoutParams.leftMargin = touchZoneLeft;
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(ALIGN_PARENT_TOP);
            touchZone.setLayoutParams(layoutParams);
            // A touch zone and its black key share an index, so dispatchTouch() can reach the
            // black key at 947 + index. Index -1 uses 7 × keysPerOctave − 1, which gives the same
            // note without leaving the ID ranges.
            final int keyIdIndex = blackKeyIndex != -1 ? blackKeyIndex : 7 * view.keysPerOctave - 1;
            touchZone.setId(keyIdIndex + 1047);
            if (view.useTouchListeners)
                touchZone.setOnTouchListener(view.touchListener);
            else
                touchZone.setOnClickListener(view.clickListener);
            view.touchZones.add(touchZone);
            view.addView(touchZone);

            int blackKeyID = keyIdIndex + 947;
            // Turns the centre line into a left edge, for example 90 − 58 / 2 = 61.
            blackKeyLeft = blackKeyLeft - view.blackKeyWidth / 2;
            @SuppressLint("InflateParams") Button blackKey = (Button) LayoutInflater.from(view.getContext()).inflate(view.blackKeyLayout, null);
            blackKey.setSoundEffectsEnabled(false);
            // When animated, black keys start at zero height and the intro grows them to
            // blackKeyHeight.
            layoutParams = new LayoutParams(view.blackKeyWidth, view.animated ? 0 : view.blackKeyHeight);
            layoutParams.leftMargin = blackKeyLeft;
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(ALIGN_PARENT_TOP);
            blackKey.setLayoutParams(layoutParams);
            blackKey.setId(blackKeyID);
            if (view.useTouchListeners)
                blackKey.setOnTouchListener(view.touchListener);
            else
                blackKey.setOnClickListener(view.clickListener);
            view.blackKeys.add(blackKey);
            view.addView(blackKey);
        }

        view.setVisibility(View.VISIBLE);
        // Unanimated builds, rebuilds after the intro has run, and builds after the listener was
        // already notified all end here by notifying onDisabled.
        if (!view.animated  || view.hasAnimatedIn || view.listenerNotified) {
            view.disableKeyboard();
            return;
        }

        // Set before the animators start, so a rebuild during the intro takes the early path
        // instead of starting a second intro.
        view.hasAnimatedIn = true;
        m_2.a(view, null);
        ArrayList<Animator> blackKeyAnimators = new ArrayList<Animator>();
        int blackKeyCount = view.blackKeys.size();
        // Each black key gets its own 400 ms animator from 0 to blackKeyHeight. All of them play
        // together on one accelerate-decelerate curve, and only the last key's listener is flagged
        // isLast.
        for (int i = 0; i < blackKeyCount; i++) {
            Button blackKey = view.blackKeys.get(i);
            boolean isLast = i == blackKeyCount - 1;
            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, view.blackKeyHeight).setDuration(400);
            expandAnimator.addUpdateListener(new KeyAnimationListener(view, blackKey, isLast));
            blackKeyAnimators.add(expandAnimator);
        }
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(blackKeyAnimators);
        set.start();

        // When labels are hidden, the white keys stay as built and no KeyboardAnimationEndListener
        // is attached.
        if (!view.hideLabels) {
            // White keys start stretched and scale back to 1. With a 200 px height, 20 px text and
            // an offset of 10, the start scale is (10 + 80 + 200) / 200 = 1.45.
            final float delta = (view.animationOffset + view.getWhiteKeyTextSize() * 4.0f + view.getHeight()) / view.getHeight();

            // The keys start one after another: with 7 keys the step is 600 / 7 = 85 ms, so key 6
            // starts at 510 ms. The key at index keysPerOctave − 1 starts last and alone carries
            // the end listener.
            final int delay = 600 / view.keysPerOctave;

            final int whiteKeyCount = view.whiteKeys.size();
            for (int i = 0; i < whiteKeyCount; i++) {
                View whiteKey = view.whiteKeys.get(i);
                whiteKey.setScaleY(delta);
                whiteKey.animate().alpha(1.0f).scaleY(1.0f).setStartDelay(i * delay + 0).setListener((i != view.keysPerOctave - 1) ? null : new KeyboardAnimationEndListener(view));
            }
        }
    }

    private int getWhiteKeyTextSize() {
        final int labelLength = NoteRangeCalculator.getLabelLength(noteNameLocale, false, false);
        // Labels longer than 3 characters get a proportionally smaller text size.
        final float whiteKeyLabelsTextSizeAdjust = labelLength > 3 ? 3.0f / labelLength : 1.0f;
        // For example, a 5-character label scales a 40 px base down to 40 × 3 / 5 = 24 px.
        return (int) (baseTextSize * whiteKeyLabelsTextSizeAdjust);
    }

    /**
     * Counts from keyN and wraps through 1 to 7: with keyN 3, index 0 gives 3 and index 6 gives (2
     * + 6) % 7 + 1 = 2. A negative sum falls outside the range (index -1 with keyN 1 gives 0), so
     * buildKeys passes 6 instead of -1.
     */
    public final int getNoteNumber(int keyIndex) {
        return (keyN - 1 + keyIndex) % 7 + 1;
    }

    /**
     * Hidden labels become an empty string, so the keys still get text set but show nothing.
     * Lowercase is applied only for locales that DrillHelper flags.
     */
    public final String getKeyLabel(int noteNumber) {
        if (hideLabels)
            return "";
        else {
            String label = NoteLabelFormatter.getNoteName(noteNumber, 0, 3, noteNameLocale, false);
            if (DrillHelper.usesLowercaseNoteNames(noteNameLocale)) {
                label = label.toLowerCase();
            }
            return label;
        }
    }

    /**
     * Marks the listener as notified before calling it, so every later build takes the early
     * disable path until configure resets the flag.
     */
    public final void disableKeyboard() {
        listenerNotified = true;
        if (listener != null) {
            listener.onDisabled();
        }
    }

    /**
     * A white or black key ID reports a note through the listener and returns false. A touch-zone
     * ID forwards to the black key with the same index, either as the event itself or as a click
     * when ev is null, and returns true. IDs below 847 do nothing and return false.
     */
    public final boolean dispatchTouch(int keyID, MotionEvent ev) {
        if (keyID >= 847 && keyID < 947) { // white key
            if (listener != null) {
                listener.onKeyDown(getNoteNumber(getKeyIndex(keyID)));
            }
        }
        else if (keyID >= 947 && keyID < 1047) { // black key
            if (listener != null) {
                listener.onKeyUp(getNoteNumber(getKeyIndex(keyID)));
            }
        }
        else if (keyID >= 1047) {
            View blackKeyTouchZone = findViewById(947 + getKeyIndex(keyID));
            if (ev != null)
                blackKeyTouchZone.dispatchTouchEvent(ev);
            else
                blackKeyTouchZone.performClick();
            return true;
        }
        return false;
    }

    public KeyboardListener getListener() {
        return listener;
    }

    /**
     * Updates the text and size of the existing white keys in place without rebuilding. Black keys
     * carry no label, and a keyboard with no keys is left as it is.
     */
    public void refreshLabels(int noteNameLocale, boolean hideLabels) {
        this.noteNameLocale = noteNameLocale;
        this.hideLabels = hideLabels;

        final int whiteKeyTextSize = getWhiteKeyTextSize();

        if (whiteKeys.size() > 0) {
            for (int i = 0; i < whiteKeys.size(); i++) {
                Button whiteKey = whiteKeys.get(i);
                whiteKey.setText(DrillHelper.getTextFormatter().format(getKeyLabel(getNoteNumber(i)), false));
                whiteKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, whiteKeyTextSize);
            }
        }
    }

    /**
     * For example, a 700 × 200 content area with 7 keys gives 100 px white keys and 58 px black
     * keys that are 124 px tall, with offset 10, insets of 8 and a touch width of 108.
     */
    public final void computeKeySizes() {
        // Nothing to compute before the view is configured and has a size
        if (!isConfigured || viewWidth == 0 || viewHeight == 0)
            return;

        final float key_whiteWidth = (contentWidth / (float) keysPerOctave);
        final float key_blackWidth_relativeSize = 0.58f;
        final float key_blackHeight_relativeSize = 0.62f;
        final float key_blackOffset_relativeSize = 0.1f;
        final float key_leftEdgeInset_relativeSize = 0.08f;
        final float key_rightEdgeInset_relativeSize = 0.08f;

        // White keys use a rounded width; the last white key takes what is left.
        whiteKeyWidth = (int) (key_whiteWidth + 0.5f);
        // Absorbs rounding: 703 px gives 100 px keys and a 103 px last key, while 697 px gives 100
        // px keys and a 97 px last key.
        lastWhiteKeyWidth = contentWidth - (whiteKeyWidth * (keysPerOctave - 1));

        blackKeyWidth = (int) (whiteKeyWidth * key_blackWidth_relativeSize + 0.5f);
        blackKeyHeight = (int) (contentHeight * key_blackHeight_relativeSize + 0.5f);
        blackKeyOffset = (int) (whiteKeyWidth * key_blackOffset_relativeSize + 0.5f);
        leftEdgeInset = (int) (whiteKeyWidth * key_leftEdgeInset_relativeSize + 0.5f);
        rightEdgeInset = (int) (whiteKeyWidth * key_rightEdgeInset_relativeSize + 0.5f);
        // This reduces to whiteKeyWidth + blackKeyOffset − 2, for example 100 + 10 − 2 = 108.
        blackKeyTouchWidth = ((whiteKeyWidth - blackKeyWidth) + blackKeyOffset + blackKeyWidth) - 2;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // No change in width/height
        if (viewWidth == w && viewHeight == h)
            return;

        // The size is recorded even before configure, so a later configure can compute the keys
        // immediately.
        viewWidth = w;
        viewHeight = h;
        contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();

        // Not configured yet or width/height is zero
        if (!isConfigured || viewWidth == 0 || viewHeight == 0)
            return;

        computeKeySizes();

        post(new KeyboardLayoutTask(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // An unchanged state returns early. Otherwise every white key, black key and touch zone
        // follows the container's state.
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
        for (View v : whiteKeys) {
            v.setEnabled(enabled);
        }
        for (View v : blackKeys) {
            v.setEnabled(enabled);
        }
        for (View v : touchZones) {
            v.setEnabled(enabled);
        }
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
