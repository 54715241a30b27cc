/*
 * Text view that tints each of its compound drawables with a colour from an XML ColorStateList,
 * re-applied whenever the drawable state changes.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import resources.StyleableAttributes;

import o.X_2;

public class TintableTextView extends X_2 {

  public TintableTextView(Context context, AttributeSet attrs) throws Exception {
    super(context, attrs);
    try (TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.TINTABLE_TEXT_VIEW, 0, 0)) {
      tint = a.getColorStateList(0);
    }
    // Any state change during the superclass constructor ran before tint was assigned, so the
    // initial tint is applied here.
    drawableStateChanged();
  }

  public final ColorStateList tint;

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    if (tint != null) {
      // This array holds the left, top, right and bottom drawables; unset sides are null and are
      // skipped.
      for (Drawable d : getCompoundDrawables()) {
        if (d != null) {
          d.setColorFilter(tint.getColorForState(getDrawableState(), 0), PorterDuff.Mode.SRC_ATOP);
        }
      }
    }
  }

}
