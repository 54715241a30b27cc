package wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import res.Localization;
import touch.KeyTouchListener;

/**
 * A wheel of buttons laid out on a circle (the note wheel): an outer ring and, when hasSmallWheel,
 * an inner ring pulled towards the centre by smallWheelOffset. A subclass makes the buttons in
 * createButtons() with addButton(); touches go through touchListener to the wheelListener.
 */
public abstract class ButtonWheel extends RelativeLayout {

  /** The listener type the note wheel's owners name (NoteWheel.NoteWheelListener). */
  public interface NoteWheelListener extends WheelListener {
  }

  public boolean circular;
  public boolean hasSmallWheel;
  public float smallWheelOffset;
  public int buttonWidth, buttonHeight, buttonMargin, buttonPadding;
  public int buttonStyle;
  public int layoutId;
  public boolean flat;
  public WheelListener wheelListener;
  public boolean wheelsReady, animating, scrolling;
  public KeyTouchListener touchListener;
  public int viewWidth, viewHeight;
  public int outerCount, smallCount;
  public ArrayList<View> outerButtons = new ArrayList<>();
  public ArrayList<View> smallButtons = new ArrayList<>();
  /** The layout parameters of each button, in the order of the button lists. */
  public ArrayList<LayoutParams> outerLayouts = new ArrayList<>();
  public ArrayList<LayoutParams> smallLayouts = new ArrayList<>();

  public ButtonWheel(Context context) {
    super(context);
  }

  public ButtonWheel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Adds the wheel's buttons with addButton(). */
  public abstract void createButtons();

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w != viewWidth || h != viewHeight) {
      viewWidth = w;
      viewHeight = h;
      if (wheelsReady && viewWidth != 0 && viewHeight != 0) {
        post(this::layoutWheels);
      }
    }
  }

  /** Removes the old buttons, makes them again for the current size and shows the wheel. */
  public final void layoutWheels() {
    removeAllViews();
    outerButtons.clear();
    smallButtons.clear();
    outerLayouts.clear();
    smallLayouts.clear();
    createButtons();
    setVisibility(View.VISIBLE);
    if (wheelListener != null) {
      wheelListener.onReady();
    }
  }

  /**
   * Makes button index (id - first id) of count buttons on a ring: the outer ring touches the
   * view's inner edge, the inner ring is moved towards the centre by offset times the ring's radius
   * (counted from smallWheelOffset). The first button sits at the top, the others follow clockwise.
   */
  public final Button addButton(int id, String text, int count, ArrayList<View> buttons,
                                ArrayList<LayoutParams> layouts, boolean small, float offset) {
    Button button = (Button) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    button.setId(id);
    button.setText(Localization.getInstance().localizeString(text, false));
    button.setSoundEffectsEnabled(false);
    button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    button.setOnTouchListener(touchListener);

    int innerWidth = viewWidth - getPaddingLeft() - getPaddingRight();
    int innerHeight = viewHeight - getPaddingTop() - getPaddingBottom();
    int width = buttonWidth > 0 ? buttonWidth : innerWidth / 4;
    int height = buttonHeight > 0 ? buttonHeight : width;
    float centerX = getPaddingLeft() + innerWidth / 2f;
    float centerY = getPaddingTop() + innerHeight / 2f;
    float radius = Math.min(innerWidth - width, innerHeight - height) / 2f - buttonMargin;
    if (small) {
      radius *= 1f - Math.max(offset, smallWheelOffset);
    }
    int index = buttons.size();
    double angle = 2 * Math.PI * index / count - Math.PI / 2;
    LayoutParams params = new LayoutParams(width, height);
    params.addRule(ALIGN_PARENT_LEFT);
    params.addRule(ALIGN_PARENT_TOP);
    params.leftMargin = Math.round(centerX + (float) (radius * Math.cos(angle)) - width / 2f);
    params.topMargin = Math.round(centerY + (float) (radius * Math.sin(angle)) - height / 2f);
    button.setLayoutParams(params);

    buttons.add(button);
    layouts.add(params);
    addView(button);
    return button;
  }

  /** The note (1..7) of a button id made by the note wheel (outer from 666, inner from 677). */
  public static int noteOf(int id) {
    return (id >= 677 ? id - 677 : id - 666) + 1;
  }

  /** Whether the button id is on the inner wheel. */
  public static boolean isSmall(int id) {
    return id >= 677;
  }
}
