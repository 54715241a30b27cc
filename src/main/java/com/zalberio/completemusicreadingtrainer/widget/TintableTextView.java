/*
 * Tints each compound drawable of the text view with the color that a color state list gives for
 * the view's current drawable state. The list is read from the first styled attribute in the
 * constructors, and drawableStateChanged reapplies it whenever the state changes.
 */
package com.zalberio.completemusicreadingtrainer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import shared.core.app.StyleableAttrs;

public class TintableTextView extends TextView {

  public ColorStateList tintList;

  public TintableTextView(Context context) {
    super(context);
  }

  public TintableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
      context.obtainStyledAttributes(
        attrs, StyleableAttrs.TintableTextView, 0, 0);

    tintList = a.getColorStateList(0);

    a.recycle();

    drawableStateChanged();

  }

  public TintableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(
      attrs, StyleableAttrs.TintableTextView, defStyle, 0);

    tintList = a.getColorStateList(0);

    a.recycle();

    drawableStateChanged();

  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    if (tintList != null) {
      // The array covers left, top, right and bottom, and sides without a drawable are null and
      // skipped.
      Drawable[] drawables = getCompoundDrawables();
      for (int i=0; i < drawables.length; i++) {
        if (drawables[i] != null) {
          // SRC_ATOP keeps each drawable's own alpha, so only its opaque pixels take the tint; a
          // state with no matching entry yields color 0.
          drawables[i].setColorFilter(
            tintList.getColorForState(getDrawableState(), 0),
            PorterDuff.Mode.SRC_ATOP);
        }
      }
    }
  }
}
