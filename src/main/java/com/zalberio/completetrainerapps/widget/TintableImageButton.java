/*
 * Image button whose colour filter follows a ColorStateList read from XML. On every drawable-state
 * change it looks up the colour for the current state, and setColorFilter(ColorStateList) swaps
 * the list and applies it immediately.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import resources.StyleableAttributes;

import o.v_2;

public class TintableImageButton extends v_2 {

  public ColorStateList tint;

  public TintableImageButton(Context context, AttributeSet attrs) throws Exception {
    super(context, attrs);
    try (TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.TINTABLE_IMAGE_BUTTON, 0, 0)) {
      tint = a.getColorStateList(0);
    }
    // Any state change during the superclass constructor saw tint still null, so the initial
    // colour is applied here.
    drawableStateChanged();
  }

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    if (tint != null) {
      setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
  }

  public void setColorFilter(ColorStateList tint) {
    this.tint = tint;
    super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
  }

}
