/*
 * Builds an on-screen piano keyboard inside a RelativeLayout: a row of keyCount white keys
 * labelled with note names, black keys between some of them, and a wider transparent touch area
 * under each black key. configure stores the settings and sets hasLayout, onSizeChanged records
 * the view size, and both derive key geometry through computeSizes before posting a runnable;
 * buildKeys then removes and recreates every child view and makes the keyboard visible. All keys
 * share one KeyTouchListener, and each key's view id encodes its index in a range that getKeyIndex
 * decodes. On the first build after configure, black keys can grow from zero height and white key
 * labels scale in; otherwise the listener's onKeyboardShown is called straight away.
 */
package com.zalberio.completetrainerapps.widget;

import animation.AnimationEndListener;

import touch.KeyTouchListener;

import transition.AnimationUtils2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ResourceUtils;

import com.zalberio.completetrainerapps.R;
import com.zalberio.musictheory.Note;
import com.zalberio.musictheory.NoteNames;

import java.util.ArrayList;

import tasks.DelayedRunnable;

import keyboard.KeyAnimationListener;
import keyboard.KeyboardListener;

public class Keyboard extends RelativeLayout {

  public static final int DEFAULT_ZERO = 0;

  /**
   * Notes are numbered 1 to 7; getNoteAt wraps key positions into that range starting from
   * rootNote.
   */
  public int keyCount = 7;
  public int rootNote = 1;
  public int noteNameStyle = 0;
  public boolean hideLabels = false;
  /**
   * Pixel sizes below are written by computeSizes and read by buildKeys.
   */
  public int whiteKeyWidth;
  /**
   * Absorbs the rounding remainder so the white keys together fill innerWidth exactly.
   */
  public int lastWhiteKeyWidth;
  public int blackKeyWidth;
  public int keyHeight;
  public int blackKeyOffset;
  public int firstKeyInset;
  public int lastKeyInset;
  public int blackKeyTouchWidth;
  public int whiteKeyLayout;
  public int blackKeyLayout;
  public KeyTouchListener keyTouchListener;
  public boolean clickable = true;
  /**
   * Set only by configure; until then computeSizes and buildKeys return without doing anything.
   */
  public boolean hasLayout;
  public int baseTextSize;
  /**
   * Last size seen by onSizeChanged, or 0 before the first layout pass.
   */
  public int width;
  public int height;
  public int innerWidth;
  public int innerHeight;
  public int backgroundColor;
  public boolean animateKeys;
  public int animationOffset;
  /**
   * Once either flag is true, later builds do not animate; configure clears both.
   */
  public boolean animationStarted;
  public boolean animationSkipped;

  public KeyboardListener listener;

  /**
   * Refilled on every build: white keys in left-to-right order, black keys and touch areas in
   * creation order, with the left edge key first when present.
   */
  public final ArrayList<View> whiteKeys = new ArrayList<>();
  public final ArrayList<View> blackKeys = new ArrayList<>();
  public final ArrayList<View> blackKeyTouchAreas = new ArrayList<>();

  public Keyboard(Context context) {
    super(context);
    setSoundEffectsEnabled(false);
    // Stays hidden until buildKeys has created the keys.
    setVisibility(View.INVISIBLE);
  }

