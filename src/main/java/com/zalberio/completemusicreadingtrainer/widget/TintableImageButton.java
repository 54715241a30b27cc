/*
 * Tints the button's image with a color picked from a color state list, so the tint follows
 * pressed, focused and other drawable states. The list is read from the first styled attribute or
 * set through setColorFilter(ColorStateList), and drawableStateChanged reapplies the matching
 * color on each state change.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import shared.core.app.StyleableAttrs;

public class TintableImageButton extends ImageButton {

  /**
   * Stays null when no tint attribute was given, and then state changes leave the color filter
   * alone.
   */
  public ColorStateList tintList;

  public TintableImageButton(Context context) {
    super(context);
  }

  public TintableImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
      context.obtainStyledAttributes(
        attrs, StyleableAttrs.TintableImageButton, 0, 0);

    tintList = a.getColorStateList(0);

    a.recycle();

    // Applies the tint for the starting state as soon as the list has been read.
    drawableStateChanged();

  }

  public TintableImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(
      attrs, StyleableAttrs.TintableImageButton, defStyle, 0);

    tintList = a.getColorStateList(0);

    a.recycle();

    drawableStateChanged();

  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    if (tintList != null) {
      setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }
  }

  public void setColorFilter(ColorStateList tintList) {
    this.tintList = tintList;
    // This forces the current drawable state to be taken into account
    super.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
  }

}
