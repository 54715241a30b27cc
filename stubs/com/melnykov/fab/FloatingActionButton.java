// Stand-in for melnykov's FloatingActionButton (an AAR; see README "Stand-ins"): a round button
// drawn in its normal colour (pressed and ripple colours kept for the pressed state), that slides
// out and back (hide, show) as a list scrolls.
package com.melnykov.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private int colorNormal, colorPressed, colorRipple;

    /** The smallest scroll (pixels) that hides or shows the button (4dp; x is the name B's code reads). */
    public final int x;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        x = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Slides the button out below its place. */
    public void hide() {
        int below = getHeight();
        if (getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            below += ((android.view.ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        animate().translationY(below);
    }

    /** Slides the button back into its place. */
    public void show() {
        animate().translationY(0);
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    public void setColorRipple(int color) {
        colorRipple = color;
    }

    private void updateBackground() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(new ColorStateList(
            new int[][] {new int[] {android.R.attr.state_pressed}, new int[0]},
            new int[] {colorPressed, colorNormal}));
        setBackground(circle);
    }
}