  public Keyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSoundEffectsEnabled(false);
    setVisibility(View.INVISIBLE);
  }

  public final void configure(
          int keyCount,
          int rootNote,
          int noteNameStyle,
          boolean hideLabels,
          int backgroundColor,
          int highestLayer,
          int padding,
          int whiteKeyLayout,
          int baseTextSize,
          int animationOffset,
          boolean animateKeys,
          KeyboardListener listener) {
    this.keyCount = keyCount;
    this.rootNote = rootNote;
    this.noteNameStyle = noteNameStyle;
    this.hideLabels = hideLabels;
    this.backgroundColor = highestLayer;
    this.whiteKeyLayout = whiteKeyLayout;
    this.blackKeyLayout = R.layout.keyboard_key_black;
    this.baseTextSize = baseTextSize;
    this.animationOffset = animationOffset;
    this.clickable = true;
    this.listener = listener;
    this.animateKeys = animateKeys;
    this.hasLayout = true;
    // Clearing both flags lets the build after a reconfigure animate again.
    this.animationStarted = this.animationSkipped = false;
    this.keyTouchListener = new KeyTouchListener(1, this);

    setBackgroundColor(backgroundColor);

    // Padding must be set before the inner sizes are taken from it; width and height here are
    // whatever onSizeChanged last stored.
    setPadding(padding, padding, padding, padding);
    innerWidth = width - getPaddingLeft() - getPaddingRight();
    innerHeight = height - getPaddingTop() - getPaddingBottom();

    // Before the first layout pass the size is 0, so work stops here; onSizeChanged repeats the
    // sizing and posting once a size is known.
    if (this.width == 0 || this.height == 0)
      return;

    computeSizes();
    // post queues the runnable on the view's message queue, so it runs after the current call
    // returns rather than inside it.
    post(new DelayedRunnable(6, this));
  }

  public KeyboardListener getListener() {
    return listener;
  }

  public void setListener(KeyboardListener listener) {
    this.listener = listener;
  }

  // White keys use ids from 847, black keys from 947 and black key touch areas from 1047
  public static int getKeyIndex(int id) {
    // For example, id 950 gives 3 and any id below 847 gives -1; ids from 1047 up have no upper
    // bound.
    if (id >= 847 && id < 947)
      return id - 847;
    if (id >= 947 && id < 1047)
      return id - 947;
    if (id >= 1047)
      return id - 1047;
    return -1;
  }

  /**
   * Example: rootNote 3 and i 5 give 3 + 5 - 1 = 7, 7 % 7 = 0, then 1. Java's remainder keeps the
   * sign of a negative operand, so an i below 1 - rootNote can give 0 or less; buildKeys passes i
   * + 7 instead of -1 for that reason.
   */
  public final int getNoteAt(int i) {
    int note = rootNote;
    note += i;
    note -= 1;
    note = note % 7;
    note += 1;
    return note;
  }

  private int getWhiteKeyTextSize() {
    int maximumLength = NoteNames.getMaximumLength(noteNameStyle, false, false);
    float ratio = 1;
    // Example: a longest name of 4 characters gives ratio 0.75, so a base size of 40 px becomes 30
    // px; names up to 3 characters keep the base size.
    if (maximumLength > 3) {
      // Longer note names get a proportionally smaller font size
      ratio = 3f / (float) maximumLength;
    }
    return (int) ((float) baseTextSize * ratio);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Child keys are updated only when the state actually changes.
    if (enabled != isEnabled()) {
      super.setEnabled(enabled);
      for (View keyView : whiteKeys) {
        keyView.setEnabled(enabled);
      }
      for (View keyView : blackKeys) {
        keyView.setEnabled(enabled);
      }
      for (View keyView : blackKeyTouchAreas) {
        keyView.setEnabled(enabled);
      }
    }
  }

  /**
   * Relabels the existing white keys in place without rebuilding; black keys carry no labels.
   */
  public final void updateLabels(int noteNameStyle, boolean hideLabels) {
    this.noteNameStyle = noteNameStyle;
    this.hideLabels = hideLabels;

    final int whiteKeyTextSize = getWhiteKeyTextSize();

    if (!whiteKeys.isEmpty()) {
      for (int i = 0; i < whiteKeys.size(); i++) {
        // The white key layout's root view must be a Button, as buildKeys also casts it.
        TextView key = (Button) whiteKeys.get(i);
        int note = getNoteAt(i);
        String label;
        if (this.hideLabels) {
          label = "";
        } else {
          label = Note.getName(note, 0, 3, this.noteNameStyle, false);
          if (ResourceUtils.usesLowerCaseNoteNames(this.noteNameStyle)) {
            label = label.toLowerCase();
          }
        }
        // Unlike buildKeys, the label is set as plain text rather than through
        // ResourceUtils.getTextFormatter().
        key.setText(label);
        key.setTextSize(TypedValue.COMPLEX_UNIT_PX, whiteKeyTextSize);
      }
    }
  }

  public final void computeSizes() {
    if (!this.hasLayout || width == 0 || height == 0) {
      return;
    }

    // Example: innerWidth 698 and 7 keys give 99.71 + 0.5, so 100 per key and 698 - 600 = 98 for
    // the last one; innerWidth 703 gives 100 and 103.
    whiteKeyWidth = (int) (((float) innerWidth/(float) keyCount) + 0.5f);
    lastWhiteKeyWidth = innerWidth - (keyCount - 1) * whiteKeyWidth;
    // With whiteKeyWidth 100: black keys 58 wide, offset 10, both edge insets 8; innerHeight 200
    // gives keyHeight 124.
    blackKeyWidth = (int) ((float) whiteKeyWidth * 0.58f + 0.5f);
    keyHeight = (int) ((float) innerHeight * 0.62f + 0.5f);
    blackKeyOffset = (int) ((float) whiteKeyWidth * 0.10f + 0.5f);
    firstKeyInset = lastKeyInset = (int) ((float) whiteKeyWidth * 0.08f + 0.5f);
    // The blackKeyWidth terms cancel, so with whiteKeyWidth 100 and offset 10 the touch width is
    // 100 + 10 - 2 = 108.
    blackKeyTouchWidth = whiteKeyWidth - blackKeyWidth + blackKeyOffset + blackKeyWidth - 2;
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Only a real size change triggers recomputing and rebuilding.
    if (width != w || height != h) {
      width = w;
      height = h;

      innerWidth = width - getPaddingLeft() - getPaddingRight();
      innerHeight = height - getPaddingTop() - getPaddingBottom();

      // A size arriving before configure is stored but nothing is built yet.
      if (!hasLayout || width == 0 || height == 0) {
        return;
      }

      computeSizes();
      post(new DelayedRunnable(6, this));
    }
  }

  /**
   * Children are added in drawing order: background, all white keys, then each touch area followed
   * by its black key. Later children are drawn on top and receive touches first, so a touch near a
   * black key reaches its touch area before the white key beneath.
   */
  public static void buildKeys(Keyboard thisKeyboard) {
    ArrayList<View> whiteKeys = thisKeyboard.whiteKeys;
    ArrayList<View> blackKeys = thisKeyboard.blackKeys;

    if (!thisKeyboard.hasLayout || thisKeyboard.width == 0 || thisKeyboard.height == 0)
      return;

    // Clearing both the views and the lists keeps repeated builds from duplicating keys.
    thisKeyboard.removeAllViews();
    whiteKeys.clear();
    blackKeys.clear();
    thisKeyboard.blackKeyTouchAreas.clear();

    View background = new View(thisKeyboard.getContext());
    background.setBackgroundColor(thisKeyboard.backgroundColor);
    background.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    thisKeyboard.addView(background);

    // Starting id matches the white key range decoded by getKeyIndex.
    int keyId = 847;
    int x = 0;

    int key_width;

    Button key;
    RelativeLayout.LayoutParams params;

    int whiteKeyTextSize = thisKeyboard.getWhiteKeyTextSize();

    int note;
    String label;
    // x advances by each key's width, so each white key's left margin is the sum of the widths
    // before it.
    for (int i=0; i<thisKeyboard.keyCount; i++, keyId++, x+=key_width) {
      note = thisKeyboard.getNoteAt(i);
      if (thisKeyboard.hideLabels) {
        label = "";
      } else {
        label = Note.getName(note, 0, 3, thisKeyboard.noteNameStyle, false);
        if (ResourceUtils.usesLowerCaseNoteNames(thisKeyboard.noteNameStyle)) {
          label = label.toLowerCase();
        }
      }

      if (i==thisKeyboard.keyCount-1)
        key_width = thisKeyboard.lastWhiteKeyWidth;
      else
        key_width = thisKeyboard.whiteKeyWidth;

      // Inflating with a null parent ignores the layout's root parameters, which is why params are
      // set explicitly below.
      key = (Button) LayoutInflater.from(thisKeyboard.getContext()).inflate(thisKeyboard.whiteKeyLayout, null);
      key.setText(ResourceUtils.getTextFormatter().format(label, false));
      key.setSingleLine(true);
      key.setSoundEffectsEnabled(false);

      params = new RelativeLayout.LayoutParams(key_width, LayoutParams.MATCH_PARENT);
      params.leftMargin = x;
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

      key.setLayoutParams(params);
      key.setId(keyId);

      // When not clickable, no touch listener is attached at all.
      if (thisKeyboard.clickable) {
        key.setOnTouchListener(thisKeyboard.keyTouchListener);
      } else {
        key.setOnClickListener(null);
      }
      key.setTextSize(TypedValue.COMPLEX_UNIT_PX, whiteKeyTextSize);

      whiteKeys.add(key);
      thisKeyboard.addView(key);
    }

    int offset;
    View touchArea;
    Button blackKey;
    boolean addBlackKey;
    // i = -1 stands for the gap left of the first white key. Example: rootNote 2 gives note 1
    // there, so a black key sits at the left edge; rootNote 1 gives note 7 and none.
    for (int i=-1; i<thisKeyboard.keyCount; i++) {
      addBlackKey = false;
      note = thisKeyboard.getNoteAt(i == -1 ? i+7 : i);
      // A black key follows notes 1, 2, 4, 5 and 6, shifted slightly left or right
      switch (note) {
          case 1:
              addBlackKey = true;
              offset = -thisKeyboard.blackKeyOffset;
              break;

          case 2:
              addBlackKey = true;
              offset = thisKeyboard.blackKeyOffset;
              break;

          case 4:
              addBlackKey = true;
              offset = -thisKeyboard.blackKeyOffset;
              break;

          case 5:
              addBlackKey = true;
              offset = 0;
              break;

          case 6:
              addBlackKey = true;
              offset = thisKeyboard.blackKeyOffset;
              break;

          default:
              offset = 0;
              break;
      }

      // The edge insets pull the outermost black keys inward so they are not cut off at the
      // keyboard's edges.
      if (i==-1) {
        offset += thisKeyboard.firstKeyInset;
      } else if (i==thisKeyboard.keyCount-1) {
        offset -= thisKeyboard.lastKeyInset;
      }

      if (addBlackKey) {
        // The key is centred on the boundary after white key i. Example: whiteKeyWidth 100, i 0
        // and note 1 give 100 - 10 = 90, a touch area from 36 and a black key from 61.
        int x_base = (i + 1) * thisKeyboard.whiteKeyWidth + offset;
        // The left edge key (i = -1) takes the first index past the white keys that gives the same
        // note as i + 7, so its ids stay in the black key and touch area ranges.
        int keyIndex = i != -1 ? i : 7 * (thisKeyboard.keyCount / 7) + 6;

        // Add a transparent touchable area under the black key,
        // wider than the key itself, to listen for touches
        int x1 = x_base - thisKeyboard.blackKeyTouchWidth/2;
        touchArea = new View(thisKeyboard.getContext());
        touchArea.setBackgroundColor(0x00000000);

        params = new RelativeLayout.LayoutParams(thisKeyboard.blackKeyTouchWidth, thisKeyboard.keyHeight);
        params.leftMargin = x1;
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        touchArea.setLayoutParams(params);
        touchArea.setId(keyIndex + 1047);

        if (thisKeyboard.clickable) {
          touchArea.setOnTouchListener(thisKeyboard.keyTouchListener);
        } else {
          touchArea.setOnClickListener(null);
        }

        thisKeyboard.blackKeyTouchAreas.add(touchArea);
        thisKeyboard.addView(touchArea);

        int blackKeyId = keyIndex + 947;
        x1 = x_base - thisKeyboard.blackKeyWidth/2;
        blackKey = (Button) LayoutInflater.from(thisKeyboard.getContext()).inflate(thisKeyboard.blackKeyLayout, null);

        blackKey.setSoundEffectsEnabled(false);

        // When animating, black keys start at height 0 so the animators below can grow them.
        params = new RelativeLayout.LayoutParams(thisKeyboard.blackKeyWidth, thisKeyboard.animateKeys ? 0 : thisKeyboard.keyHeight);
        params.leftMargin = x1;
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        blackKey.setLayoutParams(params);
        blackKey.setId(blackKeyId);

        if (thisKeyboard.clickable) {
          blackKey.setOnTouchListener(thisKeyboard.keyTouchListener);
        } else {
          blackKey.setOnClickListener(null);
        }
        blackKeys.add(blackKey);
        thisKeyboard.addView(blackKey);
      }
    }

    thisKeyboard.setVisibility(View.VISIBLE);

    // Animation runs only on the first build after configure; any other build marks it skipped and
    // reports the keyboard shown at once.
    if (thisKeyboard.animateKeys && !thisKeyboard.animationStarted && !thisKeyboard.animationSkipped) {

      thisKeyboard.animationStarted = true;
      AnimationUtils2.beginDelayedTransition(thisKeyboard, null);

      ArrayList<Animator> animators = new ArrayList<Animator>();

      for (int j = 0; j < blackKeys.size(); j++) {
        Button b = (Button) blackKeys.get(j);
        boolean last = (j == blackKeys.size() - 1);
        // Each black key gets a 400 ms animator from 0 to keyHeight; its update listener receives
        // the key and whether it is the last one.
        ValueAnimator a = ValueAnimator.ofInt(0, thisKeyboard.keyHeight).setDuration(400L);
        a.addUpdateListener(new KeyAnimationListener(thisKeyboard, b, last));
        animators.add(a);
      }

      AnimatorSet set = new AnimatorSet();
      set.setInterpolator(new AccelerateDecelerateInterpolator());
      // Played together, all black keys rise at once under a single interpolator.
      set.playTogether(animators);
      set.start();

      if (!thisKeyboard.hideLabels) {
        // Example: text 30 px, offset 20 and height 200 give (120 + 20 + 200) / 200 = 1.7, so
        // labels start stretched and settle to a scale of 1.
        float initialScaleY = (whiteKeyTextSize * 4f + thisKeyboard.animationOffset + thisKeyboard.getHeight()) / (float) thisKeyboard.getHeight();
        // Example: 7 keys give 85 ms, so the last white key starts 510 ms after the first.
        final int delay = 600 / thisKeyboard.keyCount;
        for (int j = 0; j < whiteKeys.size(); j++) {
          View w = whiteKeys.get(j);
          w.setScaleY(initialScaleY);
          // Only the white key at index keyCount - 1 gets an end listener.
          w.animate().alpha(1).scaleY(1).setStartDelay(j * delay).setListener(j == thisKeyboard.keyCount - 1 ? new AnimationEndListener(9, thisKeyboard) : null);
        }
      }

    } else {
      thisKeyboard.animationSkipped = true;
      if (thisKeyboard.listener != null)
        thisKeyboard.listener.onKeyboardShown();
    }
  }

  /** The same as updateLabels (the name B's drill screen calls it by). */
  public final void updateNoteNames(int noteNameStyle, boolean hideLabels) {
    updateLabels(noteNameStyle, hideLabels);
  }
}
