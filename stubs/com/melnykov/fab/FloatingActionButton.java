// Stand-in for melnykov's FloatingActionButton (an AAR; see README "Stand-ins"): a round button
// drawn in its normal colour (pressed and ripple colours kept for the pressed state).
package com.melnykov.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private int colorNormal, colorPressed, colorRipple;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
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
